package CALROMEX;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * The <code>AHPSWG3Remote</code> class represents a remote connection to a
 * MATLAB&reg; MCR that is contained within a Library CTF archive. Example
 * usage:
 * 
 * <pre><code> [results1...resultsM] = AHPSWG3("CALROMEX", nlhs, input1...inputN)</code></pre>
 */
public interface AHPSWG3Remote extends Poolable {
  /**
   * Frees the native resources associated with this object
   */
  public void dispose() throws RemoteException;

  /**
   * Provides the interface for calling the <code>CALROMEX</code> MATLAB
   * function with 1 input argument. This method has no specified output
   * arguments.
   * 
   * Input arguments to standard interface methods may be passed as sub-class
   * extensions of the <code>MWArrayImpl</code> abstract base class or as
   * arguments to this method of any Java data type which has a
   * <code>&lt;TYPE&gt;Matrix</code> constructor for scalars and a
   * <code>&lt;TYPE&gt;NDArray</code> constructor for N-d arrays.
   *
   * Inputs may be Java primitives or any<code>MWArray</code> sub-class.
   * 
   * @param args
   *            Object array of 1 inputs to CALROMEX.
   * 
   * @return Object array of 0 outputs.
   * 
   * @exception RemoteException
   *                An error has occurred during the function invocation.
   *                MWException objects will be of type
   *                com.mathworks.toolbox.javabuilder.MWException
   */
  public Object[] CALROMEX(Object... args) throws RemoteException;
}
