/*
 * Binds a native file store for onboarding questionnaire answers under a given path. Answers are
 * appended to it and the newest entry is read back.
 */
package de.garlavio.sdk.headless.kcl.generated;

public class OBQAStorage extends FileBase {
  private transient long swigCPtr;

  protected OBQAStorage(long cPtr, boolean cMemoryOwn) {
    super(KCLJNI.OBQAStorage_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(OBQAStorage obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        KCLJNI.delete_OBQAStorage(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public OBQAStorage(String path) {
    this(KCLJNI.new_OBQAStorage(path), true);
  }

  public static String file_name(String path) {
    return KCLJNI.OBQAStorage_file_name(path);
  }

  public void append(OnboardingQuestionnaireAnswers answers) {
    KCLJNI.OBQAStorage_append(swigCPtr, this, OnboardingQuestionnaireAnswers.getCPtr(answers), answers);
  }

  /**
   * The result owns its native record and must be released with delete() or left to finalize().
   */
  public OnboardingQuestionnaireAnswers get_newest() {
    return new OnboardingQuestionnaireAnswers(KCLJNI.OBQAStorage_get_newest(swigCPtr, this), true);
  }

}
