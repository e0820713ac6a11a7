/*
 * Mirrors a native enumeration of three measurement kinds as a class whose constants read their
 * integer values from the native side when the class loads. swigToEnum turns a stored integer back
 * into its constant, which is how Metadata.getType() reads the type field.
 */
package de.garlavio.sdk.headless.kcl.generated;

public final class MeasurementTypeKCL {
  public final static MeasurementTypeKCL Regular = new MeasurementTypeKCL("Regular", KCLJNI.MeasurementTypeKCL_Regular_get());
  public final static MeasurementTypeKCL BiofeedbackBaseline = new MeasurementTypeKCL("BiofeedbackBaseline", KCLJNI.MeasurementTypeKCL_BiofeedbackBaseline_get());
  public final static MeasurementTypeKCL BiofeedbackPaced = new MeasurementTypeKCL("BiofeedbackPaced", KCLJNI.MeasurementTypeKCL_BiofeedbackPaced_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the value as an array index first and accepts it only if that slot holds the same value.
   * Otherwise it scans every constant and throws IllegalArgumentException if none matches, for
   * example for -1.
   */
  public static MeasurementTypeKCL swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + MeasurementTypeKCL.class + " with value " + swigValue);
  }

  private MeasurementTypeKCL(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private MeasurementTypeKCL(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private MeasurementTypeKCL(String swigName, MeasurementTypeKCL swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Must stay below the constants, because static fields initialize in textual order and an
   * earlier array would be filled with nulls.
   */
  private static MeasurementTypeKCL[] swigValues = { Regular, BiofeedbackBaseline, BiofeedbackPaced };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
