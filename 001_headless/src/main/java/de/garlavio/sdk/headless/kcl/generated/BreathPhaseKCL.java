/*
 * Maps the four native breath phase values to shared Java constants, reading each int from KCLJNI
 * when the class loads. swigValue gives the int for native calls, toString gives the name, and
 * swigToEnum converts an int back to its constant.
 */
package de.garlavio.sdk.headless.kcl.generated;

public final class BreathPhaseKCL {
  public static final BreathPhaseKCL Inhale = new BreathPhaseKCL("Inhale", KCLJNI.BreathPhaseKCL_Inhale_get());
  public static final BreathPhaseKCL HoldInhaled = new BreathPhaseKCL("HoldInhaled", KCLJNI.BreathPhaseKCL_HoldInhaled_get());
  public static final BreathPhaseKCL Exhale = new BreathPhaseKCL("Exhale", KCLJNI.BreathPhaseKCL_Exhale_get());
  public static final BreathPhaseKCL HoldExhaled = new BreathPhaseKCL("HoldExhaled", KCLJNI.BreathPhaseKCL_HoldExhaled_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Index lookup serves values 0 to 3 when each sits at its own position. Any other int is
   * searched linearly, and if it is absent the method throws IllegalArgumentException.
   */
  public static BreathPhaseKCL swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + BreathPhaseKCL.class + " with value " + swigValue);
  }

  private BreathPhaseKCL(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private BreathPhaseKCL(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private BreathPhaseKCL(String swigName, BreathPhaseKCL swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Must stay after the four constants, or it would capture nulls because static fields initialise
   * in textual order.
   */
  private static BreathPhaseKCL[] swigValues = { Inhale, HoldInhaled, Exhale, HoldExhaled };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
