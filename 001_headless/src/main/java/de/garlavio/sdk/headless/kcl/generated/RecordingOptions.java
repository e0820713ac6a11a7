/*
 * Holds recording settings in a native struct: the no-argument constructor allocates it and makes
 * this wrapper its owner, and each setter or getter moves one field across through KCLJNI using
 * the stored address. Time-unit fields are Java longs, while the counts and duration are ints;
 * empty() gets its answer from the native side. Wrappers built with ownership false never free the
 * struct, while owning ones free it once in delete or finalize.
 */
package de.garlavio.sdk.headless.kcl.generated;

public class RecordingOptions {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected RecordingOptions(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RecordingOptions obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clears ownership before the native free and zeroes the address after, so repeated calls and a
   * later finalize do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        KCLJNI.delete_RecordingOptions(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setTime_unit(long value) {
    KCLJNI.RecordingOptions_time_unit_set(swigCPtr, this, value);
  }

  public long getTime_unit() {
    return KCLJNI.RecordingOptions_time_unit_get(swigCPtr, this);
  }

  public void setAccelerometer_time_unit(long value) {
    KCLJNI.RecordingOptions_accelerometer_time_unit_set(swigCPtr, this, value);
  }

  public long getAccelerometer_time_unit() {
    return KCLJNI.RecordingOptions_accelerometer_time_unit_get(swigCPtr, this);
  }

  public void setMax_roi_size(int value) {
    KCLJNI.RecordingOptions_max_roi_size_set(swigCPtr, this, value);
  }

  public int getMax_roi_size() {
    return KCLJNI.RecordingOptions_max_roi_size_get(swigCPtr, this);
  }

  public void setNum_peaks_required(int value) {
    KCLJNI.RecordingOptions_num_peaks_required_set(swigCPtr, this, value);
  }

  public int getNum_peaks_required() {
    return KCLJNI.RecordingOptions_num_peaks_required_get(swigCPtr, this);
  }

  public void setMax_duration_sec(int value) {
    KCLJNI.RecordingOptions_max_duration_sec_set(swigCPtr, this, value);
  }

  public int getMax_duration_sec() {
    return KCLJNI.RecordingOptions_max_duration_sec_get(swigCPtr, this);
  }

  public void setAccelerometer_scaling_to_uG(double value) {
    KCLJNI.RecordingOptions_accelerometer_scaling_to_uG_set(swigCPtr, this, value);
  }

  public double getAccelerometer_scaling_to_uG() {
    return KCLJNI.RecordingOptions_accelerometer_scaling_to_uG_get(swigCPtr, this);
  }

  public boolean empty() {
    // The result comes entirely from the native side, using this wrapper's stored address.
    return KCLJNI.RecordingOptions_empty(swigCPtr, this);
  }

  public RecordingOptions() {
    this(KCLJNI.new_RecordingOptions(), true);
  }

}
