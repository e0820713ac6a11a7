/*
 * Wraps a native PPG record so Java code can read and write its fields: a time unit, a pixel
 * count, two timestamp series, red, green and blue sum series, and a finger series. Each accessor
 * passes the stored native address and this wrapper to KCLJNI. The vector getters return wrappers
 * that do not own their memory. The public constructor creates and owns a new native record, which
 * delete or finalize releases once.
 */
package de.garlavio.sdk.headless.kcl.generated;

public class PPGData {
  /**
   * Native address of the record. It is 0 after delete, and every accessor then passes 0 to
   * KCLJNI.
   */
  private transient long swigCPtr;
  /**
   * True when this wrapper must free the native record. The protected constructor lets callers set
   * it false for records the wrapper does not own.
   */
  protected transient boolean swigCMemOwn;

  protected PPGData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PPGData obj) {
    // A null wrapper maps to address 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Clearing the flag before the native delete and zeroing the address afterwards make any
    // second call, from user code or from finalize, do nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        KCLJNI.delete_PPGData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setTime_unit(java.math.BigInteger value) {
    KCLJNI.PPGData_time_unit_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getTime_unit() {
    return KCLJNI.PPGData_time_unit_get(swigCPtr, this);
  }

  public void setNum_pixels(long value) {
    KCLJNI.PPGData_num_pixels_set(swigCPtr, this, value);
  }

  public long getNum_pixels() {
    return KCLJNI.PPGData_num_pixels_get(swigCPtr, this);
  }

  public void setTime(BigIntegerVector value) {
    // Passing the Java vector along with its address keeps it reachable for the duration of the
    // native call.
    KCLJNI.PPGData_time_set(swigCPtr, this, BigIntegerVector.getCPtr(value), value);
  }

  public BigIntegerVector getTime() {
    // The vector wrapper is created with ownership off, so deleting it frees nothing. This record
    // must stay alive while the vector is used.
    long cPtr = KCLJNI.PPGData_time_get(swigCPtr, this);
    return (cPtr == 0) ? null : new BigIntegerVector(cPtr, false);
  }

  public void setAcc_time(BigIntegerVector value) {
    KCLJNI.PPGData_acc_time_set(swigCPtr, this, BigIntegerVector.getCPtr(value), value);
  }

  public BigIntegerVector getAcc_time() {
    long cPtr = KCLJNI.PPGData_acc_time_get(swigCPtr, this);
    return (cPtr == 0) ? null : new BigIntegerVector(cPtr, false);
  }

  public void setSum_red(LongVector value) {
    KCLJNI.PPGData_sum_red_set(swigCPtr, this, LongVector.getCPtr(value), value);
  }

  public LongVector getSum_red() {
    long cPtr = KCLJNI.PPGData_sum_red_get(swigCPtr, this);
    return (cPtr == 0) ? null : new LongVector(cPtr, false);
  }

  public void setSum_green(LongVector value) {
    KCLJNI.PPGData_sum_green_set(swigCPtr, this, LongVector.getCPtr(value), value);
  }

  public LongVector getSum_green() {
    long cPtr = KCLJNI.PPGData_sum_green_get(swigCPtr, this);
    return (cPtr == 0) ? null : new LongVector(cPtr, false);
  }

  public void setSum_blue(LongVector value) {
    KCLJNI.PPGData_sum_blue_set(swigCPtr, this, LongVector.getCPtr(value), value);
  }

  public LongVector getSum_blue() {
    long cPtr = KCLJNI.PPGData_sum_blue_get(swigCPtr, this);
    return (cPtr == 0) ? null : new LongVector(cPtr, false);
  }

  public void setFinger(UnsignedShortVector value) {
    KCLJNI.PPGData_finger_set(swigCPtr, this, UnsignedShortVector.getCPtr(value), value);
  }

  public UnsignedShortVector getFinger() {
    long cPtr = KCLJNI.PPGData_finger_get(swigCPtr, this);
    return (cPtr == 0) ? null : new UnsignedShortVector(cPtr, false);
  }

  public boolean empty() {
    return KCLJNI.PPGData_empty(swigCPtr, this);
  }

  public PPGData() {
    // Owns the record it creates, so delete frees it.
    this(KCLJNI.new_PPGData(), true);
  }

}
