package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Stand-in for the MATLAB Runtime's javabuilder: the runtime of one component. Its CTF archive,
 * a zip of the deployed MATLAB functions, is unpacked into a folder, and each call runs there in
 * GNU Octave (<code>octave-cli</code>).
 */
public class MWMCR {
    private final File fFolder;
    private volatile boolean fDisposed;

    private MWMCR(File folder) {
        fFolder = folder;
    }

    /** Opens the component's archive through the options' source and unpacks it. */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass,
            String componentName, String componentId, int[] version) throws MWException {
        File folder = options.getExtractLocation().getDirectory(componentId);
        try (ZipInputStream zip = new ZipInputStream(options.getCtfSource().open(componentName))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null;) {
                File file = new File(folder, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    file.getParentFile().mkdirs();
                    Files.copy(zip, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            throw new MWException("Cannot load the CTF archive of " + componentName + ": " + e, e);
        }
        return new MWMCR(folder);
    }

    /** The varargs of a component method as the list of inputs. */
    public static List<Object> getRhsCompat(Object[] args, MWFunctionSignature signature) {
        return Arrays.asList(args);
    }

    /** Runs the function as a standalone program, each argument a char input. */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException {
        invoke(Arrays.asList(), Arrays.asList((Object[]) args), signature);
    }

    /**
     * Calls the function in Octave; what it prints goes to <code>System.out</code>. No outputs
     * are read back: the functions this runtime serves have none.
     */
    public void invoke(List outputs, List inputs, MWFunctionSignature signature) throws MWException {
        if (fDisposed) {
            throw new MWException("The MCR of " + signature.name + " has been disposed");
        }
        if (inputs.size() > signature.maxInputs && !signature.varargin) {
            throw new MWException("Too many input arguments");
        }
        if (outputs.size() > signature.maxOutputs && !signature.varargout) {
            throw new MWException("Too many output arguments");
        }
        StringBuilder call = new StringBuilder("addpath(" + literal(fFolder.getPath()) + "); ")
                .append(signature.name).append('(');
        for (int i = 0; i < inputs.size(); i++) {
            call.append(i > 0 ? ", " : "").append(literal(inputs.get(i)));
        }
        call.append(");");
        try {
            File errors = File.createTempFile("octave", ".err");
            try {
                Process octave = new ProcessBuilder("octave-cli", "--quiet", "--norc", "--eval",
                        call.toString()).redirectError(errors).start();
                octave.getInputStream().transferTo(System.out);
                System.out.flush();
                // Octave 7 may print an error on exit even on success: the exit code decides.
                if (octave.waitFor() != 0) {
                    throw new MWException(Files.readString(errors.toPath()).trim());
                }
            } finally {
                errors.delete();
            }
        } catch (IOException | InterruptedException e) {
            throw new MWException("Cannot run " + signature.name + " in octave-cli: " + e, e);
        }
    }

    /** A value as a MATLAB literal: a number, a boolean, a string, or a 1-D or 2-D array. */
    private static String literal(Object value) {
        if (value instanceof CharSequence) {
            return "'" + value.toString().replace("'", "''") + "'";
        }
        if (value != null && value.getClass().isArray()) {
            StringBuilder text = new StringBuilder("[");
            for (int i = 0; i < Array.getLength(value); i++) {
                Object element = Array.get(value, i);
                text.append(i == 0 ? "" : element.getClass().isArray() ? "; " : " ")
                        .append(literal(element));
            }
            return text.append(']').toString();
        }
        return String.valueOf(value).replace("Infinity", "Inf");
    }

    /** Frees this runtime: later calls fail. */
    public void dispose() {
        // Only a flag is set, and the unpacked folder stays. The MATLAB Runtime instead releases
        // its native instance here.
        fDisposed = true;
    }
}
