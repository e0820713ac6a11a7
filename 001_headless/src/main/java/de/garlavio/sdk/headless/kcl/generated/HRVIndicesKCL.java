/*
 * Wraps a native record of heart-rate-variability readings and their ratings, reached through the
 * address in swigCPtr. Every getter and setter passes that address to KCLJNI to read or write one
 * field. The public constructor creates a record this wrapper owns, while the protected one may
 * wrap an existing record without owning it. delete, called directly or from finalize, frees an
 * owned record once. Eval converts the rating fields between native ints and Java constants.
 */
package de.garlavio.sdk.headless.kcl.generated;

/**
 * Readings for three HRV indices (mean heart rate, RMSSD, stress index)
 * together with their evaluations.
 */
public class HRVIndicesKCL {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected HRVIndicesKCL(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(HRVIndicesKCL obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and repeatable: after the first call swigCPtr is 0 and later calls do nothing, so
   * an explicit delete followed by finalization frees the record only once. A non-owning wrapper
   * just forgets the address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        KCLJNI.delete_HRVIndicesKCL(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setHr_avg_bpm(double value) {
    KCLJNI.HRVIndicesKCL_hr_avg_bpm_set(swigCPtr, this, value);
  }

  public double getHr_avg_bpm() {
    return KCLJNI.HRVIndicesKCL_hr_avg_bpm_get(swigCPtr, this);
  }

  /**
   * A null value throws NullPointerException at value.swigValue() before anything reaches the
   * native side.
   */
  public void setHr_avg_eval(Eval value) {
    KCLJNI.HRVIndicesKCL_hr_avg_eval_set(swigCPtr, this, value.swigValue());
  }

  /**
   * Converts the stored int back through Eval.swigToEnum, which throws IllegalArgumentException if
   * the native field holds a number matching none of the five constants.
   */
  public Eval getHr_avg_eval() {
    return Eval.swigToEnum(KCLJNI.HRVIndicesKCL_hr_avg_eval_get(swigCPtr, this));
  }

  public void setRmssd_msec(double value) {
    KCLJNI.HRVIndicesKCL_rmssd_msec_set(swigCPtr, this, value);
  }

  public double getRmssd_msec() {
    return KCLJNI.HRVIndicesKCL_rmssd_msec_get(swigCPtr, this);
  }

  public void setRmssd_norm(double value) {
    KCLJNI.HRVIndicesKCL_rmssd_norm_set(swigCPtr, this, value);
  }

  public double getRmssd_norm() {
    return KCLJNI.HRVIndicesKCL_rmssd_norm_get(swigCPtr, this);
  }

  public void setRmssd_eval(Eval value) {
    KCLJNI.HRVIndicesKCL_rmssd_eval_set(swigCPtr, this, value.swigValue());
  }

  public Eval getRmssd_eval() {
    return Eval.swigToEnum(KCLJNI.HRVIndicesKCL_rmssd_eval_get(swigCPtr, this));
  }

  public void setStress_index_sqhz(double value) {
    KCLJNI.HRVIndicesKCL_stress_index_sqhz_set(swigCPtr, this, value);
  }

  public double getStress_index_sqhz() {
    return KCLJNI.HRVIndicesKCL_stress_index_sqhz_get(swigCPtr, this);
  }

  public void setStress_index_norm(double value) {
    KCLJNI.HRVIndicesKCL_stress_index_norm_set(swigCPtr, this, value);
  }

  public double getStress_index_norm() {
    return KCLJNI.HRVIndicesKCL_stress_index_norm_get(swigCPtr, this);
  }

  public void setStress_index_eval(Eval value) {
    KCLJNI.HRVIndicesKCL_stress_index_eval_set(swigCPtr, this, value.swigValue());
  }

  public Eval getStress_index_eval() {
    return Eval.swigToEnum(KCLJNI.HRVIndicesKCL_stress_index_eval_get(swigCPtr, this));
  }

  public boolean empty() {
    return KCLJNI.HRVIndicesKCL_empty(swigCPtr, this);
  }

  public HRVIndicesKCL() {
    this(KCLJNI.new_HRVIndicesKCL(), true);
  }

  public final static class Eval {
    public final static Eval unknown = new Eval("unknown", KCLJNI.HRVIndicesKCL_Eval_unknown_get());
    public final static Eval poor = new Eval("poor", KCLJNI.HRVIndicesKCL_Eval_poor_get());
    public final static Eval okay = new Eval("okay", KCLJNI.HRVIndicesKCL_Eval_okay_get());
    public final static Eval good = new Eval("good", KCLJNI.HRVIndicesKCL_Eval_good_get());
    public final static Eval excellent = new Eval("excellent", KCLJNI.HRVIndicesKCL_Eval_excellent_get());

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    /**
     * Tries the value as an array index first, which succeeds when constants are numbered in
     * declaration order. Otherwise it scans every entry, so a value of 7 held by the entry at
     * index 2 fails the first test and is found by the loop.
     */
    public static Eval swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + Eval.class + " with value " + swigValue);
    }

    private Eval(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private Eval(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private Eval(String swigName, Eval swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    /**
     * Must stay after the five constants: static fields initialize in textual order, so declaring
     * it earlier would fill the array with nulls.
     */
    private static Eval[] swigValues = { unknown, poor, okay, good, excellent };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

}
