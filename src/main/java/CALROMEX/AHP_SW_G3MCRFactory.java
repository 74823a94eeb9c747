/*
 * Creates MWMCR runtimes for the CALROMEX component. Every call goes through the options-taking
 * newInstance, which fills in the default CTF source when the caller's options have none, then
 * passes the options, this class, and the component name and ID to MWMCR.newInstance. The default
 * options extract to the cache and read the CTF through this class's class loader.
 */
package CALROMEX;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

public class AHP_SW_G3MCRFactory {
    // Constant String holding the component ID for this component
    private static final String sComponentId = "AHP_SW_G3_29241EBE1B1582211AF41A59E57FFC9B";
    
    // Constant String holding the component name for this component
    private static final String sComponentName = "CALROMEX";
    
    // Immutable MWComponentOptions instance containing the default options for
    // this component
    private static final MWComponentOptions sDefaultComponentOptions = 
    	new MWComponentOptions(
    	    MWCtfExtractLocation.EXTRACT_TO_CACHE,
			new MWCtfClassLoaderSource(AHP_SW_G3MCRFactory.class)
        );
    
    
    /**
     * The private constructor keeps this factory static-only.
     */
    private AHP_SW_G3MCRFactory() {
        // Never called
    }
    
    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException {
        // A missing CTF source falls back to the default class-loader source; the extract location
        // the caller chose is kept.
        if (null == componentOptions.getCtfSource()) {
            // The source is set on a new options object built from the caller's, not on the
            // caller's own object.
            componentOptions = new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        return MWMCR.newInstance(
                componentOptions, 
                AHP_SW_G3MCRFactory.class, 
                sComponentName, 
                sComponentId,
                new int[]{8, 3, 0}
                );
    }
    
    public static MWMCR newInstance() throws MWException {
        return newInstance(sDefaultComponentOptions);
    }
}
