/*
 * Wraps a native set of analysis tuning values. Each value is read and written straight through a
 * KCLJNI getter and setter pair keyed by swigCPtr, so the Java object stores only the pointer and
 * an ownership flag. The nested Method type maps the native method choice to Java constants and
 * back by its int value. A new AnalysisOptions owns its native object, and delete or finalize
 * releases it once, after which swigCPtr is 0.
 */
package de.garlavio.sdk.headless.kcl.generated;

public class AnalysisOptions {
  /**
   * Zero means no native object: getCPtr returns zero for null, and delete sets this field to zero
   * after release.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected AnalysisOptions(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(AnalysisOptions obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that finalize and an explicit call cannot both release the object. A second
   * call sees swigCPtr at 0 and does nothing.
   */
  public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          KCLJNI.delete_AnalysisOptions(swigCPtr);
        }
        swigCPtr = 0;
      }
  }

  public void setPpg_upsample_to_fps(int value) {
    KCLJNI.AnalysisOptions_ppg_upsample_to_fps_set(swigCPtr, this, value);
  }

  public int getPpg_upsample_to_fps() {
    return KCLJNI.AnalysisOptions_ppg_upsample_to_fps_get(swigCPtr, this);
  }

  public void setFinger_detect_msec(int value) {
    KCLJNI.AnalysisOptions_finger_detect_msec_set(swigCPtr, this, value);
  }

  public int getFinger_detect_msec() {
    return KCLJNI.AnalysisOptions_finger_detect_msec_get(swigCPtr, this);
  }

  public void setLopass_length_msec(int value) {
    KCLJNI.AnalysisOptions_lopass_length_msec_set(swigCPtr, this, value);
  }

  public int getLopass_length_msec() {
    return KCLJNI.AnalysisOptions_lopass_length_msec_get(swigCPtr, this);
  }

  public void setHipass_length_msec(int value) {
    KCLJNI.AnalysisOptions_hipass_length_msec_set(swigCPtr, this, value);
  }

  public int getHipass_length_msec() {
    return KCLJNI.AnalysisOptions_hipass_length_msec_get(swigCPtr, this);
  }

  /**
   * Passing null throws NullPointerException here, before any native call, because swigValue is
   * read from the argument.
   */
  public void setMethod(AnalysisOptions.Method value) {
    KCLJNI.AnalysisOptions_method_set(swigCPtr, this, value.swigValue());
  }

  public AnalysisOptions.Method getMethod() {
    // The native int is turned back into one of the two shared Method constants, so results can be
    // compared with ==. An int matching neither makes swigToEnum throw IllegalArgumentException.
    return AnalysisOptions.Method.swigToEnum(KCLJNI.AnalysisOptions_method_get(swigCPtr, this));
  }

  public void setMin_peak_dist_msec(int value) {
    KCLJNI.AnalysisOptions_min_peak_dist_msec_set(swigCPtr, this, value);
  }

  public int getMin_peak_dist_msec() {
    return KCLJNI.AnalysisOptions_min_peak_dist_msec_get(swigCPtr, this);
  }

  public void setMax_peak_dist_msec(int value) {
    KCLJNI.AnalysisOptions_max_peak_dist_msec_set(swigCPtr, this, value);
  }

  public int getMax_peak_dist_msec() {
    return KCLJNI.AnalysisOptions_max_peak_dist_msec_get(swigCPtr, this);
  }

  public void setCorr_length_msec(int value) {
    KCLJNI.AnalysisOptions_corr_length_msec_set(swigCPtr, this, value);
  }

  public int getCorr_length_msec() {
    return KCLJNI.AnalysisOptions_corr_length_msec_get(swigCPtr, this);
  }

  public void setCorr_min(double value) {
    KCLJNI.AnalysisOptions_corr_min_set(swigCPtr, this, value);
  }

  public double getCorr_min() {
    return KCLJNI.AnalysisOptions_corr_min_get(swigCPtr, this);
  }

  public void setCorr_thres(double value) {
    KCLJNI.AnalysisOptions_corr_thres_set(swigCPtr, this, value);
  }

  public double getCorr_thres() {
    return KCLJNI.AnalysisOptions_corr_thres_get(swigCPtr, this);
  }

  public void setFactor_rr(double value) {
    KCLJNI.AnalysisOptions_factor_rr_set(swigCPtr, this, value);
  }

  public double getFactor_rr() {
    return KCLJNI.AnalysisOptions_factor_rr_get(swigCPtr, this);
  }

  public void setFactor_rr2(double value) {
    KCLJNI.AnalysisOptions_factor_rr2_set(swigCPtr, this, value);
  }

  public double getFactor_rr2() {
    return KCLJNI.AnalysisOptions_factor_rr2_get(swigCPtr, this);
  }

  public void setFactor_amp(double value) {
    KCLJNI.AnalysisOptions_factor_amp_set(swigCPtr, this, value);
  }

  public double getFactor_amp() {
    return KCLJNI.AnalysisOptions_factor_amp_get(swigCPtr, this);
  }

  public void setSignal_quality_threshold(double value) {
    KCLJNI.AnalysisOptions_signal_quality_threshold_set(swigCPtr, this, value);
  }

  public double getSignal_quality_threshold() {
    return KCLJNI.AnalysisOptions_signal_quality_threshold_get(swigCPtr, this);
  }

  public void setSnr_length_msec(int value) {
    KCLJNI.AnalysisOptions_snr_length_msec_set(swigCPtr, this, value);
  }

  public int getSnr_length_msec() {
    return KCLJNI.AnalysisOptions_snr_length_msec_get(swigCPtr, this);
  }

  public void setOutlier_threshold_mad(double value) {
    KCLJNI.AnalysisOptions_outlier_threshold_mad_set(swigCPtr, this, value);
  }

  public double getOutlier_threshold_mad() {
    return KCLJNI.AnalysisOptions_outlier_threshold_mad_get(swigCPtr, this);
  }

  /**
   * Creates a native options object and takes ownership of it, so delete on this wrapper releases
   * it.
   */
  public AnalysisOptions() {
    this(KCLJNI.new_AnalysisOptions(), true);
  }


  /**
   * Acts as an enum whose int values are read from the native side when the class loads, so Java
   * code never hard-codes them.
   */
  public static final class Method {
    public static final AnalysisOptions.Method robust_max = new AnalysisOptions.Method("robust_max", KCLJNI.AnalysisOptions_Method_robust_max_get());
    public static final AnalysisOptions.Method tropical = new AnalysisOptions.Method("tropical", KCLJNI.AnalysisOptions_Method_tropical_get());

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    /**
     * Tries the value as an array index first, which works when the constants hold 0 and 1 in
     * order, and falls back to a linear scan. For example, if tropical were 5, swigToEnum(5) fails
     * the length check and is found by the scan.
     */
    public static AnalysisOptions.Method swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + AnalysisOptions.Method.class + " with value " + swigValue);
    }

    /**
     * Assigns the next number after the last constant built, so a constant added in this form
     * after tropical would take tropical's value plus one.
     */
    private Method(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private Method(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private Method(String swigName, AnalysisOptions.Method swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    /**
     * Declared after the constants so that it is filled with them rather than with nulls, because
     * static fields initialise in textual order.
     */
    private static AnalysisOptions.Method[] swigValues = { robust_max, tropical };
    /**
     * This initialiser runs after the constants are built, so it resets the counter to 0 only once
     * they already hold their values.
     */
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

}
