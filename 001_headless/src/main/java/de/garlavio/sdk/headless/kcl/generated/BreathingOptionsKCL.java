/*
 * Java handle to a native breathing-options record: each getter and setter calls KCLJNI with the
 * stored handle, so no field values are kept on the Java side.
 */
package de.garlavio.sdk.headless.kcl.generated;

public class BreathingOptionsKCL {
  /**
   * Native handle; it is zero after delete, and any accessor called later passes that zero to
   * KCLJNI.
   */
  private transient long swigCPtr;
  /**
   * True only when this wrapper must free the native object; the public constructor sets it, while
   * the protected one takes it from the caller.
   */
  protected transient boolean swigCMemOwn;

  protected BreathingOptionsKCL(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Lets other wrappers pass this object to native calls; a null argument becomes handle zero.
   */
  protected static long getCPtr(BreathingOptionsKCL obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * If delete was never called, garbage collection frees the native object here; because delete
   * clears its own state, an earlier explicit call makes this a no-op.
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Clearing the ownership flag before the native free and the handle afterwards means repeated
   * calls free the native object at most once; synchronized stops two threads from both seeing a
   * nonzero handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        KCLJNI.delete_BreathingOptionsKCL(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setPhase_duration_msec(int[] value) {
    KCLJNI.BreathingOptionsKCL_phase_duration_msec_set(swigCPtr, this, value);
  }

  public int[] getPhase_duration_msec() {
    return KCLJNI.BreathingOptionsKCL_phase_duration_msec_get(swigCPtr, this);
  }

  public void setNumber_of_cycles_min(int value) {
    KCLJNI.BreathingOptionsKCL_number_of_cycles_min_set(swigCPtr, this, value);
  }

  public int getNumber_of_cycles_min() {
    return KCLJNI.BreathingOptionsKCL_number_of_cycles_min_get(swigCPtr, this);
  }

  public void setNumber_of_cycles_max(int value) {
    KCLJNI.BreathingOptionsKCL_number_of_cycles_max_set(swigCPtr, this, value);
  }

  public int getNumber_of_cycles_max() {
    return KCLJNI.BreathingOptionsKCL_number_of_cycles_max_get(swigCPtr, this);
  }

  public boolean empty() {
    return KCLJNI.BreathingOptionsKCL_empty(swigCPtr, this);
  }

  public BreathingOptionsKCL() {
    this(KCLJNI.new_BreathingOptionsKCL(), true);
  }

}
