/*
 * Mirrors a native log-level enumeration as seven Java constants, each holding a name and the int
 * value fetched from KCLJNI. swigToEnum turns an int back into the matching constant.
 */
package de.garlavio.sdk.headless.kcl.generated;

public final class LogLevel {
  public final static LogLevel trace = new LogLevel("trace", KCLJNI.LogLevel_trace_get());
  public final static LogLevel debug = new LogLevel("debug", KCLJNI.LogLevel_debug_get());
  public final static LogLevel info = new LogLevel("info", KCLJNI.LogLevel_info_get());
  public final static LogLevel warn = new LogLevel("warn", KCLJNI.LogLevel_warn_get());
  public final static LogLevel error = new LogLevel("error", KCLJNI.LogLevel_error_get());
  public final static LogLevel critical = new LogLevel("critical", KCLJNI.LogLevel_critical_get());
  public final static LogLevel off = new LogLevel("off", KCLJNI.LogLevel_off_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Returns the entry at index swigValue when its value equals that index. Otherwise it returns
   * the first entry with that value in declaration order, and throws IllegalArgumentException when
   * none matches.
   */
  public static LogLevel swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + LogLevel.class + " with value " + swigValue);
  }

  private LogLevel(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  private LogLevel(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private LogLevel(String swigName, LogLevel swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Declared after the seven constants so static initialization fills it with them rather than
   * with nulls; its order is the order the lookup scans.
   */
  private static LogLevel[] swigValues = { trace, debug, info, warn, error, critical, off };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
