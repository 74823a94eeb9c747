package com.mathworks.toolbox.javabuilder;

/** Stand-in for the MATLAB Runtime's javabuilder: an error of the runtime or the deployed function. */
public class MWException extends Exception {
    public MWException(String message) {
        super(message);
    }

    public MWException(String message, Throwable cause) {
        super(message, cause);
    }
}
