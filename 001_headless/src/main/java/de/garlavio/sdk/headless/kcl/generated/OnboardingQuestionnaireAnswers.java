/*
 * Wraps a native record of onboarding answers: timestamp, sex, birth year, height in centimetres
 * and weight in kilograms. Every accessor forwards the stored pointer to KCLJNI. The nested Sex
 * class maps the sex field between its native integer and four Java constants. Records are created
 * by the public constructor, filled through setters, and appended to and fetched from OBQAStorage.
 */
package de.garlavio.sdk.headless.kcl.generated;

public class OnboardingQuestionnaireAnswers {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * cMemoryOwn decides whether delete() frees the native record. OBQAStorage.get_newest() passes
   * true.
   */
  protected OnboardingQuestionnaireAnswers(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(OnboardingQuestionnaireAnswers obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clears the ownership flag before freeing and zeroes the pointer afterwards. Repeated calls,
   * including the one from finalize(), therefore free the record at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        KCLJNI.delete_OnboardingQuestionnaireAnswers(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setTimestamp(java.math.BigInteger value) {
    KCLJNI.OnboardingQuestionnaireAnswers_timestamp_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getTimestamp() {
    return KCLJNI.OnboardingQuestionnaireAnswers_timestamp_get(swigCPtr, this);
  }

  /**
   * value.swigValue() throws NullPointerException for a null Sex before the native call is made.
   */
  public void setSex(OnboardingQuestionnaireAnswers.Sex value) {
    KCLJNI.OnboardingQuestionnaireAnswers_sex_set(swigCPtr, this, value.swigValue());
  }

  /**
   * Throws IllegalArgumentException when the stored integer matches none of the four constants.
   */
  public OnboardingQuestionnaireAnswers.Sex getSex() {
    return OnboardingQuestionnaireAnswers.Sex.swigToEnum(KCLJNI.OnboardingQuestionnaireAnswers_sex_get(swigCPtr, this));
  }

  public void setBirth_year(int value) {
    KCLJNI.OnboardingQuestionnaireAnswers_birth_year_set(swigCPtr, this, value);
  }

  public int getBirth_year() {
    return KCLJNI.OnboardingQuestionnaireAnswers_birth_year_get(swigCPtr, this);
  }

  public void setHeight_cm(double value) {
    KCLJNI.OnboardingQuestionnaireAnswers_height_cm_set(swigCPtr, this, value);
  }

  public double getHeight_cm() {
    return KCLJNI.OnboardingQuestionnaireAnswers_height_cm_get(swigCPtr, this);
  }

  public void setWeight_kg(double value) {
    KCLJNI.OnboardingQuestionnaireAnswers_weight_kg_set(swigCPtr, this, value);
  }

  public double getWeight_kg() {
    return KCLJNI.OnboardingQuestionnaireAnswers_weight_kg_get(swigCPtr, this);
  }

  /**
   * The emptiness test is made natively, and this wrapper adds no rule of its own.
   */
  public boolean empty() {
    return KCLJNI.OnboardingQuestionnaireAnswers_empty(swigCPtr, this);
  }

  public OnboardingQuestionnaireAnswers() {
    this(KCLJNI.new_OnboardingQuestionnaireAnswers(), true);
  }

  /**
   * Class-based enumeration whose four constants take their integer values from the native side
   * when the class loads.
   */
  public final static class Sex {
    public final static OnboardingQuestionnaireAnswers.Sex unknown = new OnboardingQuestionnaireAnswers.Sex("unknown", KCLJNI.OnboardingQuestionnaireAnswers_Sex_unknown_get());
    public final static OnboardingQuestionnaireAnswers.Sex male = new OnboardingQuestionnaireAnswers.Sex("male", KCLJNI.OnboardingQuestionnaireAnswers_Sex_male_get());
    public final static OnboardingQuestionnaireAnswers.Sex female = new OnboardingQuestionnaireAnswers.Sex("female", KCLJNI.OnboardingQuestionnaireAnswers_Sex_female_get());
    public final static OnboardingQuestionnaireAnswers.Sex other = new OnboardingQuestionnaireAnswers.Sex("other", KCLJNI.OnboardingQuestionnaireAnswers_Sex_other_get());

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    /**
     * Looks the value up as an index first. For example, 2 is accepted directly only if slot 2
     * holds a constant whose value is 2. Otherwise every constant is scanned, and no match throws
     * IllegalArgumentException.
     */
    public static OnboardingQuestionnaireAnswers.Sex swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + OnboardingQuestionnaireAnswers.Sex.class + " with value " + swigValue);
    }

    private Sex(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private Sex(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private Sex(String swigName, OnboardingQuestionnaireAnswers.Sex swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    /**
     * Must follow the constants, since static fields initialize in textual order. The index lookup
     * in swigToEnum relies on the order of this array.
     */
    private static OnboardingQuestionnaireAnswers.Sex[] swigValues = { unknown, male, female, other };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

}
