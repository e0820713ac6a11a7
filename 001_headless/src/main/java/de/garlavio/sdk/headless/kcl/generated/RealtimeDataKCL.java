/*
 * Exposes one native record of live measurement output to Java: a RealtimeDataKCL and its nested
 * BreathingKCL each hold a native address in swigCPtr, and every accessor passes that address to a
 * KCLJNI native method that reads or writes one field. Vector and nested-struct getters return new
 * non-owning wrappers around addresses the native side returns. The no-argument constructors
 * allocate a native object that the wrapper owns and frees in delete. Error maps native error
 * codes to named Java constants, fetching each code from KCLJNI when the class initializes.
 */
package de.garlavio.sdk.headless.kcl.generated;

public class RealtimeDataKCL {
  /**
   * Native address of the wrapped object; 0 means there is none, either from the start or after
   * delete.
   */
  private transient long swigCPtr;
  /**
   * True only when this wrapper must free the native object; wrappers built around addresses
   * returned by getters get false.
   */
  protected transient boolean swigCMemOwn;

  protected RealtimeDataKCL(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Lets other wrappers hand this object's address to native calls; a null argument yields 0
   * instead of a NullPointerException.
   */
  protected static long getCPtr(RealtimeDataKCL obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees the native side when the garbage collector reclaims a wrapper whose delete was never
   * called; delete's own checks keep this from freeing twice.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and idempotent: the ownership flag is cleared before the native free and the
   * address is zeroed after, so a second call, or finalize after an explicit delete, does nothing.
   * Non-owning wrappers only drop their address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        KCLJNI.delete_RealtimeDataKCL(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Breathing-exercise progress held in its own native struct, with the same pointer, ownership
   * and delete rules as the outer class.
   */
  public static class BreathingKCL {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    protected BreathingKCL(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    protected static long getCPtr(BreathingKCL obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          KCLJNI.delete_RealtimeDataKCL_BreathingKCL(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public void setCurrent_cycle(int value) {
      // Every accessor passes this alongside swigCPtr, which keeps this wrapper reachable, and so
      // not finalized, while the native call runs.
      KCLJNI.RealtimeDataKCL_BreathingKCL_current_cycle_set(swigCPtr, this, value);
    }

    public int getCurrent_cycle() {
      return KCLJNI.RealtimeDataKCL_BreathingKCL_current_cycle_get(swigCPtr, this);
    }

    public void setTotal_cycles(int value) {
      KCLJNI.RealtimeDataKCL_BreathingKCL_total_cycles_set(swigCPtr, this, value);
    }

    public int getTotal_cycles() {
      return KCLJNI.RealtimeDataKCL_BreathingKCL_total_cycles_get(swigCPtr, this);
    }

    public void setRemaining_cycles(int value) {
      KCLJNI.RealtimeDataKCL_BreathingKCL_remaining_cycles_set(swigCPtr, this, value);
    }

    public int getRemaining_cycles() {
      return KCLJNI.RealtimeDataKCL_BreathingKCL_remaining_cycles_get(swigCPtr, this);
    }

    public void setElapsed_msec(int value) {
      KCLJNI.RealtimeDataKCL_BreathingKCL_elapsed_msec_set(swigCPtr, this, value);
    }

    public int getElapsed_msec() {
      return KCLJNI.RealtimeDataKCL_BreathingKCL_elapsed_msec_get(swigCPtr, this);
    }

    public void setTotal_msec(int value) {
      KCLJNI.RealtimeDataKCL_BreathingKCL_total_msec_set(swigCPtr, this, value);
    }

    public int getTotal_msec() {
      return KCLJNI.RealtimeDataKCL_BreathingKCL_total_msec_get(swigCPtr, this);
    }

    public void setRemaining_msec(int value) {
      KCLJNI.RealtimeDataKCL_BreathingKCL_remaining_msec_set(swigCPtr, this, value);
    }

    public int getRemaining_msec() {
      return KCLJNI.RealtimeDataKCL_BreathingKCL_remaining_msec_get(swigCPtr, this);
    }

    /**
     * A null phase throws NullPointerException on value.swigValue() before any native call is
     * made.
     */
    public void setCurrent_phase(BreathPhaseKCL value) {
      KCLJNI.RealtimeDataKCL_BreathingKCL_current_phase_set(swigCPtr, this, value.swigValue());
    }

    public BreathPhaseKCL getCurrent_phase() {
      // The native integer is turned back into a BreathPhaseKCL constant by swigToEnum.
      return BreathPhaseKCL.swigToEnum(KCLJNI.RealtimeDataKCL_BreathingKCL_current_phase_get(swigCPtr, this));
    }

    public void setRel_volume(double value) {
      KCLJNI.RealtimeDataKCL_BreathingKCL_rel_volume_set(swigCPtr, this, value);
    }

    public double getRel_volume() {
      return KCLJNI.RealtimeDataKCL_BreathingKCL_rel_volume_get(swigCPtr, this);
    }

    public void setProgress_in_phase(double value) {
      KCLJNI.RealtimeDataKCL_BreathingKCL_progress_in_phase_set(swigCPtr, this, value);
    }

    public double getProgress_in_phase() {
      return KCLJNI.RealtimeDataKCL_BreathingKCL_progress_in_phase_get(swigCPtr, this);
    }

    public void setProgress_in_cycle(double value) {
      KCLJNI.RealtimeDataKCL_BreathingKCL_progress_in_cycle_set(swigCPtr, this, value);
    }

    public double getProgress_in_cycle() {
      return KCLJNI.RealtimeDataKCL_BreathingKCL_progress_in_cycle_get(swigCPtr, this);
    }

    public void setProgress_total(double value) {
      KCLJNI.RealtimeDataKCL_BreathingKCL_progress_total_set(swigCPtr, this, value);
    }

    public double getProgress_total() {
      return KCLJNI.RealtimeDataKCL_BreathingKCL_progress_total_get(swigCPtr, this);
    }

    public void setNew_rel_vol_plot(DoubleVector value) {
      // Passes both the vector's address and the vector itself; a null vector gives address 0.
      KCLJNI.RealtimeDataKCL_BreathingKCL_new_rel_vol_plot_set(swigCPtr, this, DoubleVector.getCPtr(value), value);
    }

    public DoubleVector getNew_rel_vol_plot() {
      long cPtr = KCLJNI.RealtimeDataKCL_BreathingKCL_new_rel_vol_plot_get(swigCPtr, this);
      // A 0 address yields null; otherwise the DoubleVector is built with ownership false, so
      // deleting or finalizing it never frees the native vector.
      return (cPtr == 0) ? null : new DoubleVector(cPtr, false);
    }

    public BreathingKCL() {
      // Allocates a fresh native struct and owns it, so delete or finalize frees it.
      this(KCLJNI.new_BreathingKCL(), true);
    }

  }

  public void setIgnore(boolean value) {
    KCLJNI.RealtimeDataKCL_ignore_set(swigCPtr, this, value);
  }

  public boolean getIgnore() {
    return KCLJNI.RealtimeDataKCL_ignore_get(swigCPtr, this);
  }

  public void setError(RealtimeDataKCL.Error value) {
    // Stores the constant's native code; a null value throws NullPointerException.
    KCLJNI.RealtimeDataKCL_error_set(swigCPtr, this, value.swigValue());
  }

  public RealtimeDataKCL.Error getError() {
    // Throws IllegalArgumentException when the native code matches neither constant.
    return RealtimeDataKCL.Error.swigToEnum(KCLJNI.RealtimeDataKCL_error_get(swigCPtr, this));
  }

  public void setProgress(double value) {
    KCLJNI.RealtimeDataKCL_progress_set(swigCPtr, this, value);
  }

  public double getProgress() {
    return KCLJNI.RealtimeDataKCL_progress_get(swigCPtr, this);
  }

  public void setDraw_data(DoubleVector value) {
    KCLJNI.RealtimeDataKCL_draw_data_set(swigCPtr, this, DoubleVector.getCPtr(value), value);
  }

  public DoubleVector getDraw_data() {
    long cPtr = KCLJNI.RealtimeDataKCL_draw_data_get(swigCPtr, this);
    // Same rule as the other vector getters: null for a 0 address, else a view that never frees
    // what it points to.
    return (cPtr == 0) ? null : new DoubleVector(cPtr, false);
  }

  public void setDraw_peaks(IntVector value) {
    KCLJNI.RealtimeDataKCL_draw_peaks_set(swigCPtr, this, IntVector.getCPtr(value), value);
  }

  public IntVector getDraw_peaks() {
    long cPtr = KCLJNI.RealtimeDataKCL_draw_peaks_get(swigCPtr, this);
    return (cPtr == 0) ? null : new IntVector(cPtr, false);
  }

  public void setPeaks(IntVector value) {
    KCLJNI.RealtimeDataKCL_peaks_set(swigCPtr, this, IntVector.getCPtr(value), value);
  }

  public IntVector getPeaks() {
    long cPtr = KCLJNI.RealtimeDataKCL_peaks_get(swigCPtr, this);
    return (cPtr == 0) ? null : new IntVector(cPtr, false);
  }

  public void setSnr_dB(double value) {
    KCLJNI.RealtimeDataKCL_snr_dB_set(swigCPtr, this, value);
  }

  public double getSnr_dB() {
    return KCLJNI.RealtimeDataKCL_snr_dB_get(swigCPtr, this);
  }

  public void setBpm(double value) {
    KCLJNI.RealtimeDataKCL_bpm_set(swigCPtr, this, value);
  }

  public double getBpm() {
    return KCLJNI.RealtimeDataKCL_bpm_get(swigCPtr, this);
  }

  public void setFps(double value) {
    KCLJNI.RealtimeDataKCL_fps_set(swigCPtr, this, value);
  }

  public double getFps() {
    return KCLJNI.RealtimeDataKCL_fps_get(swigCPtr, this);
  }

  public void setSignal_quality(double value) {
    KCLJNI.RealtimeDataKCL_signal_quality_set(swigCPtr, this, value);
  }

  public double getSignal_quality() {
    return KCLJNI.RealtimeDataKCL_signal_quality_get(swigCPtr, this);
  }

  public void setFinger_detected(boolean value) {
    KCLJNI.RealtimeDataKCL_finger_detected_set(swigCPtr, this, value);
  }

  public boolean getFinger_detected() {
    return KCLJNI.RealtimeDataKCL_finger_detected_get(swigCPtr, this);
  }

  public void setCamera_lock(boolean value) {
    KCLJNI.RealtimeDataKCL_camera_lock_set(swigCPtr, this, value);
  }

  public boolean getCamera_lock() {
    return KCLJNI.RealtimeDataKCL_camera_lock_get(swigCPtr, this);
  }

  public void setDebug_output(String value) {
    KCLJNI.RealtimeDataKCL_debug_output_set(swigCPtr, this, value);
  }

  public String getDebug_output() {
    return KCLJNI.RealtimeDataKCL_debug_output_get(swigCPtr, this);
  }

  public void setNew_hr_bpm(DoubleVector value) {
    KCLJNI.RealtimeDataKCL_new_hr_bpm_set(swigCPtr, this, DoubleVector.getCPtr(value), value);
  }

  public DoubleVector getNew_hr_bpm() {
    long cPtr = KCLJNI.RealtimeDataKCL_new_hr_bpm_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DoubleVector(cPtr, false);
  }

  public void setNew_hr_alpha(DoubleVector value) {
    KCLJNI.RealtimeDataKCL_new_hr_alpha_set(swigCPtr, this, DoubleVector.getCPtr(value), value);
  }

  public DoubleVector getNew_hr_alpha() {
    long cPtr = KCLJNI.RealtimeDataKCL_new_hr_alpha_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DoubleVector(cPtr, false);
  }

  public void setHr_y_min(double value) {
    KCLJNI.RealtimeDataKCL_hr_y_min_set(swigCPtr, this, value);
  }

  public double getHr_y_min() {
    return KCLJNI.RealtimeDataKCL_hr_y_min_get(swigCPtr, this);
  }

  public void setHr_y_max(double value) {
    KCLJNI.RealtimeDataKCL_hr_y_max_set(swigCPtr, this, value);
  }

  public double getHr_y_max() {
    return KCLJNI.RealtimeDataKCL_hr_y_max_get(swigCPtr, this);
  }

  public void setBreathing(RealtimeDataKCL.BreathingKCL value) {
    // The nested struct is handed over by address plus object; a null argument passes address 0.
    KCLJNI.RealtimeDataKCL_breathing_set(swigCPtr, this, RealtimeDataKCL.BreathingKCL.getCPtr(value), value);
  }

  public RealtimeDataKCL.BreathingKCL getBreathing() {
    long cPtr = KCLJNI.RealtimeDataKCL_breathing_get(swigCPtr, this);
    // Returns a non-owning BreathingKCL view over the address the native side reports; its delete
    // only clears its own pointer.
    return (cPtr == 0) ? null : new RealtimeDataKCL.BreathingKCL(cPtr, false);
  }

  public RealtimeDataKCL() {
    // Allocates a new native record and takes ownership of it.
    this(KCLJNI.new_RealtimeDataKCL(), true);
  }

  /**
   * Enum-like class whose instances carry a name and a native integer code; the codes come from
   * KCLJNI during class initialization, so the native library must already be loadable when Error
   * is first touched.
   */
  public final static class Error {
    public final static RealtimeDataKCL.Error NoError = new RealtimeDataKCL.Error("NoError", KCLJNI.RealtimeDataKCL_Error_NoError_get());
    public final static RealtimeDataKCL.Error MeasurementTimeout = new RealtimeDataKCL.Error("MeasurementTimeout", KCLJNI.RealtimeDataKCL_Error_MeasurementTimeout_get());

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    public static RealtimeDataKCL.Error swigToEnum(int swigValue) {
      // Tries the code as an array index first, which succeeds when codes equal their positions,
      // then scans every constant. For example, if NoError were 0 and MeasurementTimeout 1,
      // swigToEnum(1) returns swigValues[1] directly, while 7 matches neither and throws.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + RealtimeDataKCL.Error.class + " with value " + swigValue);
    }

    private Error(String swigName) {
      this.swigName = swigName;
      // Takes the code following the last one assigned and advances the counter.
      this.swigValue = swigNext++;
    }

    private Error(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      // Moves the counter so a later name-only constant would follow this code.
      swigNext = swigValue+1;
    }

    private Error(String swigName, RealtimeDataKCL.Error swigEnum) {
      this.swigName = swigName;
      // Reuses another constant's code, making the two aliases for one value.
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    /**
     * Depends on coming after the constants: static fields initialize in text order, so placing
     * this line above them would fill the array with nulls.
     */
    private static RealtimeDataKCL.Error[] swigValues = { NoError, MeasurementTimeout };
    /**
     * Runs after both constants are built, so it sets the counter they advanced back to 0.
     */
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

}
