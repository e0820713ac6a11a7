/*
 * Presents a native vector as a java.util.List of Integer with random access. AbstractList
 * supplies iteration, search and equality. The overridden methods delegate through private do
 * helpers to KCLJNI calls, which take the native address and this wrapper. Constructors that take
 * no address create and own a native vector, and delete frees it at most once.
 */
package de.garlavio.sdk.headless.kcl.generated;

import java.util.AbstractList;
import java.util.RandomAccess;

public class UnsignedShortVector extends AbstractList<Integer> implements RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected UnsignedShortVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(UnsignedShortVector obj) {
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
        KCLJNI.delete_UnsignedShortVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Reserves room for every element first, so the native vector need not grow during the adds. A
   * null array throws NullPointerException at length.
   */
  public UnsignedShortVector(int[] initialElements) {
    this();
    reserve(initialElements.length);

    for (int element : initialElements) {
      add(element);
    }
  }

  /**
   * Each Integer is unboxed to an int, so a null element throws NullPointerException. Elements
   * added before it stay in the vector.
   */
  public UnsignedShortVector(Iterable<Integer> initialElements) {
    this();
    for (int element : initialElements) {
      add(element);
    }
  }

  public Integer get(int index) {
    return doGet(index);
  }

  public Integer set(int index, Integer e) {
    return doSet(index, e);
  }

  /**
   * Bumping modCount marks a structural change. Iterators already open from AbstractList then fail
   * fast with ConcurrentModificationException instead of walking a changed vector.
   */
  public boolean add(Integer e) {
    modCount++;
    doAdd(e);
    return true;
  }

  public void add(int index, Integer e) {
    modCount++;
    doAdd(index, e);
  }

  public Integer remove(int index) {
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

  public UnsignedShortVector() {
    this(KCLJNI.new_UnsignedShortVector__SWIG_0(), true);
  }

  /**
   * Copies the native contents of other into a new vector owned by this wrapper.
   */
  public UnsignedShortVector(UnsignedShortVector other) {
    this(KCLJNI.new_UnsignedShortVector__SWIG_1(UnsignedShortVector.getCPtr(other), other), true);
  }

  public long capacity() {
    return KCLJNI.UnsignedShortVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    KCLJNI.UnsignedShortVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return KCLJNI.UnsignedShortVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    KCLJNI.UnsignedShortVector_clear(swigCPtr, this);
  }

  /**
   * Builds count copies of value; for example, (3, 7) gives [7, 7, 7].
   */
  public UnsignedShortVector(int count, int value) {
    this(KCLJNI.new_UnsignedShortVector__SWIG_2(count, value), true);
  }

  private int doSize() {
    return KCLJNI.UnsignedShortVector_doSize(swigCPtr, this);
  }

  private void doAdd(int x) {
    KCLJNI.UnsignedShortVector_doAdd__SWIG_0(swigCPtr, this, x);
  }

  private void doAdd(int index, int x) {
    KCLJNI.UnsignedShortVector_doAdd__SWIG_1(swigCPtr, this, index, x);
  }

  private int doRemove(int index) {
    return KCLJNI.UnsignedShortVector_doRemove(swigCPtr, this, index);
  }

  private int doGet(int index) {
    return KCLJNI.UnsignedShortVector_doGet(swigCPtr, this, index);
  }

  private int doSet(int index, int val) {
    return KCLJNI.UnsignedShortVector_doSet(swigCPtr, this, index, val);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    KCLJNI.UnsignedShortVector_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
