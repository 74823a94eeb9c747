package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for the MATLAB Runtime's javabuilder: where a component's CTF archive is read from. */
public interface MWCtfSource {
    /** Opens the archive <code>componentName.ctf</code>. */
    InputStream open(String componentName) throws IOException;
}
