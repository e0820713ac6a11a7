/*
 * Wraps a native display-options object. Scalar settings cross KCLJNI on each get or set, and the
 * Signal enum crosses as its int value and is mapped back by swigToEnum. The nested StatisticsKCL
 * comes back as a non-owning wrapper, so only delete on this object, or its finalizer, frees
 * native memory.
 */
package de.garlavio.sdk.headless.kcl.generated;

public class DisplayOptions {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected DisplayOptions(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DisplayOptions obj) {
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
        KCLJNI.delete_DisplayOptions(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Type-safe enum whose three constants read their int values from KCLJNI when the class loads,
   * so the Java values follow the native numbering, not declaration order.
   */
  public static final class Signal {
    public final static Signal raw = new Signal("raw", KCLJNI.DisplayOptions_Signal_raw_get());
    public final static Signal detrended = new Signal("detrended", KCLJNI.DisplayOptions_Signal_detrended_get());
    public final static Signal bandpassed = new Signal("bandpassed", KCLJNI.DisplayOptions_Signal_bandpassed_get());

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    /**
     * First tries the value as an array index, which succeeds when the native values are 0, 1, 2
     * in order, and falls back to a linear scan otherwise. For example, if bandpassed is 2,
     * swigToEnum(2) returns swigValues[2] directly; an unknown value such as 7 throws
     * IllegalArgumentException.
     */
    public static Signal swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + Signal.class + " with value " + swigValue);
    }

    /**
     * Numbers a constant one past the previous value held in swigNext; every constant here uses
     * the explicit-value constructor instead.
     */
    private Signal(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private Signal(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private Signal(String swigName, Signal swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    private static Signal[] swigValues = { raw, detrended, bandpassed };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }


  /**
   * A null value throws NullPointerException at value.swigValue() before any native call is made.
   */
  public void setSignal(DisplayOptions.Signal value) {
    KCLJNI.DisplayOptions_signal_set(swigCPtr, this, value.swigValue());
  }

  /**
   * Throws IllegalArgumentException when the native side returns a number that no constant
   * carries.
   */
  public DisplayOptions.Signal getSignal() {
    return DisplayOptions.Signal.swigToEnum(KCLJNI.DisplayOptions_signal_get(swigCPtr, this));
  }

  public void setSignal_width_msec(int value) {
    KCLJNI.DisplayOptions_signal_width_msec_set(swigCPtr, this, value);
  }

  public int getSignal_width_msec() {
    return KCLJNI.DisplayOptions_signal_width_msec_get(swigCPtr, this);
  }

  public void setSmooth_heart_rate(int value) {
    KCLJNI.DisplayOptions_smooth_heart_rate_set(swigCPtr, this, value);
  }

  public int getSmooth_heart_rate() {
    return KCLJNI.DisplayOptions_smooth_heart_rate_get(swigCPtr, this);
  }

  public void setHr_upsample_to_fps(int value) {
    KCLJNI.DisplayOptions_hr_upsample_to_fps_set(swigCPtr, this, value);
  }

  public int getHr_upsample_to_fps() {
    return KCLJNI.DisplayOptions_hr_upsample_to_fps_get(swigCPtr, this);
  }

  /**
   * Passes value's handle to the native setter, or zero if value is null.
   */
  public void setBaseline_hr_stats_bpm(StatisticsKCL value) {
    KCLJNI.DisplayOptions_baseline_hr_stats_bpm_set(swigCPtr, this, StatisticsKCL.getCPtr(value), value);
  }

  /**
   * The wrapper is built with ownership false, so calling delete on it only zeroes its handle and
   * never frees native memory; zero from native gives null.
   */
  public StatisticsKCL getBaseline_hr_stats_bpm() {
    long cPtr = KCLJNI.DisplayOptions_baseline_hr_stats_bpm_get(swigCPtr, this);
    return (cPtr == 0) ? null : new StatisticsKCL(cPtr, false);
  }

  public void setLive_batch_size(int value) {
    KCLJNI.DisplayOptions_live_batch_size_set(swigCPtr, this, value);
  }

  public int getLive_batch_size() {
    return KCLJNI.DisplayOptions_live_batch_size_get(swigCPtr, this);
  }

  public DisplayOptions() {
    this(KCLJNI.new_DisplayOptions(), true);
  }

}
