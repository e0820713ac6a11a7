/*
 * Wraps a native backend client built from either a URL string or a native HTTP client handle.
 * Login, anonymous login and sync requests are forwarded to it through KCLJNI. Each request
 * returns a new BackendResult that owns its native result, so the caller's wrapper releases that
 * result on delete or finalize.
 */
package de.garlavio.sdk.headless.kcl.generated;

public class BackendKCL {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected BackendKCL(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BackendKCL obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          KCLJNI.delete_BackendKCL(swigCPtr);
        }
        swigCPtr = 0;
      }
  }

  public BackendKCL(String url) {
    this(KCLJNI.new_BackendKCL__SWIG_0(url), true);
  }

  /**
   * The handle's pointer is read with getCPtr, so a null handle is passed on as 0.
   */
  public BackendKCL(SWIGTYPE_p_std__shared_ptrT_KCL__HTTPClientInterface_t client_ptr) {
    this(KCLJNI.new_BackendKCL__SWIG_1(SWIGTYPE_p_std__shared_ptrT_KCL__HTTPClientInterface_t.getCPtr(client_ptr)), true);
  }

  public BackendResult login_subject(String sdk_key, String instance_id, String partner_name, String partner_token) {
    // Ownership true means the returned result is released by its own delete, separately from this
    // client.
    return new BackendResult(KCLJNI.BackendKCL_login_subject(swigCPtr, this, sdk_key, instance_id, partner_name, partner_token), true);
  }

  public BackendResult login_anonymous_subject(String sdk_key, String instance_id, String partner_name) {
    return new BackendResult(KCLJNI.BackendKCL_login_anonymous_subject(swigCPtr, this, sdk_key, instance_id, partner_name), true);
  }

  public BackendResult sync(String path, String sdk_key, String instance_id, String partner_name, String session_id, String garlavio_token) {
    return new BackendResult(KCLJNI.BackendKCL_sync(swigCPtr, this, path, sdk_key, instance_id, partner_name, session_id, garlavio_token), true);
  }

  public int number_of_files_to_sync() {
    return KCLJNI.BackendKCL_number_of_files_to_sync(swigCPtr, this);
  }

}
