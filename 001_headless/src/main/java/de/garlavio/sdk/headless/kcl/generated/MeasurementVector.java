/*
 * Exposes a native vector of measurement records as a java.util.List. AbstractList builds
 * iteration, equality and the other list methods on the overridden get, set, add, remove,
 * removeRange and size. Each of these forwards to a private do* method that calls KCLJNI. Elements
 * cross the boundary as MeasurementKCL wrappers, and the ownership flag given to each wrapper
 * decides whether it later frees its element.
 */
package de.garlavio.sdk.headless.kcl.generated;

public class MeasurementVector extends java.util.AbstractList<MeasurementKCL> implements java.util.RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected MeasurementVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MeasurementVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        KCLJNI.delete_MeasurementVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Reserves room for every element before adding them one by one. A null array throws
   * NullPointerException at initialElements.length.
   */
  public MeasurementVector(MeasurementKCL[] initialElements) {
    this();
    reserve(initialElements.length);

    for (MeasurementKCL element : initialElements) {
      add(element);
    }
  }

  /**
   * There is no reserve call here, because an Iterable gives no size in advance.
   */
  public MeasurementVector(Iterable<MeasurementKCL> initialElements) {
    this();
    for (MeasurementKCL element : initialElements) {
      add(element);
    }
  }

  public MeasurementKCL get(int index)
  {
    return doGet(index);
  }

  public MeasurementKCL set(int index, MeasurementKCL e) {
    return doSet(index, e);
  }

  /**
   * Bumping modCount on each structural change lets AbstractList iterators fail fast with
   * ConcurrentModificationException. set() leaves modCount alone because replacing an element does
   * not change the size.
   */
  public boolean add(MeasurementKCL e) {
    modCount++;
    doAdd(e);
    return true;
  }

  public void add(int index, MeasurementKCL e) {
    modCount++;
    doAdd(index, e);
  }

  public MeasurementKCL remove(int index) {
    modCount++;
    return doRemove(index);
  }

  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  public int size() {
    return doSize();
  }

  public MeasurementVector() {
    this(KCLJNI.new_MeasurementVector__SWIG_0(), true);
  }

  public MeasurementVector(MeasurementVector other) {
    this(KCLJNI.new_MeasurementVector__SWIG_1(MeasurementVector.getCPtr(other), other), true);
  }

  public long capacity() {
    return KCLJNI.MeasurementVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    KCLJNI.MeasurementVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return KCLJNI.MeasurementVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    KCLJNI.MeasurementVector_clear(swigCPtr, this);
  }

  public MeasurementVector(int count, MeasurementKCL value) {
    this(KCLJNI.new_MeasurementVector__SWIG_2(count, MeasurementKCL.getCPtr(value), value), true);
  }

  private int doSize() {
    return KCLJNI.MeasurementVector_doSize(swigCPtr, this);
  }

  private void doAdd(MeasurementKCL x) {
    KCLJNI.MeasurementVector_doAdd__SWIG_0(swigCPtr, this, MeasurementKCL.getCPtr(x), x);
  }

  private void doAdd(int index, MeasurementKCL x) {
    KCLJNI.MeasurementVector_doAdd__SWIG_1(swigCPtr, this, index, MeasurementKCL.getCPtr(x), x);
  }

  /**
   * The removed element comes back as an owning wrapper, so its native memory is freed when that
   * wrapper is deleted or finalized.
   */
  private MeasurementKCL doRemove(int index) {
    return new MeasurementKCL(KCLJNI.MeasurementVector_doRemove(swigCPtr, this, index), true);
  }

  /**
   * The wrapper does not own the element, which stays in the vector, so deleting the returned
   * wrapper frees nothing.
   */
  private MeasurementKCL doGet(int index) {
    return new MeasurementKCL(KCLJNI.MeasurementVector_doGet(swigCPtr, this, index), false);
  }

  /**
   * Returns the element that was replaced, as an owning wrapper.
   */
  private MeasurementKCL doSet(int index, MeasurementKCL val) {
    return new MeasurementKCL(KCLJNI.MeasurementVector_doSet(swigCPtr, this, index, MeasurementKCL.getCPtr(val), val), true);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    KCLJNI.MeasurementVector_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
