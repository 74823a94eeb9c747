package com.mathworks.toolbox.javabuilder.internal;

/** Stand-in for the MATLAB Runtime's javabuilder: name and argument counts of a deployed function. */
public class MWFunctionSignature {
    public final int maxOutputs;
    public final boolean varargout;
    public final String name;
    public final int maxInputs;
    public final boolean varargin;

    public MWFunctionSignature(int maxOutputs, boolean varargout, String name, int maxInputs,
            boolean varargin) {
        this.maxOutputs = maxOutputs;
        this.varargout = varargout;
        this.name = name;
        this.maxInputs = maxInputs;
        this.varargin = varargin;
    }
}
