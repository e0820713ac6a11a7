/*
 * Holds native answers to a post-measurement questionnaire: a timestamp, mood, physical state,
 * caffeine and nicotine intake, and a free-text comment. Enum-typed fields cross into native code
 * as plain integers. Setters send the chosen constant's swigValue, and getters map the returned
 * integer back through the nested class's swigToEnum. The nested Mood, Physical and Intake classes
 * are closed sets of constants whose numbers are fetched from KCLJNI when each class initializes,
 * so Java holds no fixed numbers for them. Native memory is owned when the public constructor
 * builds the record and is freed once by delete or finalize.
 */
package de.garlavio.sdk.headless.kcl.generated;

public class PostMeasurementQuestionnaireAnswersKCL {
  /**
   * Native address of the record. It becomes 0 after delete.
   */
  private transient long swigCPtr;
  /**
   * Whether delete should free the native record.
   */
  protected transient boolean swigCMemOwn;

  protected PostMeasurementQuestionnaireAnswersKCL(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PostMeasurementQuestionnaireAnswersKCL obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The flag is cleared before freeing and the address is zeroed afterwards, so repeat calls,
    // including the one from finalize, do nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        KCLJNI.delete_PostMeasurementQuestionnaireAnswersKCL(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setTimestamp(java.math.BigInteger value) {
    KCLJNI.PostMeasurementQuestionnaireAnswersKCL_timestamp_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getTimestamp() {
    return KCLJNI.PostMeasurementQuestionnaireAnswersKCL_timestamp_get(swigCPtr, this);
  }

  public void setMood(PostMeasurementQuestionnaireAnswersKCL.Mood value) {
    // A null value throws NullPointerException here, before any native call, because swigValue is
    // read from it.
    KCLJNI.PostMeasurementQuestionnaireAnswersKCL_mood_set(swigCPtr, this, value.swigValue());
  }

  public PostMeasurementQuestionnaireAnswersKCL.Mood getMood() {
    // If native storage holds an integer that matches no Mood constant, swigToEnum throws
    // IllegalArgumentException rather than returning null.
    return PostMeasurementQuestionnaireAnswersKCL.Mood.swigToEnum(KCLJNI.PostMeasurementQuestionnaireAnswersKCL_mood_get(swigCPtr, this));
  }

  public void setPhysical(PostMeasurementQuestionnaireAnswersKCL.Physical value) {
    KCLJNI.PostMeasurementQuestionnaireAnswersKCL_physical_set(swigCPtr, this, value.swigValue());
  }

  public PostMeasurementQuestionnaireAnswersKCL.Physical getPhysical() {
    // Uses Physical.swigToEnum, so an unmatched integer throws IllegalArgumentException in the
    // same way.
    return PostMeasurementQuestionnaireAnswersKCL.Physical.swigToEnum(KCLJNI.PostMeasurementQuestionnaireAnswersKCL_physical_get(swigCPtr, this));
  }

  public void setCaffeine(PostMeasurementQuestionnaireAnswersKCL.Intake value) {
    // Caffeine and nicotine share the Intake constant set, so the same values are valid for both.
    KCLJNI.PostMeasurementQuestionnaireAnswersKCL_caffeine_set(swigCPtr, this, value.swigValue());
  }

  public PostMeasurementQuestionnaireAnswersKCL.Intake getCaffeine() {
    return PostMeasurementQuestionnaireAnswersKCL.Intake.swigToEnum(KCLJNI.PostMeasurementQuestionnaireAnswersKCL_caffeine_get(swigCPtr, this));
  }

  public void setNicotine(PostMeasurementQuestionnaireAnswersKCL.Intake value) {
    KCLJNI.PostMeasurementQuestionnaireAnswersKCL_nicotine_set(swigCPtr, this, value.swigValue());
  }

  public PostMeasurementQuestionnaireAnswersKCL.Intake getNicotine() {
    return PostMeasurementQuestionnaireAnswersKCL.Intake.swigToEnum(KCLJNI.PostMeasurementQuestionnaireAnswersKCL_nicotine_get(swigCPtr, this));
  }

  public void setComment(String value) {
    KCLJNI.PostMeasurementQuestionnaireAnswersKCL_comment_set(swigCPtr, this, value);
  }

  public String getComment() {
    return KCLJNI.PostMeasurementQuestionnaireAnswersKCL_comment_get(swigCPtr, this);
  }

  public boolean empty() {
    return KCLJNI.PostMeasurementQuestionnaireAnswersKCL_empty(swigCPtr, this);
  }

  public PostMeasurementQuestionnaireAnswersKCL() {
    // Creates and owns a fresh native record.
    this(KCLJNI.new_PostMeasurementQuestionnaireAnswersKCL(), true);
  }

  /**
   * Closed set of mood constants. Instances are made only inside this class, and swigToEnum
   * returns these same objects, so == compares a getMood result with these fields correctly.
   */
  public final static class Mood {
    /**
     * Each constant's number comes from native code at class initialization. The name string is
     * used only by toString.
     */
    public final static PostMeasurementQuestionnaireAnswersKCL.Mood unknown = new PostMeasurementQuestionnaireAnswersKCL.Mood("unknown", KCLJNI.PostMeasurementQuestionnaireAnswersKCL_Mood_unknown_get());
    public final static PostMeasurementQuestionnaireAnswersKCL.Mood bad = new PostMeasurementQuestionnaireAnswersKCL.Mood("bad", KCLJNI.PostMeasurementQuestionnaireAnswersKCL_Mood_bad_get());
    public final static PostMeasurementQuestionnaireAnswersKCL.Mood okay = new PostMeasurementQuestionnaireAnswersKCL.Mood("okay", KCLJNI.PostMeasurementQuestionnaireAnswersKCL_Mood_okay_get());
    public final static PostMeasurementQuestionnaireAnswersKCL.Mood good = new PostMeasurementQuestionnaireAnswersKCL.Mood("good", KCLJNI.PostMeasurementQuestionnaireAnswersKCL_Mood_good_get());
    public final static PostMeasurementQuestionnaireAnswersKCL.Mood happy = new PostMeasurementQuestionnaireAnswersKCL.Mood("happy", KCLJNI.PostMeasurementQuestionnaireAnswersKCL_Mood_happy_get());

    /**
     * The integer that setMood sends to native code.
     */
    public final int swigValue() {
      return swigValue;
    }

    /**
     * Returns the Java-side name, not the native number.
     */
    public String toString() {
      return swigName;
    }

    /**
     * Fast path: when a constant's number equals its position in swigValues, the constant is found
     * by index. For example, if the numbers run 0 to 4, swigToEnum(3) returns swigValues[3]
     * directly. Otherwise, such as for negative or non-contiguous numbers, a linear scan compares
     * each constant, and a number that no constant carries throws.
     */
    public static PostMeasurementQuestionnaireAnswersKCL.Mood swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + PostMeasurementQuestionnaireAnswersKCL.Mood.class + " with value " + swigValue);
    }

    private Mood(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    /**
     * Stores the native number and moves swigNext one past it.
     */
    private Mood(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private Mood(String swigName, PostMeasurementQuestionnaireAnswersKCL.Mood swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    /**
     * Static fields initialize in textual order, so the constants above already exist when this
     * array is built. Its order decides which index the fast path in swigToEnum tries first.
     */
    private static PostMeasurementQuestionnaireAnswersKCL.Mood[] swigValues = { unknown, bad, okay, good, happy };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

  /**
   * Closed set of physical-state constants, built and looked up the same way as Mood.
   */
  public final static class Physical {
    /**
     * Numbers are read from native code when Physical initializes. The names are only for
     * toString.
     */
    public final static PostMeasurementQuestionnaireAnswersKCL.Physical unknown = new PostMeasurementQuestionnaireAnswersKCL.Physical("unknown", KCLJNI.PostMeasurementQuestionnaireAnswersKCL_Physical_unknown_get());
    public final static PostMeasurementQuestionnaireAnswersKCL.Physical sick = new PostMeasurementQuestionnaireAnswersKCL.Physical("sick", KCLJNI.PostMeasurementQuestionnaireAnswersKCL_Physical_sick_get());
    public final static PostMeasurementQuestionnaireAnswersKCL.Physical tense = new PostMeasurementQuestionnaireAnswersKCL.Physical("tense", KCLJNI.PostMeasurementQuestionnaireAnswersKCL_Physical_tense_get());
    public final static PostMeasurementQuestionnaireAnswersKCL.Physical tired = new PostMeasurementQuestionnaireAnswersKCL.Physical("tired", KCLJNI.PostMeasurementQuestionnaireAnswersKCL_Physical_tired_get());
    public final static PostMeasurementQuestionnaireAnswersKCL.Physical great = new PostMeasurementQuestionnaireAnswersKCL.Physical("great", KCLJNI.PostMeasurementQuestionnaireAnswersKCL_Physical_great_get());

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    /**
     * Same index-then-scan lookup as Mood. A number that no constant carries throws
     * IllegalArgumentException.
     */
    public static PostMeasurementQuestionnaireAnswersKCL.Physical swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + PostMeasurementQuestionnaireAnswersKCL.Physical.class + " with value " + swigValue);
    }

    private Physical(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private Physical(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private Physical(String swigName, PostMeasurementQuestionnaireAnswersKCL.Physical swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    /**
     * The fast path in swigToEnum checks numbers against the positions in this array.
     */
    private static PostMeasurementQuestionnaireAnswersKCL.Physical[] swigValues = { unknown, sick, tense, tired, great };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

  /**
   * Closed set of four intake answers, used by both the caffeine and nicotine fields.
   */
  public final static class Intake {
    /**
     * Each constant takes its number from native code, so Java comparisons must go through these
     * objects, not literal integers.
     */
    public final static PostMeasurementQuestionnaireAnswersKCL.Intake unknown = new PostMeasurementQuestionnaireAnswersKCL.Intake("unknown", KCLJNI.PostMeasurementQuestionnaireAnswersKCL_Intake_unknown_get());
    public final static PostMeasurementQuestionnaireAnswersKCL.Intake never = new PostMeasurementQuestionnaireAnswersKCL.Intake("never", KCLJNI.PostMeasurementQuestionnaireAnswersKCL_Intake_never_get());
    public final static PostMeasurementQuestionnaireAnswersKCL.Intake no = new PostMeasurementQuestionnaireAnswersKCL.Intake("no", KCLJNI.PostMeasurementQuestionnaireAnswersKCL_Intake_no_get());
    public final static PostMeasurementQuestionnaireAnswersKCL.Intake yes = new PostMeasurementQuestionnaireAnswersKCL.Intake("yes", KCLJNI.PostMeasurementQuestionnaireAnswersKCL_Intake_yes_get());

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    /**
     * With four constants, any number outside 0 to 3 skips the fast path and goes to the scan. For
     * example, swigToEnum(7) scans all four constants and throws if none carries 7.
     */
    public static PostMeasurementQuestionnaireAnswersKCL.Intake swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + PostMeasurementQuestionnaireAnswersKCL.Intake.class + " with value " + swigValue);
    }

    private Intake(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private Intake(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private Intake(String swigName, PostMeasurementQuestionnaireAnswersKCL.Intake swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    /**
     * Listed in declaration order. A constant whose native number differs from its position is
     * still found by the scan.
     */
    private static PostMeasurementQuestionnaireAnswersKCL.Intake[] swigValues = { unknown, never, no, yes };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

}
