/*
 * Extends the MeasurementKCL wrapper with extra nested records. It keeps its own handle to the
 * derived native object, while the superclass holds the upcast handle for the base part. Every
 * nested getter returns a non-owning wrapper, or null for a zero handle, and every setter passes
 * the argument's handle, or zero for null.
 */
package de.garlavio.sdk.headless.kcl.generated;

public class FullMeasurementKCL extends MeasurementKCL {
  /**
   * Handle to the derived native object, kept apart from the base handle that the superclass
   * stores.
   */
  private transient long swigCPtr;

  protected FullMeasurementKCL(long cPtr, boolean cMemoryOwn) {
    // The superclass receives the upcast handle so that inherited accessors address the base part;
    // the ownership flag lives only in the inherited swigCMemOwn field.
    super(KCLJNI.FullMeasurementKCL_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * Returns the derived handle, not the superclass's upcast handle.
   */
  protected static long getCPtr(FullMeasurementKCL obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees through the derived native delete and clears the shared ownership flag first, so the
   * super.delete that follows runs with the flag false and only zeroes the base handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        KCLJNI.delete_FullMeasurementKCL(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setRecording_opts(RecordingOptions value) {
    KCLJNI.FullMeasurementKCL_recording_opts_set(swigCPtr, this, RecordingOptions.getCPtr(value), value);
  }

  /**
   * The RecordingOptions wrapper does not own its native memory, so calling delete on it frees
   * nothing.
   */
  public RecordingOptions getRecording_opts() {
    long cPtr = KCLJNI.FullMeasurementKCL_recording_opts_get(swigCPtr, this);
    return (cPtr == 0) ? null : new RecordingOptions(cPtr, false);
  }

  public void setPhone(PhoneData value) {
    KCLJNI.FullMeasurementKCL_phone_set(swigCPtr, this, PhoneData.getCPtr(value), value);
  }

  public PhoneData getPhone() {
    long cPtr = KCLJNI.FullMeasurementKCL_phone_get(swigCPtr, this);
    return (cPtr == 0) ? null : new PhoneData(cPtr, false);
  }

  public void setPpg(PPGData value) {
    KCLJNI.FullMeasurementKCL_ppg_set(swigCPtr, this, PPGData.getCPtr(value), value);
  }

  public PPGData getPpg() {
    long cPtr = KCLJNI.FullMeasurementKCL_ppg_get(swigCPtr, this);
    return (cPtr == 0) ? null : new PPGData(cPtr, false);
  }

  public void setFps(StatisticsKCL value) {
    KCLJNI.FullMeasurementKCL_fps_set(swigCPtr, this, StatisticsKCL.getCPtr(value), value);
  }

  public StatisticsKCL getFps() {
    long cPtr = KCLJNI.FullMeasurementKCL_fps_get(swigCPtr, this);
    return (cPtr == 0) ? null : new StatisticsKCL(cPtr, false);
  }

  public void setAcc(AccelerometerData value) {
    KCLJNI.FullMeasurementKCL_acc_set(swigCPtr, this, AccelerometerData.getCPtr(value), value);
  }

  public AccelerometerData getAcc() {
    long cPtr = KCLJNI.FullMeasurementKCL_acc_get(swigCPtr, this);
    return (cPtr == 0) ? null : new AccelerometerData(cPtr, false);
  }

  public void setAcc_stats(StatisticsKCL value) {
    KCLJNI.FullMeasurementKCL_acc_stats_set(swigCPtr, this, StatisticsKCL.getCPtr(value), value);
  }

  public StatisticsKCL getAcc_stats() {
    long cPtr = KCLJNI.FullMeasurementKCL_acc_stats_get(swigCPtr, this);
    return (cPtr == 0) ? null : new StatisticsKCL(cPtr, false);
  }

  /**
   * Owns the new native object; delete or the finalizer frees it once through the derived native
   * delete.
   */
  public FullMeasurementKCL() {
    this(KCLJNI.new_FullMeasurementKCL(), true);
  }

}
