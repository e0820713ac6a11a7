/*
 * Wraps a native metadata record holding measurement, instance and baseline IDs plus a measurement
 * type, and is the base class of MeasurementKCL. The ID getters return non-owning CppUUID
 * wrappers, or null for a 0 pointer. The type crosses the boundary as the integer carried by a
 * MeasurementTypeKCL constant.
 */
package de.garlavio.sdk.headless.kcl.generated;

public class Metadata {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Metadata(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Yields 0 for null, and that 0 is the pointer sent to native setters when they are given a null
   * wrapper.
   */
  protected static long getCPtr(Metadata obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        KCLJNI.delete_Metadata(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setMeasurement_id(CppUUID value) {
    KCLJNI.Metadata_measurement_id_set(swigCPtr, this, CppUUID.getCPtr(value), value);
  }

  public CppUUID getMeasurement_id() {
    long cPtr = KCLJNI.Metadata_measurement_id_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CppUUID(cPtr, false);
  }

  public void setInstance_id(CppUUID value) {
    KCLJNI.Metadata_instance_id_set(swigCPtr, this, CppUUID.getCPtr(value), value);
  }

  public CppUUID getInstance_id() {
    long cPtr = KCLJNI.Metadata_instance_id_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CppUUID(cPtr, false);
  }

  public void setBaseline_id(CppUUID value) {
    KCLJNI.Metadata_baseline_id_set(swigCPtr, this, CppUUID.getCPtr(value), value);
  }

  public CppUUID getBaseline_id() {
    long cPtr = KCLJNI.Metadata_baseline_id_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CppUUID(cPtr, false);
  }

  /**
   * A null value throws NullPointerException before any native call.
   */
  public void setType(MeasurementTypeKCL value) {
    KCLJNI.Metadata_type_set(swigCPtr, this, value.swigValue());
  }

  /**
   * Throws IllegalArgumentException if the native field holds an integer that matches no
   * MeasurementTypeKCL constant.
   */
  public MeasurementTypeKCL getType() {
    return MeasurementTypeKCL.swigToEnum(KCLJNI.Metadata_type_get(swigCPtr, this));
  }

  public Metadata() {
    this(KCLJNI.new_Metadata(), true);
  }

}
