package com.mathworks.toolbox.javabuilder.pooling;

/** Stand-in for the MATLAB Runtime's javabuilder: a component that remote (RMI) callers use. */
public interface Poolable extends java.rmi.Remote {
}
