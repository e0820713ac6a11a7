/*
 * Presents a native vector of shorts as a java.util.List: AbstractList builds iteration, contains,
 * indexOf and the rest on top of get, set, add, remove and size, each forwarding to a private do
 * method that calls KCLJNI with the stored address. Structural changes bump modCount so
 * AbstractList iterators fail fast on concurrent modification. Only owning instances free the
 * native vector, once, in delete or finalize.
 */
package de.garlavio.sdk.headless.kcl.generated;

import java.util.AbstractList;
import java.util.RandomAccess;

public class ShortVector extends AbstractList<Short> implements RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected ShortVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ShortVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        KCLJNI.delete_ShortVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ShortVector(short[] initialElements) {
    this();
    // Asks the native side to reserve room for all elements before they are added one by one.
    reserve(initialElements.length);

    for (short element : initialElements) {
      add(element);
    }
   }

   public ShortVector(Iterable<Short> initialElements) {
    this();
    // Each element is unboxed, so a null entry throws NullPointerException partway through, with
    // the earlier elements already added.
    for (short element : initialElements) {
      add(element);
    }
   }

  public Short get(int index) {
    return doGet(index);
  }

  /**
   * Replacing in place is not a structural change, so modCount stays as it is.
   */
  public Short set(int index, Short e) {
    return doSet(index, e);
  }

  /**
   * A null element fails with NullPointerException when unboxed for doAdd.
   */
  public boolean add(Short e) {
    modCount++;
    doAdd(e);
    return true;
  }

  public void add(int index, Short e) {
    modCount++;
    doAdd(index, e);
  }

  public Short remove(int index) {
    modCount++;
    return doRemove(index);
  }

  /**
   * Reached through subList(from, to).clear(); the whole range goes to the native side in one call
   * rather than element by element.
   */
  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  public int size() {
    return doSize();
  }

  public ShortVector() {
    this(KCLJNI.new_ShortVector__SWIG_0(), true);
  }

  public ShortVector(ShortVector other) {
    this(KCLJNI.new_ShortVector__SWIG_1(ShortVector.getCPtr(other), other), true);
  }

  public long capacity() {
    return KCLJNI.ShortVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    KCLJNI.ShortVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return KCLJNI.ShortVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    KCLJNI.ShortVector_clear(swigCPtr, this);
  }

  public ShortVector(int count, short value) {
    this(KCLJNI.new_ShortVector__SWIG_2(count, value), true);
  }

  private int doSize() {
    return KCLJNI.ShortVector_doSize(swigCPtr, this);
  }

  private void doAdd(short x) {
    KCLJNI.ShortVector_doAdd__SWIG_0(swigCPtr, this, x);
  }

  private void doAdd(int index, short x) {
    KCLJNI.ShortVector_doAdd__SWIG_1(swigCPtr, this, index, x);
  }

  private short doRemove(int index) {
    return KCLJNI.ShortVector_doRemove(swigCPtr, this, index);
  }

  private short doGet(int index) {
    return KCLJNI.ShortVector_doGet(swigCPtr, this, index);
  }

  private short doSet(int index, short val) {
    return KCLJNI.ShortVector_doSet(swigCPtr, this, index, val);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    KCLJNI.ShortVector_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
