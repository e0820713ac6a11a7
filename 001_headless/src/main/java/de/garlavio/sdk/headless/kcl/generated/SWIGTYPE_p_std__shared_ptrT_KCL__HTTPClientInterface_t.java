/*
 * Holds a bare native address as an opaque handle; it owns nothing and has no delete, the boolean
 * constructor argument is ignored, and getCPtr maps null to 0.
 */
package de.garlavio.sdk.headless.kcl.generated;

public class SWIGTYPE_p_std__shared_ptrT_KCL__HTTPClientInterface_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__shared_ptrT_KCL__HTTPClientInterface_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__shared_ptrT_KCL__HTTPClientInterface_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__shared_ptrT_KCL__HTTPClientInterface_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
