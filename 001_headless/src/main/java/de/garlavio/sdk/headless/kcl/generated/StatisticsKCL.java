/*
 * Wraps one native statistics record at a native address. Each accessor passes that address and
 * the wrapper to KCLJNI, which reads or writes the native field. The public constructor creates a
 * record this wrapper owns, and delete or finalization frees it once.
 */
package de.garlavio.sdk.headless.kcl.generated;

public class StatisticsKCL {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected StatisticsKCL(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Yields 0 for a null wrapper, so native calls get a zero address rather than failing here.
   */
  protected static long getCPtr(StatisticsKCL obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, and swigCMemOwn is cleared before the native delete, so the record is freed at
   * most once. Zeroing swigCPtr makes later calls no-ops. A wrapper that does not own its record
   * is only detached.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        KCLJNI.delete_StatisticsKCL(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setCnt(int value) {
    KCLJNI.StatisticsKCL_cnt_set(swigCPtr, this, value);
  }

  public int getCnt() {
    return KCLJNI.StatisticsKCL_cnt_get(swigCPtr, this);
  }

  public void setMin(double value) {
    KCLJNI.StatisticsKCL_min_set(swigCPtr, this, value);
  }

  public double getMin() {
    return KCLJNI.StatisticsKCL_min_get(swigCPtr, this);
  }

  public void setMax(double value) {
    KCLJNI.StatisticsKCL_max_set(swigCPtr, this, value);
  }

  public double getMax() {
    return KCLJNI.StatisticsKCL_max_get(swigCPtr, this);
  }

  public void setMed(double value) {
    KCLJNI.StatisticsKCL_med_set(swigCPtr, this, value);
  }

  public double getMed() {
    return KCLJNI.StatisticsKCL_med_get(swigCPtr, this);
  }

  public void setAvg(double value) {
    KCLJNI.StatisticsKCL_avg_set(swigCPtr, this, value);
  }

  public double getAvg() {
    return KCLJNI.StatisticsKCL_avg_get(swigCPtr, this);
  }

  public void setStd(double value) {
    KCLJNI.StatisticsKCL_std_set(swigCPtr, this, value);
  }

  public double getStd() {
    return KCLJNI.StatisticsKCL_std_get(swigCPtr, this);
  }

  public boolean empty() {
    return KCLJNI.StatisticsKCL_empty(swigCPtr, this);
  }

  public StatisticsKCL() {
    // Passes true so this wrapper owns, and later frees, the new native record.
    this(KCLJNI.new_StatisticsKCL(), true);
  }

}
