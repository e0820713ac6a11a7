/*
 * Binds a native file-backed store for one measurement, built either from a directory path plus
 * instance and measurement IDs or from a file name. Full measurements, phone data and
 * questionnaire answers are written through the save overloads, and a full measurement is loaded
 * back with read().
 */
package de.garlavio.sdk.headless.kcl.generated;

public class MeasurementStorage extends FileBase {
  private transient long swigCPtr;

  /**
   * Passes the pointer converted to its FileBase view up to the base class, while keeping the
   * derived pointer for the calls below.
   */
  protected MeasurementStorage(long cPtr, boolean cMemoryOwn) {
    super(KCLJNI.MeasurementStorage_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MeasurementStorage obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clears ownership before the native free and then zeroes the pointer, so repeated calls free
   * nothing more. super.delete() then runs with the flag already cleared.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        KCLJNI.delete_MeasurementStorage(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public MeasurementStorage(String path, CppUUID instance_id, CppUUID measurement_id) {
    this(KCLJNI.new_MeasurementStorage__SWIG_0(path, CppUUID.getCPtr(instance_id), instance_id, CppUUID.getCPtr(measurement_id), measurement_id), true);
  }

  public MeasurementStorage(String file_name) {
    this(KCLJNI.new_MeasurementStorage__SWIG_1(file_name), true);
  }

  public static String file_name(String path, CppUUID instance_id, CppUUID measurement_id) {
    return KCLJNI.MeasurementStorage_file_name(path, CppUUID.getCPtr(instance_id), instance_id, CppUUID.getCPtr(measurement_id), measurement_id);
  }

  public void save(FullMeasurementKCL fullMeasurement) {
    KCLJNI.MeasurementStorage_save__SWIG_0(swigCPtr, this, FullMeasurementKCL.getCPtr(fullMeasurement), fullMeasurement);
  }

  public void save(PhoneData phoneData) {
    KCLJNI.MeasurementStorage_save__SWIG_1(swigCPtr, this, PhoneData.getCPtr(phoneData), phoneData);
  }

  public void save(PostMeasurementQuestionnaireAnswersKCL answers) {
    KCLJNI.MeasurementStorage_save__SWIG_2(swigCPtr, this, PostMeasurementQuestionnaireAnswersKCL.getCPtr(answers), answers);
  }

  /**
   * The result owns its native record, so the caller releases it with delete() or leaves it to
   * finalize().
   */
  public FullMeasurementKCL read() {
    return new FullMeasurementKCL(KCLJNI.MeasurementStorage_read(swigCPtr, this), true);
  }

}
