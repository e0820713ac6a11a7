/*
 * Wraps a native measurement record reached over JNI, extending Metadata so the same native object
 * is also seen through its base-class pointer. Each accessor forwards the stored pointer to
 * KCLJNI. Scalar fields come back by value, while nested records come back as wrappers that do not
 * own their memory. The native record is freed at most once, through delete(), whether it is
 * called directly or from finalize().
 */
package de.garlavio.sdk.headless.kcl.generated;

public class MeasurementKCL extends Metadata {
  private transient long swigCPtr;

  /**
   * Hands the base-class view of cPtr to Metadata and keeps the derived pointer here. Both levels
   * share the single swigCMemOwn flag declared in Metadata.
   */
  protected MeasurementKCL(long cPtr, boolean cMemoryOwn) {
    super(KCLJNI.MeasurementKCL_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MeasurementKCL obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        KCLJNI.delete_MeasurementKCL(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setStart_msec(java.math.BigInteger value) {
    KCLJNI.MeasurementKCL_start_msec_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getStart_msec() {
    return KCLJNI.MeasurementKCL_start_msec_get(swigCPtr, this);
  }

  public void setDuration_msec(long value) {
    KCLJNI.MeasurementKCL_duration_msec_set(swigCPtr, this, value);
  }

  public long getDuration_msec() {
    return KCLJNI.MeasurementKCL_duration_msec_get(swigCPtr, this);
  }

  public void setHr(HRDataKCL value) {
    KCLJNI.MeasurementKCL_hr_set(swigCPtr, this, HRDataKCL.getCPtr(value), value);
  }

  /**
   * Returns null for a 0 pointer. Otherwise the wrapper is built with ownership false, so deleting
   * it leaves the nested record alone. The same holds for getHrv, getPmqa and getBreathing_opts.
   */
  public HRDataKCL getHr() {
    long cPtr = KCLJNI.MeasurementKCL_hr_get(swigCPtr, this);
    return (cPtr == 0) ? null : new HRDataKCL(cPtr, false);
  }

  public void setHrv(HRVIndicesKCL value) {
    KCLJNI.MeasurementKCL_hrv_set(swigCPtr, this, HRVIndicesKCL.getCPtr(value), value);
  }

  public HRVIndicesKCL getHrv() {
    long cPtr = KCLJNI.MeasurementKCL_hrv_get(swigCPtr, this);
    return (cPtr == 0) ? null : new HRVIndicesKCL(cPtr, false);
  }

  public void setPmqa(PostMeasurementQuestionnaireAnswersKCL value) {
    KCLJNI.MeasurementKCL_pmqa_set(swigCPtr, this, PostMeasurementQuestionnaireAnswersKCL.getCPtr(value), value);
  }

  public PostMeasurementQuestionnaireAnswersKCL getPmqa() {
    long cPtr = KCLJNI.MeasurementKCL_pmqa_get(swigCPtr, this);
    return (cPtr == 0) ? null : new PostMeasurementQuestionnaireAnswersKCL(cPtr, false);
  }

  public void setBreathing_opts(BreathingOptionsKCL value) {
    KCLJNI.MeasurementKCL_breathing_opts_set(swigCPtr, this, BreathingOptionsKCL.getCPtr(value), value);
  }

  public BreathingOptionsKCL getBreathing_opts() {
    long cPtr = KCLJNI.MeasurementKCL_breathing_opts_get(swigCPtr, this);
    return (cPtr == 0) ? null : new BreathingOptionsKCL(cPtr, false);
  }

  public void setIs_successfully_completed(boolean value) {
    KCLJNI.MeasurementKCL_is_successfully_completed_set(swigCPtr, this, value);
  }

  public boolean getIs_successfully_completed() {
    return KCLJNI.MeasurementKCL_is_successfully_completed_get(swigCPtr, this);
  }

  /**
   * Creates a fresh native record and takes ownership of it, so delete() or finalize() frees it.
   */
  public MeasurementKCL() {
    this(KCLJNI.new_MeasurementKCL(), true);
  }

}
