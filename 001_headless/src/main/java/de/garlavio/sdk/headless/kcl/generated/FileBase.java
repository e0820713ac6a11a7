/*
 * Wraps a native file object that is built from a file name and exposes that name and the file's
 * binary data, which comes back as a ShortVector.
 */
package de.garlavio.sdk.headless.kcl.generated;

public class FileBase {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected FileBase(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FileBase obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        KCLJNI.delete_FileBase(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public FileBase(String file_name) {
    this(KCLJNI.new_FileBase(file_name), true);
  }

  /**
   * Each call wraps the returned handle in a new ShortVector with ownership false, so deleting
   * that vector never frees the native data.
   */
  public ShortVector binary_data() {
    return new ShortVector(KCLJNI.FileBase_binary_data(swigCPtr, this), false);
  }

  public String file_name() {
    return KCLJNI.FileBase_file_name(swigCPtr, this);
  }

}
