/*
 * Wraps a native record of device and app details: manufacturer, model, OS version, app version,
 * time-zone name and an integer time-zone offset. Each field has a getter and a setter that
 * forward to KCLJNI with the stored address. The wrapper keeps that address and an ownership flag.
 * delete, called directly or from finalize, frees an owned record once and then zeroes the
 * address.
 */
package de.garlavio.sdk.headless.kcl.generated;

public class PhoneData {
  /**
   * Native address of the record. It is 0 once delete has run.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected PhoneData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PhoneData obj) {
    // A null wrapper maps to address 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Only a live address is released. The flag is cleared first, so the native delete runs at
    // most once.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        KCLJNI.delete_PhoneData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setManufacturer(String value) {
    KCLJNI.PhoneData_manufacturer_set(swigCPtr, this, value);
  }

  public String getManufacturer() {
    return KCLJNI.PhoneData_manufacturer_get(swigCPtr, this);
  }

  public void setModel(String value) {
    KCLJNI.PhoneData_model_set(swigCPtr, this, value);
  }

  public String getModel() {
    return KCLJNI.PhoneData_model_get(swigCPtr, this);
  }

  public void setOs_version(String value) {
    KCLJNI.PhoneData_os_version_set(swigCPtr, this, value);
  }

  public String getOs_version() {
    return KCLJNI.PhoneData_os_version_get(swigCPtr, this);
  }

  public void setApp_version(String value) {
    KCLJNI.PhoneData_app_version_set(swigCPtr, this, value);
  }

  public String getApp_version() {
    return KCLJNI.PhoneData_app_version_get(swigCPtr, this);
  }

  public void setTz_name(String value) {
    KCLJNI.PhoneData_tz_name_set(swigCPtr, this, value);
  }

  public String getTz_name() {
    return KCLJNI.PhoneData_tz_name_get(swigCPtr, this);
  }

  public void setTz_offs(int value) {
    KCLJNI.PhoneData_tz_offs_set(swigCPtr, this, value);
  }

  public int getTz_offs() {
    return KCLJNI.PhoneData_tz_offs_get(swigCPtr, this);
  }

  public boolean empty() {
    return KCLJNI.PhoneData_empty(swigCPtr, this);
  }

  public PhoneData() {
    // Creates and owns a fresh native record.
    this(KCLJNI.new_PhoneData(), true);
  }

}
