package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/** Stand-in for the MATLAB Runtime's javabuilder: the CTF archive as a file in a folder. */
public class MWCtfDirectorySource implements MWCtfSource {
    private final String fDirectory;

    public MWCtfDirectorySource(String directory) {
        fDirectory = directory;
    }

    @Override
    public InputStream open(String componentName) throws FileNotFoundException {
        return new FileInputStream(new File(fDirectory, componentName + ".ctf"));
    }
}
