/*
 * Keeps a store of measurements opened from a path, extending FileBase. It appends MeasurementKCL
 * records and returns them by measurement type, optionally bounded by begin and end, or only the
 * most recent. Each result comes back in a new owned MeasurementVector.
 */
package de.garlavio.sdk.headless.kcl.generated;

import java.math.BigInteger;

public class HistoryStorage extends FileBase {
  private transient long swigCPtr;

  protected HistoryStorage(long cPtr, boolean cMemoryOwn) {
    // The base class gets the address converted by HistoryStorage_SWIGUpcast, while swigCPtr keeps
    // the unconverted one for this class's own calls.
    super(KCLJNI.HistoryStorage_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(HistoryStorage obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native store only if the inherited swigCMemOwn flag is set, clearing it first, then
   * lets FileBase.delete drop its own address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        KCLJNI.delete_HistoryStorage(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public HistoryStorage(String path) {
    this(KCLJNI.new_HistoryStorage(path), true);
  }

  public static String file_name(String path) {
    return KCLJNI.HistoryStorage_file_name(path);
  }

  public void append(MeasurementKCL arg0) {
    KCLJNI.HistoryStorage_append(swigCPtr, this, MeasurementKCL.getCPtr(arg0), arg0);
  }

  public boolean last_measurement_longer_ago_than(MeasurementTypeKCL t, int seconds) {
    return KCLJNI.HistoryStorage_last_measurement_longer_ago_than(swigCPtr, this, t.swigValue(), seconds);
  }

  /**
   * Each get result is wrapped with ownership true, so the caller frees the native vector through
   * delete or finalization.
   */
  public MeasurementVector get(MeasurementTypeKCL t, BigInteger begin, BigInteger end) {
    return new MeasurementVector(KCLJNI.HistoryStorage_get__SWIG_0(swigCPtr, this, t.swigValue(), begin, end), true);
  }

  public MeasurementVector get(MeasurementTypeKCL t, BigInteger begin) {
    return new MeasurementVector(KCLJNI.HistoryStorage_get__SWIG_1(swigCPtr, this, t.swigValue(), begin), true);
  }

  public MeasurementVector get(MeasurementTypeKCL t) {
    return new MeasurementVector(KCLJNI.HistoryStorage_get__SWIG_2(swigCPtr, this, t.swigValue()), true);
  }

  public MeasurementVector get_most_recent(MeasurementTypeKCL t) {
    return new MeasurementVector(KCLJNI.HistoryStorage_get_most_recent(swigCPtr, this, t.swigValue()), true);
  }

}
