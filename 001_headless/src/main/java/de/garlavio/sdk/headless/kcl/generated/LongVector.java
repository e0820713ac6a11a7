/*
 * Exposes a native vector of longs as a java.util List. The inherited AbstractList operations
 * reach the data only through get, set, add, remove, removeRange and size, each forwarding
 * swigCPtr to KCLJNI. The protected constructor may wrap a vector it does not own; all public
 * constructors create one and own it until delete or finalize frees it.
 */
package de.garlavio.sdk.headless.kcl.generated;

import java.util.AbstractList;
import java.util.RandomAccess;

public class LongVector extends AbstractList<Long> implements RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected LongVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(LongVector obj) {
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
        KCLJNI.delete_LongVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Reserves space for the whole array before appending, then adds each element in order; a
   * zero-length array leaves the vector empty.
   */
  public LongVector(long[] initialElements) {
    this();
    reserve(initialElements.length);

    for (long element : initialElements) {
      add(element);
    }
  }

  /**
   * Unboxing each Long means a null element throws NullPointerException after the earlier elements
   * were already appended.
   */
  public LongVector(Iterable<Long> initialElements) {
    this();
    for (long element : initialElements) {
      add(element);
    }
  }

  public Long get(int index) {
    return doGet(index);
  }

  public Long set(int index, Long e) {
    return doSet(index, e);
  }

  /**
   * Incrementing modCount lets AbstractList iterators detect the change and throw
   * ConcurrentModificationException on their next step. The same holds for the indexed add, remove
   * and removeRange below.
   */
  public boolean add(Long e) {
    modCount++;
    doAdd(e);
    return true;
  }

  public void add(int index, Long e) {
    modCount++;
    doAdd(index, e);
  }

  public Long remove(int index) {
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

  public LongVector() {
    this(KCLJNI.new_LongVector__SWIG_0(), true);
  }

  public LongVector(LongVector other) {
    this(KCLJNI.new_LongVector__SWIG_1(LongVector.getCPtr(other), other), true);
  }

  public long capacity() {
    return KCLJNI.LongVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    KCLJNI.LongVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return KCLJNI.LongVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    KCLJNI.LongVector_clear(swigCPtr, this);
  }

  /**
   * Fills a new vector with count copies of value, so (2, 9L) gives [9, 9].
   */
  public LongVector(int count, long value) {
    this(KCLJNI.new_LongVector__SWIG_2(count, value), true);
  }

  private int doSize() {
    return KCLJNI.LongVector_doSize(swigCPtr, this);
  }

  private void doAdd(long x) {
    KCLJNI.LongVector_doAdd__SWIG_0(swigCPtr, this, x);
  }

  private void doAdd(int index, long x) {
    KCLJNI.LongVector_doAdd__SWIG_1(swigCPtr, this, index, x);
  }

  private long doRemove(int index) {
    return KCLJNI.LongVector_doRemove(swigCPtr, this, index);
  }

  private long doGet(int index) {
    return KCLJNI.LongVector_doGet(swigCPtr, this, index);
  }

  private long doSet(int index, long val) {
    return KCLJNI.LongVector_doSet(swigCPtr, this, index, val);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    KCLJNI.LongVector_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
