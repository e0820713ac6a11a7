/*
 * Presents a native vector of ints as a java.util List. AbstractList supplies iteration, equality
 * and the bulk operations, and each of them reaches the data only through get, set, add, remove,
 * removeRange and size, which call KCLJNI with swigCPtr. Every public constructor creates and owns
 * a native vector, freed once by delete or finalize.
 */
package de.garlavio.sdk.headless.kcl.generated;

import java.util.AbstractList;
import java.util.RandomAccess;

public class IntVector extends AbstractList<Integer> implements RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IntVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IntVector obj) {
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
        KCLJNI.delete_IntVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Asks for room for every element up front, then appends them one by one; an empty array yields
   * an empty vector.
   */
  public IntVector(int[] initialElements) {
    this();
    reserve(initialElements.length);

    for (int element : initialElements) {
      add(element);
    }
  }

  /**
   * Each Integer is unboxed, so a null element throws NullPointerException partway through and
   * leaves the vector partly filled.
   */
  public IntVector(Iterable<Integer> initialElements) {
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
   * Bumping modCount marks a structural change, so an iterator created earlier fails with
   * ConcurrentModificationException instead of reading a changed vector. set leaves modCount alone
   * because replacing an element is not structural.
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

  public IntVector() {
    this(KCLJNI.new_IntVector__SWIG_0(), true);
  }

  public IntVector(IntVector other) {
    this(KCLJNI.new_IntVector__SWIG_1(IntVector.getCPtr(other), other), true);
  }

  public long capacity() {
    return KCLJNI.IntVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    KCLJNI.IntVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return KCLJNI.IntVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    KCLJNI.IntVector_clear(swigCPtr, this);
  }

  /**
   * Builds a vector of count copies of value, so (3, 5) gives [5, 5, 5].
   */
  public IntVector(int count, int value) {
    this(KCLJNI.new_IntVector__SWIG_2(count, value), true);
  }

  private int doSize() {
    return KCLJNI.IntVector_doSize(swigCPtr, this);
  }

  private void doAdd(int x) {
    KCLJNI.IntVector_doAdd__SWIG_0(swigCPtr, this, x);
  }

  private void doAdd(int index, int x) {
    KCLJNI.IntVector_doAdd__SWIG_1(swigCPtr, this, index, x);
  }

  private int doRemove(int index) {
    return KCLJNI.IntVector_doRemove(swigCPtr, this, index);
  }

  private int doGet(int index) {
    return KCLJNI.IntVector_doGet(swigCPtr, this, index);
  }

  private int doSet(int index, int val) {
    return KCLJNI.IntVector_doSet(swigCPtr, this, index, val);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    KCLJNI.IntVector_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
