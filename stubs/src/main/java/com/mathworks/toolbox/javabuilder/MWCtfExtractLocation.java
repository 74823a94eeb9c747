package com.mathworks.toolbox.javabuilder;

import java.io.File;

/** Stand-in for the MATLAB Runtime's javabuilder: the folder a CTF archive is unpacked into. */
public class MWCtfExtractLocation {
    /** A folder named after the component's ID under the temp folder. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

    private final String fDirectory;

    public MWCtfExtractLocation(String directory) {
        fDirectory = directory;
    }

    /** The folder to unpack the archive of the component <code>componentId</code> into. */
    public File getDirectory(String componentId) {
        return fDirectory != null ? new File(fDirectory)
                : new File(System.getProperty("java.io.tmpdir"), componentId);
    }
}
