/*
 * Wraps a native plot object built from heart-rate data, from baseline statistics plus exercise
 * data, or from breathing options, each with or without a pix_per_sec argument. It exposes the
 * plot's value and alpha series and its y range. Every public constructor owns the native object
 * it creates, and delete or finalize frees it once.
 */
package de.garlavio.sdk.headless.kcl.generated;

public class HRVPlotKCL {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected HRVPlotKCL(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(HRVPlotKCL obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        KCLJNI.delete_HRVPlotKCL(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The wrapper hr is passed along with its address, which keeps it reachable while the native
   * constructor runs; a null hr becomes address 0.
   */
  public HRVPlotKCL(HRDataKCL hr, int pix_per_sec) {
    this(KCLJNI.new_HRVPlotKCL__SWIG_0(HRDataKCL.getCPtr(hr), hr, pix_per_sec), true);
  }

  public HRVPlotKCL(HRDataKCL hr) {
    this(KCLJNI.new_HRVPlotKCL__SWIG_1(HRDataKCL.getCPtr(hr), hr), true);
  }

  public HRVPlotKCL(StatisticsKCL baseline_hr_stats_bpm, HRDataKCL exercise, int pix_per_sec) {
    this(KCLJNI.new_HRVPlotKCL__SWIG_2(StatisticsKCL.getCPtr(baseline_hr_stats_bpm), baseline_hr_stats_bpm, HRDataKCL.getCPtr(exercise), exercise, pix_per_sec), true);
  }

  public HRVPlotKCL(StatisticsKCL baseline_hr_stats_bpm, HRDataKCL exercise) {
    this(KCLJNI.new_HRVPlotKCL__SWIG_3(StatisticsKCL.getCPtr(baseline_hr_stats_bpm), baseline_hr_stats_bpm, HRDataKCL.getCPtr(exercise), exercise), true);
  }

  public HRVPlotKCL(BreathingOptionsKCL bo, int pix_per_sec) {
    this(KCLJNI.new_HRVPlotKCL__SWIG_4(BreathingOptionsKCL.getCPtr(bo), bo, pix_per_sec), true);
  }

  public HRVPlotKCL(BreathingOptionsKCL bo) {
    this(KCLJNI.new_HRVPlotKCL__SWIG_5(BreathingOptionsKCL.getCPtr(bo), bo), true);
  }

  public void setValue(DoubleVector value) {
    KCLJNI.HRVPlotKCL_value_set(swigCPtr, this, DoubleVector.getCPtr(value), value);
  }

  /**
   * The returned DoubleVector is built with ownership false, so deleting or collecting it never
   * frees the native series; a zero address gives null.
   */
  public DoubleVector getValue() {
    long cPtr = KCLJNI.HRVPlotKCL_value_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DoubleVector(cPtr, false);
  }

  public void setAlpha(DoubleVector value) {
    KCLJNI.HRVPlotKCL_alpha_set(swigCPtr, this, DoubleVector.getCPtr(value), value);
  }

  public DoubleVector getAlpha() {
    long cPtr = KCLJNI.HRVPlotKCL_alpha_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DoubleVector(cPtr, false);
  }

  /**
   * y_min and y_max are plain doubles written straight to the native object; nothing here checks
   * that y_min stays below y_max.
   */
  public void setY_min(double value) {
    KCLJNI.HRVPlotKCL_y_min_set(swigCPtr, this, value);
  }

  public double getY_min() {
    return KCLJNI.HRVPlotKCL_y_min_get(swigCPtr, this);
  }

  public void setY_max(double value) {
    KCLJNI.HRVPlotKCL_y_max_set(swigCPtr, this, value);
  }

  public double getY_max() {
    return KCLJNI.HRVPlotKCL_y_max_get(swigCPtr, this);
  }

}
