/*
 * Wraps a native container of short values that are addressed by int index, with copy
 * construction, size, emptiness, fill and per-index access all passed to KCLJNI through the stored
 * handle.
 */
package de.garlavio.sdk.headless.kcl.generated;

public class CppUUID {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CppUUID(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CppUUID obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees natively only while swigCMemOwn is set, then zeroes the handle, so a second call or the
   * finalizer does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        KCLJNI.delete_CppUUID(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CppUUID() {
    this(KCLJNI.new_CppUUID__SWIG_0(), true);
  }

  /**
   * The new wrapper owns a separate native object built from other's handle; a null other passes
   * handle zero.
   */
  public CppUUID(CppUUID other) {
    this(KCLJNI.new_CppUUID__SWIG_1(CppUUID.getCPtr(other), other), true);
  }

  public long size() {
    return KCLJNI.CppUUID_size(swigCPtr, this);
  }

  public boolean isEmpty() {
    return KCLJNI.CppUUID_isEmpty(swigCPtr, this);
  }

  public void fill(short u) {
    KCLJNI.CppUUID_fill(swigCPtr, this, u);
  }

  public short get(int i) {
    return KCLJNI.CppUUID_get(swigCPtr, this, i);
  }

  public void set(int i, short val) {
    KCLJNI.CppUUID_set(swigCPtr, this, i, val);
  }

}
