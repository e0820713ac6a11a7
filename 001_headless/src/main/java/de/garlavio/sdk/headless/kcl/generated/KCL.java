/*
 * Gathers static helpers that call KCLJNI directly. They cover a raw byte array that is created,
 * read, written and freed by hand; a log-level setting; a percentage comparing a baseline and an
 * exercise measurement; and a shared zero UUID.
 */
package de.garlavio.sdk.headless.kcl.generated;

public class KCL implements KCLConstants {
  /**
   * The wrapper is made with ownership false, so nothing is freed automatically: the array lives
   * until delete_byte_array is called. A zero address gives null.
   */
  public static SWIGTYPE_p_signed_char new_byte_array(int nelements) {
    long cPtr = KCLJNI.new_byte_array(nelements);
    return (cPtr == 0) ? null : new SWIGTYPE_p_signed_char(cPtr, false);
  }

  public static void delete_byte_array(SWIGTYPE_p_signed_char ary) {
    KCLJNI.delete_byte_array(SWIGTYPE_p_signed_char.getCPtr(ary));
  }

  public static byte byte_array_getitem(SWIGTYPE_p_signed_char ary, int index) {
    return KCLJNI.byte_array_getitem(SWIGTYPE_p_signed_char.getCPtr(ary), index);
  }

  public static void byte_array_setitem(SWIGTYPE_p_signed_char ary, int index, byte value) {
    KCLJNI.byte_array_setitem(SWIGTYPE_p_signed_char.getCPtr(ary), index, value);
  }

  public static void cppdsp_set_log_level(int level) {
    KCLJNI.cppdsp_set_log_level(level);
  }

  public static double hrv_range_improvement_percentage(MeasurementKCL baseline, MeasurementKCL exercise) {
    return KCLJNI.hrv_range_improvement_percentage(MeasurementKCL.getCPtr(baseline), baseline, MeasurementKCL.getCPtr(exercise), exercise);
  }

  public static CppUUID getZero_uuid() {
    long cPtr = KCLJNI.zero_uuid_get();
    return (cPtr == 0) ? null : new CppUUID(cPtr, false);
  }

}
