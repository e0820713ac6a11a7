/*
 * Holds a native accelerometer record behind a long pointer and exposes its time unit, time vector
 * and x, y and z integer acceleration vectors through KCLJNI calls that take swigCPtr plus this.
 * No sample data lives in Java fields. The public constructor creates a native record and owns it,
 * and delete releases it at most once, whether it is called directly or from finalize.
 */
package de.garlavio.sdk.headless.kcl.generated;

import java.math.BigInteger;

public class AccelerometerData {
  private transient long swigCPtr;
  /**
   * Only when this is true does delete call KCLJNI.delete_AccelerometerData, so wrappers made with
   * false never release their pointer.
   */
  protected transient boolean swigCMemOwn;

  protected AccelerometerData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(AccelerometerData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          // The flag is cleared first and swigCPtr is then set to 0, so any later delete call
          // finds nothing to release.
          swigCMemOwn = false;
          KCLJNI.delete_AccelerometerData(swigCPtr);
        }
        swigCPtr = 0;
      }
  }

  public void setTime_unit(BigInteger value) {
    KCLJNI.AccelerometerData_time_unit_set(swigCPtr, this, value);
  }

  public BigInteger getTime_unit() {
    return KCLJNI.AccelerometerData_time_unit_get(swigCPtr, this);
  }

  public void setTime(BigIntegerVector value) {
    KCLJNI.AccelerometerData_time_set(swigCPtr, this, BigIntegerVector.getCPtr(value), value);
  }

  public BigIntegerVector getTime() {
    long cPtr = KCLJNI.AccelerometerData_time_get(swigCPtr, this);
    // A zero pointer maps to null. Otherwise the wrapper is built with ownership false, so its
    // delete never calls delete_BigIntegerVector.
    return (cPtr == 0) ? null : new BigIntegerVector(cPtr, false);
  }

  public void setX_acceleration(IntVector value) {
    KCLJNI.AccelerometerData_x_acceleration_set(swigCPtr, this, IntVector.getCPtr(value), value);
  }

  public IntVector getX_acceleration() {
    long cPtr = KCLJNI.AccelerometerData_x_acceleration_get(swigCPtr, this);
    return (cPtr == 0) ? null : new IntVector(cPtr, false);
  }

  public void setY_acceleration(IntVector value) {
    KCLJNI.AccelerometerData_y_acceleration_set(swigCPtr, this, IntVector.getCPtr(value), value);
  }

  public IntVector getY_acceleration() {
    long cPtr = KCLJNI.AccelerometerData_y_acceleration_get(swigCPtr, this);
    return (cPtr == 0) ? null : new IntVector(cPtr, false);
  }

  public void setZ_acceleration(IntVector value) {
    KCLJNI.AccelerometerData_z_acceleration_set(swigCPtr, this, IntVector.getCPtr(value), value);
  }

  public IntVector getZ_acceleration() {
    long cPtr = KCLJNI.AccelerometerData_z_acceleration_get(swigCPtr, this);
    return (cPtr == 0) ? null : new IntVector(cPtr, false);
  }

  public boolean empty() {
    return KCLJNI.AccelerometerData_empty(swigCPtr, this);
  }

  public AccelerometerData() {
    this(KCLJNI.new_AccelerometerData(), true);
  }

}
