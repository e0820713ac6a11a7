/*
 * Presents a native vector of doubles as a java.util.List<Double>. AbstractList builds iteration,
 * indexOf, equals and the like on top of get, set, add, remove and size, each of which forwards
 * through a private do* method to KCLJNI. Add and remove bump modCount, so AbstractList iterators
 * fail fast after a structural change made through this wrapper. Values are boxed and unboxed at
 * the public methods, so passing a null Double to set or add throws NullPointerException.
 */
package de.garlavio.sdk.headless.kcl.generated;

public class DoubleVector extends java.util.AbstractList<Double> implements java.util.RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected DoubleVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DoubleVector obj) {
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
        KCLJNI.delete_DoubleVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Calls reserve with the array length, then appends in order; for example, {1.0, 2.5} gives size
   * 2 with get(1) returning 2.5. A null array throws NullPointerException after the empty native
   * vector already exists.
   */
  public DoubleVector(double[] initialElements) {
    this();
    reserve(initialElements.length);

    for (double element : initialElements) {
      add(element);
    }
  }

  /**
   * Cannot reserve first because an Iterable has no known size; a null element throws
   * NullPointerException when it is unboxed into the double loop variable.
   */
  public DoubleVector(Iterable<Double> initialElements) {
    this();
    for (double element : initialElements) {
      add(element);
    }
  }

  public Double get(int index) {
    return doGet(index);
  }

  public Double set(int index, Double e) {
    return doSet(index, e);
  }

  public boolean add(Double e) {
    modCount++;
    doAdd(e);
    return true;
  }

  public void add(int index, Double e) {
    modCount++;
    doAdd(index, e);
  }

  public Double remove(int index) {
    modCount++;
    return doRemove(index);
  }

  /**
   * AbstractList's clear on a subList reaches this method; it removes the half-open range from
   * fromIndex up to, but not including, toIndex in one native call.
   */
  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  public int size() {
    return doSize();
  }

  public DoubleVector() {
    this(KCLJNI.new_DoubleVector__SWIG_0(), true);
  }

  public DoubleVector(DoubleVector other) {
    this(KCLJNI.new_DoubleVector__SWIG_1(DoubleVector.getCPtr(other), other), true);
  }

  public long capacity() {
    return KCLJNI.DoubleVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    KCLJNI.DoubleVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return KCLJNI.DoubleVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    KCLJNI.DoubleVector_clear(swigCPtr, this);
  }

  public DoubleVector(int count, double value) {
    this(KCLJNI.new_DoubleVector__SWIG_2(count, value), true);
  }

  private int doSize() {
    return KCLJNI.DoubleVector_doSize(swigCPtr, this);
  }

  private void doAdd(double x) {
    KCLJNI.DoubleVector_doAdd__SWIG_0(swigCPtr, this, x);
  }

  private void doAdd(int index, double x) {
    KCLJNI.DoubleVector_doAdd__SWIG_1(swigCPtr, this, index, x);
  }

  private double doRemove(int index) {
    return KCLJNI.DoubleVector_doRemove(swigCPtr, this, index);
  }

  private double doGet(int index) {
    return KCLJNI.DoubleVector_doGet(swigCPtr, this, index);
  }

  private double doSet(int index, double val) {
    return KCLJNI.DoubleVector_doSet(swigCPtr, this, index, val);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    KCLJNI.DoubleVector_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
