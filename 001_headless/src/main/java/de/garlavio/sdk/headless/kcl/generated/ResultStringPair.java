/*
 * Pairs two strings in a native object; each constructor allocates a native pair that this wrapper
 * owns, and first and second are read and written as Java strings through KCLJNI.
 */
package de.garlavio.sdk.headless.kcl.generated;

public class ResultStringPair {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected ResultStringPair(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ResultStringPair obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        KCLJNI.delete_ResultStringPair(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ResultStringPair() {
    this(KCLJNI.new_ResultStringPair__SWIG_0(), true);
  }

  public ResultStringPair(String first, String second) {
    this(KCLJNI.new_ResultStringPair__SWIG_1(first, second), true);
  }

  public ResultStringPair(ResultStringPair other) {
    // Hands other's address, 0 if other is null, to the native constructor, and owns whatever
    // object comes back.
    this(KCLJNI.new_ResultStringPair__SWIG_2(ResultStringPair.getCPtr(other), other), true);
  }

  public void setFirst(String value) {
    KCLJNI.ResultStringPair_first_set(swigCPtr, this, value);
  }

  public String getFirst() {
    return KCLJNI.ResultStringPair_first_get(swigCPtr, this);
  }

  public void setSecond(String value) {
    KCLJNI.ResultStringPair_second_set(swigCPtr, this, value);
  }

  public String getSecond() {
    return KCLJNI.ResultStringPair_second_get(swigCPtr, this);
  }

}
