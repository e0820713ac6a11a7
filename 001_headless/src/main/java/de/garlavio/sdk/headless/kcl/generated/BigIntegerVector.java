/*
 * Presents a native vector of big integers as a java.util.List by overriding AbstractList's get,
 * set, add, remove, removeRange and size with KCLJNI calls. Iteration, equals and hashCode come
 * from AbstractList, so they go through get and size on each access. Structural changes increment
 * modCount, so AbstractList iterators fail fast if the list changes under them.
 */
package de.garlavio.sdk.headless.kcl.generated;

import java.math.BigInteger;
import java.util.AbstractList;
import java.util.RandomAccess;

public class BigIntegerVector extends AbstractList<BigInteger> implements RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected BigIntegerVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BigIntegerVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          KCLJNI.delete_BigIntegerVector(swigCPtr);
        }
        swigCPtr = 0;
      }
  }

  /**
   * Reserves room for every element before adding them one by one. A null array throws
   * NullPointerException when its length is read.
   */
  public BigIntegerVector(BigInteger[] initialElements) {
    this();
    reserve(initialElements.length);

    for (BigInteger element : initialElements) {
      add(element);
    }
  }

  /**
   * An Iterable has no known size, so no reserve happens and elements are added one at a time.
   */
  public BigIntegerVector(Iterable<BigInteger> initialElements) {
    this();
    for (BigInteger element : initialElements) {
      add(element);
    }
  }

  public BigInteger get(int index)
  {
    return doGet(index);
  }

  /**
   * Replacing an element is not a structural change, so modCount is left unchanged.
   */
  public BigInteger set(int index, BigInteger e) {
    return doSet(index, e);
  }

  public boolean add(BigInteger e) {
    modCount++;
    doAdd(e);
    return true;
  }

  public void add(int index, BigInteger e) {
    modCount++;
    doAdd(index, e);
  }

  public BigInteger remove(int index) {
    modCount++;
    return doRemove(index);
  }

  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  /**
   * Read from native code on each call rather than cached in Java.
   */
  public int size() {
    return doSize();
  }

  public BigIntegerVector() {
    this(KCLJNI.new_BigIntegerVector__SWIG_0(), true);
  }

  /**
   * Builds a new owned vector from other's native pointer, and a null other is passed as 0.
   */
  public BigIntegerVector(BigIntegerVector other) {
    this(KCLJNI.new_BigIntegerVector__SWIG_1(BigIntegerVector.getCPtr(other), other), true);
  }

  public long capacity() {
    return KCLJNI.BigIntegerVector_capacity(swigCPtr, this);
  }

  /**
   * Takes a long count, and the array constructor widens its int length to fit.
   */
  public void reserve(long n) {
    KCLJNI.BigIntegerVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return KCLJNI.BigIntegerVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    KCLJNI.BigIntegerVector_clear(swigCPtr, this);
  }

  public BigIntegerVector(int count, BigInteger value) {
    this(KCLJNI.new_BigIntegerVector__SWIG_2(count, value), true);
  }

  private int doSize() {
    return KCLJNI.BigIntegerVector_doSize(swigCPtr, this);
  }

  private void doAdd(BigInteger x) {
    KCLJNI.BigIntegerVector_doAdd__SWIG_0(swigCPtr, this, x);
  }

  private void doAdd(int index, BigInteger x) {
    KCLJNI.BigIntegerVector_doAdd__SWIG_1(swigCPtr, this, index, x);
  }

  private BigInteger doRemove(int index) {
    return KCLJNI.BigIntegerVector_doRemove(swigCPtr, this, index);
  }

  private BigInteger doGet(int index) {
    return KCLJNI.BigIntegerVector_doGet(swigCPtr, this, index);
  }

  private BigInteger doSet(int index, BigInteger val) {
    return KCLJNI.BigIntegerVector_doSet(swigCPtr, this, index, val);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    KCLJNI.BigIntegerVector_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
