/*
 * Checks the AHPSWG3 component by capturing what its calls print and comparing it with the
 * expected weights or error text, using one reciprocal 3×3 matrix throughout. The tests cover the
 * standalone main, three call forms, bad inputs, archive loading from a folder or from default
 * options, and disposal.
 */
package CALROMEX;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AHPSWG3Test {
    private static final double[][] MATRIX = {{1, 3, 5}, {1 / 3.0, 1, 3}, {1 / 5.0, 1 / 3.0, 1}};
    private static final String WEIGHTS = "Weights: 0.6370 0.2583 0.1047\n";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Like Runnable, but may throw checked exceptions, so lambdas can call methods that throw
     * MWException.
     */
    interface Call {
        void run() throws Exception;
    }

    /** What a call prints to System.out and System.err. */
    private static String printed(Call call) throws Exception {
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush is on, so nothing printed is lost in the stream when the buffer is read.
        System.setOut(new PrintStream(buffer, true));
        // This must follow setOut: System.out is now the buffer's stream, so errors land in the
        // same buffer, interleaved with normal output.
        System.setErr(System.out);
        try {
            call.run();
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return buffer.toString();
    }

    @Test
    public void standaloneProgramPrintsTheWeightsOrTheError() throws Exception {
        assertEquals(WEIGHTS + "Lambda max: 3.0385\nCI: 0.0193\nCR: 0.0332\nConsistent: yes\n",
                printed(() -> AHPSWG3.main(new String[] {"[1 3 5; 1/3 1 3; 1/5 1/3 1]"})));
        // printed rethrows exceptions, so this passes only if main reports the missing argument by
        // printing it rather than throwing.
        assertTrue(printed(() -> AHPSWG3.main(new String[0])).contains("'A' undefined"));
    }

    @Test
    public void everyCallFormPrintsTheWeights() throws Exception {
        AHPSWG3 ahp = new AHPSWG3();
        // The cast passes the 2-D array as one argument; otherwise varargs would spread its three
        // rows into three inputs.
        assertTrue(printed(() -> ahp.CALROMEX((Object) MATRIX)).startsWith(WEIGHTS));
        assertTrue(printed(() -> ahp.CALROMEX(new ArrayList<>(), Arrays.asList((Object) MATRIX)))
                .startsWith(WEIGHTS));
        assertTrue(printed(() -> ahp.CALROMEX(new Object[0], new Object[] {MATRIX}))
                .startsWith(WEIGHTS));
        ahp.dispose();
    }

    @Test
    public void badInputsGiveMWException() throws Exception {
        AHPSWG3 ahp = new AHPSWG3();
        assertEquals("Too many input arguments",
                assertThrows(MWException.class, () -> ahp.CALROMEX(MATRIX, MATRIX)).getMessage());
        // A 1×2 matrix is not square, and the error text from eig reaches the exception message.
        assertTrue(assertThrows(MWException.class, () -> ahp.CALROMEX((Object) new int[][] {{1, 2}}))
                .getMessage().contains("eig: A must be a square matrix"));
        ahp.dispose();
    }

    @Test
    public void folderConstructorReadsTheArchiveThere() throws Exception {
        File dir = folder.newFolder();
        try (InputStream ctf = AHPSWG3.class.getResourceAsStream("CALROMEX.ctf")) {
            Files.copy(ctf, new File(dir, "CALROMEX.ctf").toPath());
        }
        AHPSWG3 ahp = new AHPSWG3(dir.getPath());
        assertTrue(printed(() -> ahp.CALROMEX((Object) MATRIX)).startsWith(WEIGHTS));
        ahp.dispose();
        // A fresh empty folder has no CALROMEX.ctf, so construction fails.
        assertThrows(MWException.class, () -> new AHPSWG3(folder.newFolder().getPath()));
    }

    @Test
    public void optionsWithoutSourceUseTheComponentsArchive() throws Exception {
        MWComponentOptions options =
                new MWComponentOptions(new MWCtfExtractLocation(folder.getRoot().getPath()), null);
        AHPSWG3 ahp = new AHPSWG3(options);
        assertTrue(printed(() -> ahp.CALROMEX((Object) MATRIX)).startsWith(WEIGHTS));
        ahp.dispose();
        // The constructor uses the archive beside the class without storing that source in the
        // caller's options.
        assertNull(options.getCtfSource());
    }

    @Test
    public void disposedInstancesRefuseCalls() throws Exception {
        AHPSWG3 first = new AHPSWG3(), second = new AHPSWG3();
        first.dispose();
        // A second dispose must not throw.
        first.dispose();
        assertThrows(MWException.class, () -> first.CALROMEX((Object) MATRIX));
        // This also refuses calls on instances that were never disposed one by one.
        AHPSWG3.disposeAllInstances();
        assertThrows(MWException.class, () -> second.CALROMEX((Object) MATRIX));
    }
}
