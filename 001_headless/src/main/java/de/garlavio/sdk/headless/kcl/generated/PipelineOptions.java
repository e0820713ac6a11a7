/*
 * Groups four native option blocks (recording, breathing, analysis and display) behind setters and
 * getters that forward to KCLJNI using the stored address. Getters build wrappers with ownership
 * off, so those wrappers free nothing when deleted and this options object must outlive them. An
 * options object made with the public constructor owns its native memory, which delete or finalize
 * releases once.
 */
package de.garlavio.sdk.headless.kcl.generated;

public class PipelineOptions {
  /**
   * Native address of the options object. It is 0 after delete.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected PipelineOptions(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PipelineOptions obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The flag is cleared before freeing and the address is zeroed after, so repeated calls do
    // nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        KCLJNI.delete_PipelineOptions(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setRecording(RecordingOptions value) {
    // Both the address and the Java wrapper are passed, so the argument stays reachable during the
    // native call.
    KCLJNI.PipelineOptions_recording_set(swigCPtr, this, RecordingOptions.getCPtr(value), value);
  }

  public RecordingOptions getRecording() {
    long cPtr = KCLJNI.PipelineOptions_recording_get(swigCPtr, this);
    // Address 0 from native code yields null rather than an empty wrapper.
    return (cPtr == 0) ? null : new RecordingOptions(cPtr, false);
  }

  public void setBreathing(BreathingOptionsKCL value) {
    KCLJNI.PipelineOptions_breathing_set(swigCPtr, this, BreathingOptionsKCL.getCPtr(value), value);
  }

  public BreathingOptionsKCL getBreathing() {
    long cPtr = KCLJNI.PipelineOptions_breathing_get(swigCPtr, this);
    return (cPtr == 0) ? null : new BreathingOptionsKCL(cPtr, false);
  }

  public void setAnalysis(AnalysisOptions value) {
    KCLJNI.PipelineOptions_analysis_set(swigCPtr, this, AnalysisOptions.getCPtr(value), value);
  }

  public AnalysisOptions getAnalysis() {
    long cPtr = KCLJNI.PipelineOptions_analysis_get(swigCPtr, this);
    return (cPtr == 0) ? null : new AnalysisOptions(cPtr, false);
  }

  public void setDisplay(DisplayOptions value) {
    KCLJNI.PipelineOptions_display_set(swigCPtr, this, DisplayOptions.getCPtr(value), value);
  }

  public DisplayOptions getDisplay() {
    long cPtr = KCLJNI.PipelineOptions_display_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DisplayOptions(cPtr, false);
  }

  public PipelineOptions() {
    // Creates and owns a fresh native options object.
    this(KCLJNI.new_PipelineOptions(), true);
  }

}
