package CALROMEX;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The <code>AHPSWG3</code> class wraps a MATLAB&reg; MCR that is contained
 * within a Library CTF archive. Example usage:
 * 
 * <pre><code> [results1...resultsM] = AHPSWG3("CALROMEX", nlhs, input1...inputN)</code></pre>
 * 
 * @see Prerequisites for Deployment in the MATLAB Compiler User's Guide for
 *      directions on how to run MATLAB components which are deployed to
 *      different target environments outside MATLAB.
 */
public class AHPSWG3 extends MWComponentInstance<AHPSWG3> {
    /**
     * Registry of every live instance, so disposeAllInstances() can release native resources for
     * objects the caller never disposed. Every read or write is guarded by the AHPSWG3 class lock,
     * because instances can be created and disposed on different threads.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();

    /**
     * Signature of the deployed <code>CALROMEX</code> function: no outputs,
     * one input.
     */
    private static final MWFunctionSignature sCALROMEXSignature = new MWFunctionSignature(0, false,
            "CALROMEX", 1, false);

    /**
     * Constructs the Java class used to invoke the deployed MATLAB code
     * "CALROMEX".
     * <p>
     * The new instance is registered so that
     * <code>disposeAllInstances()</code> can free it.
     * </p>
     *
     * @param mcr
     *            The <code>MWMCR</code> object which the new
     *            <code>AHPSWG3</code> instance will use to make MATLAB calls.
     * 
     * @throws MWException
     *             If an error has occurred during the function invocation.
     */
    private AHPSWG3(MWMCR mcr) throws MWException {
        // The MCR is handed to the superclass before registration, so an instance whose superclass
        // constructor throws never enters sInstances.
        super(mcr);
        
        
        // Locks on the class object rather than the instance because the set is static and shared
        // by all instances.
        synchronized (AHPSWG3.class) {
            sInstances.add(this);
        }
    }

    /**
     * Constructs a new instance of the <code>AHPSWG3</code> class.
     * 
     * @throws MWException
     *             An error has occurred during the function invocation
     */
    public AHPSWG3() throws MWException {
        // Each instance gets its own MCR from the factory with the default options, which read the
        // CTF archive through this component's class loader.
        this(AHP_SW_G3MCRFactory.newInstance());
    }

    /**
     * Builds component options that read the CTF archive from, and extract it
     * to, the given directory.
     */
    private static MWComponentOptions getPathToComponentOptions(String pathToComponents) {
        
        // One directory serves as both the archive source and the extraction target, so the caller
        // needs write access to it.
        return new MWComponentOptions(new MWCtfExtractLocation(pathToComponents),
                new MWCtfDirectorySource(pathToComponents));
    }

    /**
     * Constructs a new instance of the <code>AHPSWG3</code> class. This
     * instance uses the CTF extraction directory specified by
     * <code>pathToComponents</code>.
     * 
     * @param pathToComponents
     *            Path pointing to this component's CTF archive, CALROMEX.ctf,
     *            and the directory to extract the contents of this archive to.
     * 
     * @throws MWException
     *             An error has occurred during the function invocation
     */
    public AHPSWG3(String pathToComponents) throws MWException {
        // A null or wrong path is not checked here; any failure surfaces from the factory as an
        // MWException.
        this(AHP_SW_G3MCRFactory.newInstance(getPathToComponentOptions(pathToComponents)));
    }

    /**
     * Constructs a new instance of the <code>AHPSWG3</code> class.
     * <p>
     * This constructor allows the user to specify a
     * <code>MWComponentOptions</code> object directly. The
     * <code>MWComponentOptions</code> class allows full configuration of CTF
     * extraction. Example usage:
     * <p>
     * <code>
     *              String path = "path/to/ctf/archive";<br>
     *              String dest = "path/to/extraction/directory";<br>
     *              MWComponentOptions mwco = new MWComponentOptions(new MWCtfHierarchicalSource(path),<br>
     *                                                               new MWCtfExtractLocation(dest));<br>
     *              ExampleClass examples = new ExampleClass(mwco);<br>
     * </code>
     * 
     * @param componentOptions
     *            Specifies how the CTF archive represented by this class should
     *            be extracted.
     * 
     * @throws MWException
     *             An error has occurred during the function invocation
     *
     * @see MWComponentOptions
     */
    public AHPSWG3(MWComponentOptions componentOptions) throws MWException {
        // If these options carry no CTF source, the factory fills in the class-loader source on a
        // copy, so the caller's object is not changed.
        this(AHP_SW_G3MCRFactory.newInstance(componentOptions));
    }

    /**
     * Frees the native resources associated with this object
     */
    @Override
    public void dispose() {
        // The try/finally guarantees the instance leaves the registry even when the superclass
        // dispose throws; otherwise the set would keep a reference to a dead instance.
        try {
            super.dispose();
        } finally {
            // Removing an instance that is already gone is harmless, so calling dispose twice does
            // not fail here.
            synchronized (AHPSWG3.class) {
                sInstances.remove(this);
            }
        }
    }

    /** Runs the <code>CALROMEX</code> function as a standalone program. */
    public static void main(String[] args) {
        try {
            MWMCR mcr = AHP_SW_G3MCRFactory.newInstance();
            // Command-line arguments are passed straight to the MATLAB entry point using the
            // zero-output, one-input signature.
            mcr.runMain(sCALROMEXSignature, args);
            // The MCR is disposed only on success; if runMain throws, the error is printed and no
            // dispose call is made.
            mcr.dispose();
        } catch (Throwable t) {
            // Catches Throwable so that any failure, including native linkage errors, is reported
            // as a stack trace rather than escaping main.
            t.printStackTrace();
        }
    }

    /**
     * Frees all native resources associated with all instances of this class
     */
    public static void disposeAllInstances() {
        synchronized (AHPSWG3.class) {
            // Iterate over a copy, since dispose() removes each instance from the set
            for (Disposable inst : new ArrayList<Disposable>(sInstances)) {
                // Each dispose() re-enters the class lock, which works because Java monitors are
                // reentrant, and then removes itself from the live set, not from the copy being
                // iterated.
                inst.dispose();
            }
            
            // Clears anything left over, such as instances whose dispose threw before reaching
            // their own removal.
            sInstances.clear();
        }
    }

    /**
     * Provides the standard interface for calling the <code>CALROMEX</code>
     * MATLAB function with 1 input argument.
     * 
     * Input arguments to standard interface methods may be passed as sub-class
     * extensions of the <code>MWArrayImpl</code> abstract base class or as
     * arguments to this method of any Java data type which has a
     * <code>&lt;TYPE&gt;Matrix</code> constructor for scalars and a
     * <code>&lt;TYPE&gt;NDArray</code> constructor for N-d arrays.
     * 
     * @param lhs
     *            Array of length 0 in which to place outputs. L-value
     *            acceptance is limited to the <code>MWArray</code> , numeric,
     *            <code>String</code> and <code>boolean</code> sub-class
     *            extensions such as <code>MWNumericArray</code>,
     *            <code>MWLogicalArray</code> or <code>double</code>. Pass using
     *            <code>a[i] = (&lt;TYPE&gt;)b</code> for non-
     *            <code>MWArray</code> types. <code>MWNumericArray</code> may be
     *            used as a substitute. Passing integer types will result in C++
     *            truncation of returned values. Passing null for an l-value
     *            allows <code>lhs</code> to remain unchanged.
     * @param args
     *            Object[1] of inputs to CALROMEX.
     * 
     * @return <code>void</code>
     * 
     * @exception MWException
     *                An error has occurred during the function invocation.
     * @see MWFunctionSignature for details about type-conversion behavior.
     */
    public void CALROMEX(List lhs, List args) throws MWException {
        // The lists are passed unchanged; the count and conversion of arguments are checked
        // against the signature by the MCR.
        fMCR.invoke(lhs, args, sCALROMEXSignature);
    }

    /**
     * Provides the standard interface for calling the
     * <code>CALROMEX</code> MATLAB function with 1 input argument.
     * 
     * Input arguments to standard interface methods may be passed as sub-class
     * extensions of the <code>MWArrayImpl</code> abstract base class or as
     * arguments to this method of any Java data type which has a
     * <code>&lt;TYPE&gt;Matrix</code> constructor for scalars and a
     * <code>&lt;TYPE&gt;NDArray</code> constructor for N-d arrays.
     * 
     * @param outputs
     *            Array of length 0 in which to place outputs. L-value
     *            acceptance is limited to the <code>MWArray</code>, numeric,
     *            <code>String</code> and <code>boolean</code> sub-class
     *            extensions such as <code>MWNumericArray</code>,
     *            <code>MWLogicalArray</code> or <code>double</code>. Pass using
     *            <code>a[i] = (&lt;TYPE&gt;)b</code> for non-
     *            <code>MWArray</code> types. <code>MWNumericArray</code> may be
     *            used as a substitute. Passing integer types will result in C++
     *            truncation of returned values. Passing null for an l-value
     *            allows outputs to remain unchanged.
     * @param inputs
     *            Object[1] of inputs to CALROMEX.
     * 
     * @return <code>void</code>
     * 
     * @exception MWException
     *                An error has occurred during the function invocation.
     * @see MWFunctionSignature for details about type-conversion behavior.
     */
    public void CALROMEX(Object[] outputs, Object[] inputs) throws MWException {
        // Arrays.asList gives fixed-size views backed by the arrays, so any outputs written land
        // directly in the caller's array; null arrays are not accepted by asList.
        fMCR.invoke(Arrays.asList(outputs), Arrays.asList(inputs), sCALROMEXSignature);
    }

    /**
     * Provides the standard interface for calling the
     * <code>CALROMEX</code> MATLAB function with 1 input argument. This
     * method requires less client code but may be less efficient and more
     * memory-intensive than other interfaces. The number and type of outputs is
     * determined by the run-time type conversion rules for each Java argument.
     * Inputs may be Java primitives or any <code>MWArray</code> sub-class.
     * 
     * This method is equivalent to the standard interface method
     * <code>1-param</code> <code>CALROMEX</code> method.
     * 
     * @param args
     *            Object[1] to be converted to inputs to CALROMEX.
     * 
     * @return Object[0]
     * 
     * @exception MWException
     *                An error has occurred during the function invocation.
     */
    public Object[] CALROMEX(Object... args) throws MWException {
        // The signature declares zero outputs, so the result array is always empty.
        Object[] lhs = new Object[0];
        
        // getRhsCompat converts the varargs into the input list the signature expects.
        fMCR.invoke(Arrays.asList(lhs), MWMCR.getRhsCompat(args, sCALROMEXSignature),
                sCALROMEXSignature);
        
        return lhs;
    }

}
