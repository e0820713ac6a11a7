/*
 * Wraps a native heart-rate data record. Scalar values are copied through KCLJNI on each get or
 * set. The interval lists and statistics come back as IntVector and StatisticsKCL wrappers built
 * with ownership false, so those wrappers never free native memory, and the native object is freed
 * only by delete on this wrapper or by its finalizer.
 */
package de.garlavio.sdk.headless.kcl.generated;

public class HRDataKCL {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected HRDataKCL(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(HRDataKCL obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees natively only while owned, then zeroes the handle, so calling it again or finalizing
   * afterwards has no effect.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        KCLJNI.delete_HRDataKCL(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setSampling_rate_Hz(int value) {
    KCLJNI.HRDataKCL_sampling_rate_Hz_set(swigCPtr, this, value);
  }

  public int getSampling_rate_Hz() {
    return KCLJNI.HRDataKCL_sampling_rate_Hz_get(swigCPtr, this);
  }

  /**
   * Passes value's handle to the native setter, or zero if value is null.
   */
  public void setRr_intervals(IntVector value) {
    KCLJNI.HRDataKCL_rr_intervals_set(swigCPtr, this, IntVector.getCPtr(value), value);
  }

  /**
   * A zero handle from native gives null; otherwise the returned IntVector has ownership false, so
   * calling delete on it only clears its own handle.
   */
  public IntVector getRr_intervals() {
    long cPtr = KCLJNI.HRDataKCL_rr_intervals_get(swigCPtr, this);
    return (cPtr == 0) ? null : new IntVector(cPtr, false);
  }

  public void setRr_is_nn(IntVector value) {
    KCLJNI.HRDataKCL_rr_is_nn_set(swigCPtr, this, IntVector.getCPtr(value), value);
  }

  public IntVector getRr_is_nn() {
    long cPtr = KCLJNI.HRDataKCL_rr_is_nn_get(swigCPtr, this);
    return (cPtr == 0) ? null : new IntVector(cPtr, false);
  }

  public void setNn_stats_msec(StatisticsKCL value) {
    KCLJNI.HRDataKCL_nn_stats_msec_set(swigCPtr, this, StatisticsKCL.getCPtr(value), value);
  }

  /**
   * Returns a new non-owning StatisticsKCL on every call, so two calls give two distinct Java
   * objects over the same native handle.
   */
  public StatisticsKCL getNn_stats_msec() {
    long cPtr = KCLJNI.HRDataKCL_nn_stats_msec_get(swigCPtr, this);
    return (cPtr == 0) ? null : new StatisticsKCL(cPtr, false);
  }

  public void setHr_stats_bpm(StatisticsKCL value) {
    KCLJNI.HRDataKCL_hr_stats_bpm_set(swigCPtr, this, StatisticsKCL.getCPtr(value), value);
  }

  public StatisticsKCL getHr_stats_bpm() {
    long cPtr = KCLJNI.HRDataKCL_hr_stats_bpm_get(swigCPtr, this);
    return (cPtr == 0) ? null : new StatisticsKCL(cPtr, false);
  }

  public void setRmssd_msec(double value) {
    KCLJNI.HRDataKCL_rmssd_msec_set(swigCPtr, this, value);
  }

  public double getRmssd_msec() {
    return KCLJNI.HRDataKCL_rmssd_msec_get(swigCPtr, this);
  }

  public void setStress_index_sqhz(double value) {
    KCLJNI.HRDataKCL_stress_index_sqhz_set(swigCPtr, this, value);
  }

  public double getStress_index_sqhz() {
    return KCLJNI.HRDataKCL_stress_index_sqhz_get(swigCPtr, this);
  }

  /**
   * Result comes entirely from the native side; no Java state is checked.
   */
  public boolean empty() {
    return KCLJNI.HRDataKCL_empty(swigCPtr, this);
  }

  public HRDataKCL() {
    this(KCLJNI.new_HRDataKCL(), true);
  }

}
