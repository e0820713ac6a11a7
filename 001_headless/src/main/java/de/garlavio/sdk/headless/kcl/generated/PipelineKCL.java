/*
 * Drives a native measurement pipeline built from Metadata and PipelineOptions. Callers push
 * accelerometer samples and camera frames, then call finish to obtain the full measurement. Each
 * frame call returns a new RealtimeDataKCL that owns its native result, and finish returns an
 * owning FullMeasurementKCL. Each of these must be deleted or left to finalize.
 */
package de.garlavio.sdk.headless.kcl.generated;

public class PipelineKCL {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected PipelineKCL(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PipelineKCL obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        KCLJNI.delete_PipelineKCL(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public PipelineKCL(Metadata meta, PipelineOptions options) {
    // Passing meta and options along with their addresses keeps both Java wrappers reachable
    // during construction. A null argument maps to address 0.
    this(KCLJNI.new_PipelineKCL(Metadata.getCPtr(meta), meta, PipelineOptions.getCPtr(options), options), true);
  }

  public void process_accelerometer_data(long time, double acc_x, double acc_y, double acc_z) {
    KCLJNI.PipelineKCL_process_accelerometer_data(swigCPtr, this, time, acc_x, acc_y, acc_z);
  }

  public RealtimeDataKCL process_rgba_frame(long timestamp, SWIGTYPE_p_unsigned_char pixels, int width, int height) {
    // Only the address of pixels crosses to native code, with the frame size given by width and
    // height. The result wrapper owns its native object.
    return new RealtimeDataKCL(KCLJNI.PipelineKCL_process_rgba_frame(swigCPtr, this, timestamp, SWIGTYPE_p_unsigned_char.getCPtr(pixels), width, height), true);
  }

  public RealtimeDataKCL process_bgra_frame(long timestamp, SWIGTYPE_p_unsigned_char pixels, int width, int height) {
    return new RealtimeDataKCL(KCLJNI.PipelineKCL_process_bgra_frame(swigCPtr, this, timestamp, SWIGTYPE_p_unsigned_char.getCPtr(pixels), width, height), true);
  }

  public FullMeasurementKCL finish(boolean is_successfully_completed) {
    // The completion flag is handed straight to native code, and the returned measurement is owned
    // by the new wrapper.
    return new FullMeasurementKCL(KCLJNI.PipelineKCL_finish__SWIG_0(swigCPtr, this, is_successfully_completed), true);
  }

  public FullMeasurementKCL finish() {
    // Calls a separate native entry point that takes no completion flag.
    return new FullMeasurementKCL(KCLJNI.PipelineKCL_finish__SWIG_1(swigCPtr, this), true);
  }

}
