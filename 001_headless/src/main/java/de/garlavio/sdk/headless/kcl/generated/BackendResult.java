/*
 * Wraps a native result of a backend call, holding a status code, a description, a token and a
 * session id, each read and written through KCLJNI. The constructors and the three success
 * factories each create a native result owned by the returned wrapper. isSuccess is answered by
 * native code, not on the Java side. The nested Code type turns native status ints into shared
 * Java constants and back.
 */
package de.garlavio.sdk.headless.kcl.generated;

public class BackendResult {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected BackendResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BackendResult obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          KCLJNI.delete_BackendResult(swigCPtr);
        }
        swigCPtr = 0;
      }
  }

  /**
   * A null code throws NullPointerException before the native call, because swigValue is read from
   * it.
   */
  public BackendResult(BackendResult.Code code, String description, String garlavio_token, String session_id) {
    this(KCLJNI.new_BackendResult__SWIG_0(code.swigValue(), description, garlavio_token, session_id), true);
  }

  public BackendResult(BackendResult.Code code, String description) {
    this(KCLJNI.new_BackendResult__SWIG_1(code.swigValue(), description), true);
  }

  /**
   * The three success overloads differ only in how many of the token and session id they pass, and
   * each returns a new owning wrapper.
   */
  public static BackendResult success(String garlavio_token, String session_id) {
    return new BackendResult(KCLJNI.BackendResult_success__SWIG_0(garlavio_token, session_id), true);
  }

  public static BackendResult success(String garlavio_token) {
    return new BackendResult(KCLJNI.BackendResult_success__SWIG_1(garlavio_token), true);
  }

  public static BackendResult success() {
    return new BackendResult(KCLJNI.BackendResult_success__SWIG_2(), true);
  }

  public boolean isSuccess() {
    return KCLJNI.BackendResult_isSuccess(swigCPtr, this);
  }

  public void setCode(BackendResult.Code value) {
    KCLJNI.BackendResult_code_set(swigCPtr, this, value.swigValue());
  }

  public BackendResult.Code getCode() {
    // The stored int must match one of the eleven Code constants, or swigToEnum throws
    // IllegalArgumentException.
    return BackendResult.Code.swigToEnum(KCLJNI.BackendResult_code_get(swigCPtr, this));
  }

  public void setDescription(String value) {
    KCLJNI.BackendResult_description_set(swigCPtr, this, value);
  }

  public String getDescription() {
    return KCLJNI.BackendResult_description_get(swigCPtr, this);
  }

  public void setGarlavio_token(String value) {
    KCLJNI.BackendResult_garlavio_token_set(swigCPtr, this, value);
  }

  public String getGarlavio_token() {
    return KCLJNI.BackendResult_garlavio_token_get(swigCPtr, this);
  }

  public void setSession_id(String value) {
    KCLJNI.BackendResult_session_id_set(swigCPtr, this, value);
  }

  public String getSession_id() {
    return KCLJNI.BackendResult_session_id_get(swigCPtr, this);
  }


  public static final class Code {
    /**
     * Only SUCCESS takes its value from the native side. Every later constant uses the
     * one-argument constructor and counts up from it.
     */
    public static final BackendResult.Code SUCCESS = new BackendResult.Code("SUCCESS", KCLJNI.BackendResult_Code_SUCCESS_get());
    /**
     * If SUCCESS were 0, GENERIC would be 1, ACCOUNT_NOT_FOUND 2, and so on up to INVALID_ARGUMENT
     * at 10, matching their array positions.
     */
    public static final BackendResult.Code GENERIC = new BackendResult.Code("GENERIC");
    public static final BackendResult.Code ACCOUNT_NOT_FOUND = new BackendResult.Code("ACCOUNT_NOT_FOUND");
    public static final BackendResult.Code INVALID_PARTNER_TOKEN = new BackendResult.Code("INVALID_PARTNER_TOKEN");
    public static final BackendResult.Code EXPIRED_PARTNER_TOKEN = new BackendResult.Code("EXPIRED_PARTNER_TOKEN");
    public static final BackendResult.Code EXPIRED_GARLAVIO_TOKEN = new BackendResult.Code("EXPIRED_GARLAVIO_TOKEN");
    public static final BackendResult.Code INVALID_JSON = new BackendResult.Code("INVALID_JSON");
    public static final BackendResult.Code INVALID_FILE_UPLOAD = new BackendResult.Code("INVALID_FILE_UPLOAD");
    public static final BackendResult.Code CONNECTION_DROPPED = new BackendResult.Code("CONNECTION_DROPPED");
    public static final BackendResult.Code DUPLICATE = new BackendResult.Code("DUPLICATE");
    public static final BackendResult.Code INVALID_ARGUMENT = new BackendResult.Code("INVALID_ARGUMENT");

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    /**
     * Under that numbering the first test returns in one step, so swigToEnum(3) gives
     * INVALID_PARTNER_TOKEN. Otherwise the loop scans all eleven entries, and an unknown int
     * throws.
     */
    public static BackendResult.Code swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + BackendResult.Code.class + " with value " + swigValue);
    }

    /**
     * Takes swigNext, which the previous constructor left at the prior value plus one, and then
     * advances it.
     */
    private Code(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private Code(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private Code(String swigName, BackendResult.Code swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    /**
     * The order here must follow the declarations above, so that index and value line up for the
     * fast path in swigToEnum.
     */
    private static BackendResult.Code[] swigValues = { SUCCESS, GENERIC, ACCOUNT_NOT_FOUND, INVALID_PARTNER_TOKEN, EXPIRED_PARTNER_TOKEN, EXPIRED_GARLAVIO_TOKEN, INVALID_JSON, INVALID_FILE_UPLOAD, CONNECTION_DROPPED, DUPLICATE, INVALID_ARGUMENT };
    /**
     * Runs after all the constants are built, so resetting to 0 does not disturb the values they
     * already hold.
     */
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

}
