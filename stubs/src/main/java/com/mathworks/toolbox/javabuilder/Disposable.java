package com.mathworks.toolbox.javabuilder;

/** Stand-in for the MATLAB Runtime's javabuilder: an object holding resources to free. */
public interface Disposable {
    void dispose();
}
