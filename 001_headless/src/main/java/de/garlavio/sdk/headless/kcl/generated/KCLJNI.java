/*
 * Declares the Java side of a native library's API as static native methods, and reaches each
 * native object (vectors, option structs, measurement records, storage classes, the processing
 * pipeline, the backend client) through a long handle. Every object type follows one life cycle: a
 * new_ method returns a handle, accessors take that handle first, usually followed by the matching
 * Java object, and a delete_ method that takes only the long ends it. Enum-like constants are
 * native getters, not Java literals, so their numbers are known only once the library is loaded.
 * Nested values, such as options inside PipelineOptions or vectors inside data records, cross as
 * further handles. Building a pipeline therefore means creating the option objects, wiring them
 * into a PipelineOptions, and passing that together with a Metadata to the PipelineKCL
 * constructor.
 */
package de.garlavio.sdk.headless.kcl.generated;

/**
 * Static JNI entry points for the native library. This class loads nothing itself, so
 * System.loadLibrary must run before any method here is first called, or that call throws
 * UnsatisfiedLinkError. The JVM binds each method by its JNI symbol name, which is built from the
 * package, class and method name, with each underscore written as "_1". For example,
 * new_byte_array binds to Java_de_garlavio_sdk_headless_kcl_generated_KCLJNI_new_1byte_1array.
 * Renaming a method, this class or its package breaks that binding, and the break only shows up
 * when the method is called.
 */
public class KCLJNI {
  /**
   * Allocates a native byte buffer and returns its handle; the int is the requested element count.
   * getitem and setitem move one byte per JNI crossing, so copying a 640-byte buffer element by
   * element costs 640 native calls. Nothing on the Java side checks an index against the count
   * given here, so callers must keep every index below it.
   */
  public final static native long new_byte_array(int jarg1);
  /**
   * Takes the bare long only, with no Java object beside it. After this call the same value must
   * not be passed to getitem, setitem or delete_byte_array again, because it no longer names a
   * live buffer.
   */
  public final static native void delete_byte_array(long jarg1);
  public final static native byte byte_array_getitem(long jarg1, int jarg2);
  public final static native void byte_array_setitem(long jarg1, int jarg2, byte jarg3);
  /**
   * The three constructors differ in their native symbol suffix rather than only in Java parameter
   * types. JNI resolves overloaded native methods through the longer signature-mangled symbol, and
   * distinct names keep every symbol in the short form. _0 takes nothing, _1 takes the two
   * strings, and _2 takes an existing pair as handle plus object.
   */
  public final static native long new_ResultStringPair__SWIG_0();
  public final static native long new_ResultStringPair__SWIG_1(String jarg1, String jarg2);
  /**
   * The source pair crosses as both its long and its Java object. JNI holds every argument as a
   * local reference until the native call returns, so the source object stays reachable for the
   * whole copy even if the caller drops it at the same moment.
   */
  public final static native long new_ResultStringPair__SWIG_2(long jarg1, ResultStringPair jarg1_);
  /**
   * Each get builds its String on the native side and hands it back. Nothing here promises the
   * same String instance across two calls, so compare results with equals, not ==.
   */
  public final static native void ResultStringPair_first_set(long jarg1, ResultStringPair jarg1_, String jarg2);
  public final static native String ResultStringPair_first_get(long jarg1, ResultStringPair jarg1_);
  public final static native void ResultStringPair_second_set(long jarg1, ResultStringPair jarg1_, String jarg2);
  public final static native String ResultStringPair_second_get(long jarg1, ResultStringPair jarg1_);
  /**
   * Ends the native pair behind the handle. Strings already returned by the getters are ordinary
   * Java objects and stay valid after this call.
   */
  public final static native void delete_ResultStringPair(long jarg1);
  /**
   * DoubleVector opens a block of fifteen entry points that repeats for IntVector,
   * UnsignedShortVector, MeasurementVector, ShortVector, BigIntegerVector and LongVector. Only the
   * element type changes from block to block, so a change to one block's shape usually has to be
   * made to all seven.
   */
  public final static native long new_DoubleVector__SWIG_0();
  /**
   * Copy construction from another vector, passed as handle and object so the source stays
   * reachable while native code reads it.
   */
  public final static native long new_DoubleVector__SWIG_1(long jarg1, DoubleVector jarg1_);
  /**
   * capacity returns a long and reserve takes one, while doSize returns an int and every index is
   * an int. A Java list built on these can therefore address at most Integer.MAX_VALUE elements,
   * even if a larger capacity is reserved.
   */
  public final static native long DoubleVector_capacity(long jarg1, DoubleVector jarg1_);
  public final static native void DoubleVector_reserve(long jarg1, DoubleVector jarg1_, long jarg2);
  /**
   * isEmpty and clear act on the native contents directly. Any size a Java caller cached before
   * clear is stale afterwards.
   */
  public final static native boolean DoubleVector_isEmpty(long jarg1, DoubleVector jarg1_);
  public final static native void DoubleVector_clear(long jarg1, DoubleVector jarg1_);
  /**
   * The third constructor takes an int count first and then one element value. The element
   * parameter type is what differs between the seven vector blocks, so this signature has to
   * change whenever an element type does.
   */
  public final static native long new_DoubleVector__SWIG_2(int jarg1, double jarg2);
  /**
   * The only size query in the block. It returns an int, which callers compare against every index
   * passed to doGet, doSet, doRemove and doAdd__SWIG_1.
   */
  public final static native int DoubleVector_doSize(long jarg1, DoubleVector jarg1_);
  /**
   * The _0 form takes just the value and _1 takes an int position before it. Keeping the value
   * last in both forms keeps the element type in the same place across all seven vector blocks.
   */
  public final static native void DoubleVector_doAdd__SWIG_0(long jarg1, DoubleVector jarg1_, double jarg2);
  public final static native void DoubleVector_doAdd__SWIG_1(long jarg1, DoubleVector jarg1_, int jarg2, double jarg3);
  /**
   * Returns an element of the vector's own type. The int position must be below doSize, because
   * nothing on the Java side checks it before the call.
   */
  public final static native double DoubleVector_doRemove(long jarg1, DoubleVector jarg1_, int jarg2);
  public final static native double DoubleVector_doGet(long jarg1, DoubleVector jarg1_, int jarg2);
  /**
   * Takes a position and a new value and returns a value of the element type. Each call is one JNI
   * crossing, so writing every element of a 1000-element vector costs 1000 native calls.
   */
  public final static native double DoubleVector_doSet(long jarg1, DoubleVector jarg1_, int jarg2, double jarg3);
  /**
   * Takes two int positions. Removing a span in one call saves one native crossing per removed
   * element compared with repeated doRemove calls.
   */
  public final static native void DoubleVector_doRemoveRange(long jarg1, DoubleVector jarg1_, int jarg2, int jarg3);
  /**
   * Ends the native vector. Handles obtained earlier from this vector's doGet in object-valued
   * blocks such as MeasurementVector must not outlive it unless they were copied.
   */
  public final static native void delete_DoubleVector(long jarg1);
  /**
   * Same block shape as DoubleVector, with Java int elements, which are exactly 32 bits wide.
   */
  public final static native long new_IntVector__SWIG_0();
  public final static native long new_IntVector__SWIG_1(long jarg1, IntVector jarg1_);
  public final static native long IntVector_capacity(long jarg1, IntVector jarg1_);
  public final static native void IntVector_reserve(long jarg1, IntVector jarg1_, long jarg2);
  public final static native boolean IntVector_isEmpty(long jarg1, IntVector jarg1_);
  public final static native void IntVector_clear(long jarg1, IntVector jarg1_);
  /**
   * Count and element value are both int here, so the two arguments are easy to swap without any
   * compile error. Count comes first.
   */
  public final static native long new_IntVector__SWIG_2(int jarg1, int jarg2);
  public final static native int IntVector_doSize(long jarg1, IntVector jarg1_);
  public final static native void IntVector_doAdd__SWIG_0(long jarg1, IntVector jarg1_, int jarg2);
  public final static native void IntVector_doAdd__SWIG_1(long jarg1, IntVector jarg1_, int jarg2, int jarg3);
  public final static native int IntVector_doRemove(long jarg1, IntVector jarg1_, int jarg2);
  public final static native int IntVector_doGet(long jarg1, IntVector jarg1_, int jarg2);
  public final static native int IntVector_doSet(long jarg1, IntVector jarg1_, int jarg2, int jarg3);
  public final static native void IntVector_doRemoveRange(long jarg1, IntVector jarg1_, int jarg2, int jarg3);
  public final static native void delete_IntVector(long jarg1);
  /**
   * Elements cross as int, not short. An int carries 40000 as a positive number, whereas a Java
   * short cannot: 40000 stored in a short reads back as 40000 − 65536 = −25536.
   */
  public final static native long new_UnsignedShortVector__SWIG_0();
  public final static native long new_UnsignedShortVector__SWIG_1(long jarg1, UnsignedShortVector jarg1_);
  public final static native long UnsignedShortVector_capacity(long jarg1, UnsignedShortVector jarg1_);
  public final static native void UnsignedShortVector_reserve(long jarg1, UnsignedShortVector jarg1_, long jarg2);
  public final static native boolean UnsignedShortVector_isEmpty(long jarg1, UnsignedShortVector jarg1_);
  public final static native void UnsignedShortVector_clear(long jarg1, UnsignedShortVector jarg1_);
  /**
   * Both parameters are int, count first, then the element value, which, going by the element
   * mapping above, belongs in 0..65535.
   */
  public final static native long new_UnsignedShortVector__SWIG_2(int jarg1, int jarg2);
  public final static native int UnsignedShortVector_doSize(long jarg1, UnsignedShortVector jarg1_);
  public final static native void UnsignedShortVector_doAdd__SWIG_0(long jarg1, UnsignedShortVector jarg1_, int jarg2);
  public final static native void UnsignedShortVector_doAdd__SWIG_1(long jarg1, UnsignedShortVector jarg1_, int jarg2, int jarg3);
  public final static native int UnsignedShortVector_doRemove(long jarg1, UnsignedShortVector jarg1_, int jarg2);
  public final static native int UnsignedShortVector_doGet(long jarg1, UnsignedShortVector jarg1_, int jarg2);
  public final static native int UnsignedShortVector_doSet(long jarg1, UnsignedShortVector jarg1_, int jarg2, int jarg3);
  public final static native void UnsignedShortVector_doRemoveRange(long jarg1, UnsignedShortVector jarg1_, int jarg2, int jarg3);
  public final static native void delete_UnsignedShortVector(long jarg1);
  /**
   * Elements are MeasurementKCL objects rather than primitives. Every element going in crosses as
   * a handle plus its Java object, and every element coming out crosses as a bare long handle that
   * Java code must wrap before use.
   */
  public final static native long new_MeasurementVector__SWIG_0();
  public final static native long new_MeasurementVector__SWIG_1(long jarg1, MeasurementVector jarg1_);
  public final static native long MeasurementVector_capacity(long jarg1, MeasurementVector jarg1_);
  public final static native void MeasurementVector_reserve(long jarg1, MeasurementVector jarg1_, long jarg2);
  public final static native boolean MeasurementVector_isEmpty(long jarg1, MeasurementVector jarg1_);
  public final static native void MeasurementVector_clear(long jarg1, MeasurementVector jarg1_);
  /**
   * The fill value is a MeasurementKCL passed as handle and object, so it stays reachable during
   * construction.
   */
  public final static native long new_MeasurementVector__SWIG_2(int jarg1, long jarg2, MeasurementKCL jarg2_);
  public final static native int MeasurementVector_doSize(long jarg1, MeasurementVector jarg1_);
  public final static native void MeasurementVector_doAdd__SWIG_0(long jarg1, MeasurementVector jarg1_, long jarg2, MeasurementKCL jarg2_);
  public final static native void MeasurementVector_doAdd__SWIG_1(long jarg1, MeasurementVector jarg1_, int jarg2, long jarg3, MeasurementKCL jarg3_);
  /**
   * doRemove and doGet return a long handle, not a Java object. Nothing in these declarations ties
   * that handle to a Java object, so keep the vector alive while using it.
   */
  public final static native long MeasurementVector_doRemove(long jarg1, MeasurementVector jarg1_, int jarg2);
  public final static native long MeasurementVector_doGet(long jarg1, MeasurementVector jarg1_, int jarg2);
  /**
   * doSet takes the position, then the new element as handle and object, and returns a handle of
   * its own.
   */
  public final static native long MeasurementVector_doSet(long jarg1, MeasurementVector jarg1_, int jarg2, long jarg3, MeasurementKCL jarg3_);
  public final static native void MeasurementVector_doRemoveRange(long jarg1, MeasurementVector jarg1_, int jarg2, int jarg3);
  public final static native void delete_MeasurementVector(long jarg1);
  /**
   * Same block shape with Java short elements, which are 16 bits wide and signed.
   */
  public final static native long new_ShortVector__SWIG_0();
  public final static native long new_ShortVector__SWIG_1(long jarg1, ShortVector jarg1_);
  public final static native long ShortVector_capacity(long jarg1, ShortVector jarg1_);
  public final static native void ShortVector_reserve(long jarg1, ShortVector jarg1_, long jarg2);
  public final static native boolean ShortVector_isEmpty(long jarg1, ShortVector jarg1_);
  public final static native void ShortVector_clear(long jarg1, ShortVector jarg1_);
  /**
   * The value is a short, so an int literal cannot be passed directly: Java does not narrow int to
   * short for method arguments, and callers must write (short) 5.
   */
  public final static native long new_ShortVector__SWIG_2(int jarg1, short jarg2);
  public final static native int ShortVector_doSize(long jarg1, ShortVector jarg1_);
  /**
   * Both add forms take short values, so callers pass a short variable or cast.
   */
  public final static native void ShortVector_doAdd__SWIG_0(long jarg1, ShortVector jarg1_, short jarg2);
  public final static native void ShortVector_doAdd__SWIG_1(long jarg1, ShortVector jarg1_, int jarg2, short jarg3);
  public final static native short ShortVector_doRemove(long jarg1, ShortVector jarg1_, int jarg2);
  public final static native short ShortVector_doGet(long jarg1, ShortVector jarg1_, int jarg2);
  public final static native short ShortVector_doSet(long jarg1, ShortVector jarg1_, int jarg2, short jarg3);
  public final static native void ShortVector_doRemoveRange(long jarg1, ShortVector jarg1_, int jarg2, int jarg3);
  public final static native void delete_ShortVector(long jarg1);
  /**
   * Each element crosses as a java.math.BigInteger object. Every get, set, add or remove allocates
   * or reads an object instead of a primitive, which makes this block costlier per element than
   * LongVector.
   */
  public final static native long new_BigIntegerVector__SWIG_0();
  public final static native long new_BigIntegerVector__SWIG_1(long jarg1, BigIntegerVector jarg1_);
  public final static native long BigIntegerVector_capacity(long jarg1, BigIntegerVector jarg1_);
  public final static native void BigIntegerVector_reserve(long jarg1, BigIntegerVector jarg1_, long jarg2);
  public final static native boolean BigIntegerVector_isEmpty(long jarg1, BigIntegerVector jarg1_);
  public final static native void BigIntegerVector_clear(long jarg1, BigIntegerVector jarg1_);
  /**
   * The fill value is a BigInteger object. Passing null here hands native code a null reference,
   * and what it does with that is not decided on the Java side.
   */
  public final static native long new_BigIntegerVector__SWIG_2(int jarg1, java.math.BigInteger jarg2);
  public final static native int BigIntegerVector_doSize(long jarg1, BigIntegerVector jarg1_);
  public final static native void BigIntegerVector_doAdd__SWIG_0(long jarg1, BigIntegerVector jarg1_, java.math.BigInteger jarg2);
  public final static native void BigIntegerVector_doAdd__SWIG_1(long jarg1, BigIntegerVector jarg1_, int jarg2, java.math.BigInteger jarg3);
  public final static native java.math.BigInteger BigIntegerVector_doRemove(long jarg1, BigIntegerVector jarg1_, int jarg2);
  public final static native java.math.BigInteger BigIntegerVector_doGet(long jarg1, BigIntegerVector jarg1_, int jarg2);
  public final static native java.math.BigInteger BigIntegerVector_doSet(long jarg1, BigIntegerVector jarg1_, int jarg2, java.math.BigInteger jarg3);
  public final static native void BigIntegerVector_doRemoveRange(long jarg1, BigIntegerVector jarg1_, int jarg2, int jarg3);
  public final static native void delete_BigIntegerVector(long jarg1);
  /**
   * Same block shape with Java long elements, which are 64 bits wide and signed. Unlike
   * BigIntegerVector, no object is allocated per element.
   */
  public final static native long new_LongVector__SWIG_0();
  public final static native long new_LongVector__SWIG_1(long jarg1, LongVector jarg1_);
  public final static native long LongVector_capacity(long jarg1, LongVector jarg1_);
  public final static native void LongVector_reserve(long jarg1, LongVector jarg1_, long jarg2);
  public final static native boolean LongVector_isEmpty(long jarg1, LongVector jarg1_);
  public final static native void LongVector_clear(long jarg1, LongVector jarg1_);
  public final static native long new_LongVector__SWIG_2(int jarg1, long jarg2);
  public final static native int LongVector_doSize(long jarg1, LongVector jarg1_);
  public final static native void LongVector_doAdd__SWIG_0(long jarg1, LongVector jarg1_, long jarg2);
  public final static native void LongVector_doAdd__SWIG_1(long jarg1, LongVector jarg1_, int jarg2, long jarg3);
  public final static native long LongVector_doRemove(long jarg1, LongVector jarg1_, int jarg2);
  public final static native long LongVector_doGet(long jarg1, LongVector jarg1_, int jarg2);
  public final static native long LongVector_doSet(long jarg1, LongVector jarg1_, int jarg2, long jarg3);
  public final static native void LongVector_doRemoveRange(long jarg1, LongVector jarg1_, int jarg2, int jarg3);
  public final static native void delete_LongVector(long jarg1);
  /**
   * CppUUID has a size, an emptiness test and element get, set and fill, but no add, remove,
   * reserve or clear. Its length therefore cannot change through these methods.
   */
  public final static native long new_CppUUID__SWIG_0();
  public final static native long new_CppUUID__SWIG_1(long jarg1, CppUUID jarg1_);
  /**
   * size returns a long while get and set take an int position, so Java code must narrow the size
   * before using it as an upper bound in a loop.
   */
  public final static native long CppUUID_size(long jarg1, CppUUID jarg1_);
  public final static native boolean CppUUID_isEmpty(long jarg1, CppUUID jarg1_);
  /**
   * fill writes one short value into every element in a single native call, instead of one set
   * call per element.
   */
  public final static native void CppUUID_fill(long jarg1, CppUUID jarg1_, short jarg2);
  /**
   * get and set use short elements and an int position that must stay below size.
   */
  public final static native short CppUUID_get(long jarg1, CppUUID jarg1_, int jarg2);
  public final static native void CppUUID_set(long jarg1, CppUUID jarg1_, int jarg2, short jarg3);
  public final static native void delete_CppUUID(long jarg1);
  /**
   * The pipeline is built from a Metadata and a PipelineOptions, each passed as handle and object.
   * Both objects must be fully configured before this call, because no setter for either exists on
   * PipelineKCL.
   */
  public final static native long new_PipelineKCL(long jarg1, Metadata jarg1_, long jarg2, PipelineOptions jarg2_);
  /**
   * Takes the pipeline, one long and three doubles per call. Feeding N accelerometer readings
   * costs N JNI crossings.
   */
  public final static native void PipelineKCL_process_accelerometer_data(long jarg1, PipelineKCL jarg1_, long jarg2, double jarg3, double jarg4, double jarg5);
  /**
   * Takes two longs and two ints as bare values, with no Java objects. The caller has to keep
   * whatever those longs refer to valid for the length of the call. The result is a handle.
   */
  public final static native long PipelineKCL_process_rgba_frame(long jarg1, PipelineKCL jarg1_, long jarg2, long jarg3, int jarg4, int jarg5);
  /**
   * Shares the exact parameter list of process_rgba_frame. The method name is the only thing that
   * differs on the Java side, so choosing the wrong one cannot be caught at compile time.
   */
  public final static native long PipelineKCL_process_bgra_frame(long jarg1, PipelineKCL jarg1_, long jarg2, long jarg3, int jarg4, int jarg5);
  /**
   * Two forms of finish: _0 passes a boolean and _1 omits it. Both return a handle.
   */
  public final static native long PipelineKCL_finish__SWIG_0(long jarg1, PipelineKCL jarg1_, boolean jarg2);
  public final static native long PipelineKCL_finish__SWIG_1(long jarg1, PipelineKCL jarg1_);
  /**
   * Ends the native pipeline. No process or finish call may follow with the same handle.
   */
  public final static native void delete_PipelineKCL(long jarg1);
  /**
   * Log levels are read from native getters, not declared as Java constants. A Java enum built on
   * them must read them after the library is loaded.
   */
  public final static native int LogLevel_trace_get();
  public final static native int LogLevel_debug_get();
  public final static native int LogLevel_info_get();
  public final static native int LogLevel_warn_get();
  public final static native int LogLevel_error_get();
  public final static native int LogLevel_critical_get();
  public final static native int LogLevel_off_get();
  /**
   * Takes one of the int values returned by the LogLevel getters above. Passing a literal instead
   * ties Java code to native numbers it never declared.
   */
  public final static native void cppdsp_set_log_level(int jarg1);
  /**
   * A free function: there is no self handle, only two MeasurementKCL arguments, each passed as
   * handle and object. It returns a double.
   */
  public final static native double hrv_range_improvement_percentage(long jarg1, MeasurementKCL jarg1_, long jarg2, MeasurementKCL jarg2_);
  /**
   * Six constructors in three pairs: from HRDataKCL, from StatisticsKCL plus HRDataKCL, and from
   * BreathingOptionsKCL. In each pair the first form takes a trailing int and the second omits it,
   * and the suffixes _0 to _5 keep their JNI symbols distinct.
   */
  public final static native long new_HRVPlotKCL__SWIG_0(long jarg1, HRDataKCL jarg1_, int jarg2);
  public final static native long new_HRVPlotKCL__SWIG_1(long jarg1, HRDataKCL jarg1_);
  public final static native long new_HRVPlotKCL__SWIG_2(long jarg1, StatisticsKCL jarg1_, long jarg2, HRDataKCL jarg2_, int jarg3);
  public final static native long new_HRVPlotKCL__SWIG_3(long jarg1, StatisticsKCL jarg1_, long jarg2, HRDataKCL jarg2_);
  public final static native long new_HRVPlotKCL__SWIG_4(long jarg1, BreathingOptionsKCL jarg1_, int jarg2);
  public final static native long new_HRVPlotKCL__SWIG_5(long jarg1, BreathingOptionsKCL jarg1_);
  /**
   * value and alpha are DoubleVector fields. The setter takes a vector as handle and object, and
   * the getter returns a bare long handle.
   */
  public final static native void HRVPlotKCL_value_set(long jarg1, HRVPlotKCL jarg1_, long jarg2, DoubleVector jarg2_);
  public final static native long HRVPlotKCL_value_get(long jarg1, HRVPlotKCL jarg1_);
  public final static native void HRVPlotKCL_alpha_set(long jarg1, HRVPlotKCL jarg1_, long jarg2, DoubleVector jarg2_);
  public final static native long HRVPlotKCL_alpha_get(long jarg1, HRVPlotKCL jarg1_);
  /**
   * y_min and y_max are plain doubles and cross by value. Reading them involves no handle.
   */
  public final static native void HRVPlotKCL_y_min_set(long jarg1, HRVPlotKCL jarg1_, double jarg2);
  public final static native double HRVPlotKCL_y_min_get(long jarg1, HRVPlotKCL jarg1_);
  public final static native void HRVPlotKCL_y_max_set(long jarg1, HRVPlotKCL jarg1_, double jarg2);
  public final static native double HRVPlotKCL_y_max_get(long jarg1, HRVPlotKCL jarg1_);
  public final static native void delete_HRVPlotKCL(long jarg1);
  /**
   * Built from a single String. binary_data returns a handle while file_name returns a Java
   * String.
   */
  public final static native long new_FileBase(String jarg1);
  /**
   * Returns a handle rather than a Java byte array, so reading the data means going through
   * whichever wrapper type matches that handle.
   */
  public final static native long FileBase_binary_data(long jarg1, FileBase jarg1_);
  public final static native String FileBase_file_name(long jarg1, FileBase jarg1_);
  public final static native void delete_FileBase(long jarg1);
  /**
   * Two constructors: _0 takes a String and two CppUUID values, each as handle and object, and _1
   * takes only the String.
   */
  public final static native long new_MeasurementStorage__SWIG_0(String jarg1, long jarg2, CppUUID jarg2_, long jarg3, CppUUID jarg3_);
  public final static native long new_MeasurementStorage__SWIG_1(String jarg1);
  /**
   * Takes no self handle, so it can be called before any MeasurementStorage exists. Its arguments
   * are the same String and two CppUUIDs that constructor _0 takes.
   */
  public final static native String MeasurementStorage_file_name(String jarg1, long jarg2, CppUUID jarg2_, long jarg3, CppUUID jarg3_);
  /**
   * Three save forms taking FullMeasurementKCL, PhoneData and
   * PostMeasurementQuestionnaireAnswersKCL. The suffixes keep them apart at the JNI level, since
   * Java would otherwise need signature-mangled symbol names for the overloads.
   */
  public final static native void MeasurementStorage_save__SWIG_0(long jarg1, MeasurementStorage jarg1_, long jarg2, FullMeasurementKCL jarg2_);
  public final static native void MeasurementStorage_save__SWIG_1(long jarg1, MeasurementStorage jarg1_, long jarg2, PhoneData jarg2_);
  public final static native void MeasurementStorage_save__SWIG_2(long jarg1, MeasurementStorage jarg1_, long jarg2, PostMeasurementQuestionnaireAnswersKCL jarg2_);
  /**
   * read takes only the storage and returns a handle.
   */
  public final static native long MeasurementStorage_read(long jarg1, MeasurementStorage jarg1_);
  public final static native void delete_MeasurementStorage(long jarg1);
  /**
   * Constructed from a String. file_name below is likewise callable without an instance.
   */
  public final static native long new_HistoryStorage(String jarg1);
  public final static native String HistoryStorage_file_name(String jarg1);
  /**
   * Appends one MeasurementKCL passed as handle and object, which keeps it reachable until the
   * native call returns.
   */
  public final static native void HistoryStorage_append(long jarg1, HistoryStorage jarg1_, long jarg2, MeasurementKCL jarg2_);
  /**
   * Takes two ints and returns a boolean computed natively. The meaning of each int is fixed by
   * native code, so keep the argument order exactly.
   */
  public final static native boolean HistoryStorage_last_measurement_longer_ago_than(long jarg1, HistoryStorage jarg1_, int jarg2, int jarg3);
  /**
   * Three get forms: _0 takes an int and two BigIntegers, _1 an int and one BigInteger, _2 only
   * the int. Each returns a handle, and BigInteger arguments must not be null unless native code
   * accepts that.
   */
  public final static native long HistoryStorage_get__SWIG_0(long jarg1, HistoryStorage jarg1_, int jarg2, java.math.BigInteger jarg3, java.math.BigInteger jarg4);
  public final static native long HistoryStorage_get__SWIG_1(long jarg1, HistoryStorage jarg1_, int jarg2, java.math.BigInteger jarg3);
  public final static native long HistoryStorage_get__SWIG_2(long jarg1, HistoryStorage jarg1_, int jarg2);
  /**
   * Takes an int and returns a handle.
   */
  public final static native long HistoryStorage_get_most_recent(long jarg1, HistoryStorage jarg1_, int jarg2);
  public final static native void delete_HistoryStorage(long jarg1);
  /**
   * Constructed from a String. Like the other storages, it has a static file_name taking the same
   * String.
   */
  public final static native long new_OBQAStorage(String jarg1);
  public final static native String OBQAStorage_file_name(String jarg1);
  /**
   * Appends an OnboardingQuestionnaireAnswers passed as handle and object.
   */
  public final static native void OBQAStorage_append(long jarg1, OBQAStorage jarg1_, long jarg2, OnboardingQuestionnaireAnswers jarg2_);
  /**
   * get_newest takes only the storage and returns a handle.
   */
  public final static native long OBQAStorage_get_newest(long jarg1, OBQAStorage jarg1_);
  public final static native void delete_OBQAStorage(long jarg1);
  /**
   * A library-wide double read from native code. RecordingOptions has its own
   * accelerometer_scaling_to_uG field, which can be set per options object independently of this
   * value.
   */
  public final static native double ACCELEROMETER_SCALING_TO_uG_get();
  /**
   * Measurement type values come from native getters. Metadata_type_set takes a plain int, so
   * nothing at compile time ties it to these values.
   */
  public final static native int MeasurementTypeKCL_Regular_get();
  public final static native int MeasurementTypeKCL_BiofeedbackBaseline_get();
  public final static native int MeasurementTypeKCL_BiofeedbackPaced_get();
  /**
   * The four breath phase values are native getters like the other enum-like groups and are only
   * readable after the library is loaded.
   */
  public final static native int BreathPhaseKCL_Inhale_get();
  public final static native int BreathPhaseKCL_HoldInhaled_get();
  public final static native int BreathPhaseKCL_Exhale_get();
  public final static native int BreathPhaseKCL_HoldExhaled_get();
  /**
   * Returns a CppUUID handle rather than a number, so reading it copies nothing into Java.
   * Elements are read with CppUUID_get.
   */
  public final static native long zero_uuid_get();
  /**
   * The three id fields each take and return a CppUUID handle. A setter receives the id as handle
   * and object, which keeps it reachable during the call.
   */
  public final static native void Metadata_measurement_id_set(long jarg1, Metadata jarg1_, long jarg2, CppUUID jarg2_);
  public final static native long Metadata_measurement_id_get(long jarg1, Metadata jarg1_);
  public final static native void Metadata_instance_id_set(long jarg1, Metadata jarg1_, long jarg2, CppUUID jarg2_);
  public final static native long Metadata_instance_id_get(long jarg1, Metadata jarg1_);
  public final static native void Metadata_baseline_id_set(long jarg1, Metadata jarg1_, long jarg2, CppUUID jarg2_);
  public final static native long Metadata_baseline_id_get(long jarg1, Metadata jarg1_);
  /**
   * type crosses as a bare int. The compiler will accept any int here, not only the
   * MeasurementTypeKCL values.
   */
  public final static native void Metadata_type_set(long jarg1, Metadata jarg1_, int jarg2);
  public final static native int Metadata_type_get(long jarg1, Metadata jarg1_);
  public final static native long new_Metadata();
  public final static native void delete_Metadata(long jarg1);
  /**
   * Six fields: cnt as int, and min, max, med, avg and std as doubles. All cross by value.
   */
  public final static native void StatisticsKCL_cnt_set(long jarg1, StatisticsKCL jarg1_, int jarg2);
  public final static native int StatisticsKCL_cnt_get(long jarg1, StatisticsKCL jarg1_);
  public final static native void StatisticsKCL_min_set(long jarg1, StatisticsKCL jarg1_, double jarg2);
  public final static native double StatisticsKCL_min_get(long jarg1, StatisticsKCL jarg1_);
  public final static native void StatisticsKCL_max_set(long jarg1, StatisticsKCL jarg1_, double jarg2);
  public final static native double StatisticsKCL_max_get(long jarg1, StatisticsKCL jarg1_);
  public final static native void StatisticsKCL_med_set(long jarg1, StatisticsKCL jarg1_, double jarg2);
  public final static native double StatisticsKCL_med_get(long jarg1, StatisticsKCL jarg1_);
  public final static native void StatisticsKCL_avg_set(long jarg1, StatisticsKCL jarg1_, double jarg2);
  public final static native double StatisticsKCL_avg_get(long jarg1, StatisticsKCL jarg1_);
  public final static native void StatisticsKCL_std_set(long jarg1, StatisticsKCL jarg1_, double jarg2);
  public final static native double StatisticsKCL_std_get(long jarg1, StatisticsKCL jarg1_);
  /**
   * empty is computed on the native side from the object's state, not stored as a field, so there
   * is no setter for it.
   */
  public final static native boolean StatisticsKCL_empty(long jarg1, StatisticsKCL jarg1_);
  public final static native long new_StatisticsKCL();
  public final static native void delete_StatisticsKCL(long jarg1);
  /**
   * time_unit and accelerometer_time_unit cross as long here, while PPGData and AccelerometerData
   * expose their time_unit as BigInteger. Moving a value between them needs an explicit conversion
   * such as BigInteger.valueOf or longValue.
   */
  public final static native void RecordingOptions_time_unit_set(long jarg1, RecordingOptions jarg1_, long jarg2);
  public final static native long RecordingOptions_time_unit_get(long jarg1, RecordingOptions jarg1_);
  public final static native void RecordingOptions_accelerometer_time_unit_set(long jarg1, RecordingOptions jarg1_, long jarg2);
  public final static native long RecordingOptions_accelerometer_time_unit_get(long jarg1, RecordingOptions jarg1_);
  /**
   * max_roi_size, num_peaks_required and max_duration_sec are plain ints. Nothing on the Java side
   * checks their range before storing them.
   */
  public final static native void RecordingOptions_max_roi_size_set(long jarg1, RecordingOptions jarg1_, int jarg2);
  public final static native int RecordingOptions_max_roi_size_get(long jarg1, RecordingOptions jarg1_);
  public final static native void RecordingOptions_num_peaks_required_set(long jarg1, RecordingOptions jarg1_, int jarg2);
  public final static native int RecordingOptions_num_peaks_required_get(long jarg1, RecordingOptions jarg1_);
  public final static native void RecordingOptions_max_duration_sec_set(long jarg1, RecordingOptions jarg1_, int jarg2);
  public final static native int RecordingOptions_max_duration_sec_get(long jarg1, RecordingOptions jarg1_);
  /**
   * Sets or reads the per-object scaling double, which lives separately from the library-wide
   * value read by ACCELEROMETER_SCALING_TO_uG_get.
   */
  public final static native void RecordingOptions_accelerometer_scaling_to_uG_set(long jarg1, RecordingOptions jarg1_, double jarg2);
  public final static native double RecordingOptions_accelerometer_scaling_to_uG_get(long jarg1, RecordingOptions jarg1_);
  /**
   * empty is computed natively, like the other empty checks, and has no setter.
   */
  public final static native boolean RecordingOptions_empty(long jarg1, RecordingOptions jarg1_);
  public final static native long new_RecordingOptions();
  public final static native void delete_RecordingOptions(long jarg1);
  /**
   * Unlike the vector fields, phase_duration_msec crosses as a plain Java int[] with no handle.
   * Native code works on the array's contents.
   */
  public final static native void BreathingOptionsKCL_phase_duration_msec_set(long jarg1, BreathingOptionsKCL jarg1_, int[] jarg2);
  public final static native int[] BreathingOptionsKCL_phase_duration_msec_get(long jarg1, BreathingOptionsKCL jarg1_);
  /**
   * number_of_cycles_min and number_of_cycles_max are separate setters. Nothing here enforces that
   * min is not above max.
   */
  public final static native void BreathingOptionsKCL_number_of_cycles_min_set(long jarg1, BreathingOptionsKCL jarg1_, int jarg2);
  public final static native int BreathingOptionsKCL_number_of_cycles_min_get(long jarg1, BreathingOptionsKCL jarg1_);
  public final static native void BreathingOptionsKCL_number_of_cycles_max_set(long jarg1, BreathingOptionsKCL jarg1_, int jarg2);
  public final static native int BreathingOptionsKCL_number_of_cycles_max_get(long jarg1, BreathingOptionsKCL jarg1_);
  public final static native boolean BreathingOptionsKCL_empty(long jarg1, BreathingOptionsKCL jarg1_);
  public final static native long new_BreathingOptionsKCL();
  public final static native void delete_BreathingOptionsKCL(long jarg1);
  /**
   * The two Method values are native getters. AnalysisOptions_method_set takes a plain int that
   * should be one of them.
   */
  public final static native int AnalysisOptions_Method_robust_max_get();
  public final static native int AnalysisOptions_Method_tropical_get();
  /**
   * The msec fields here are plain ints and cross by value; one JNI crossing is made per field
   * access.
   */
  public final static native void AnalysisOptions_ppg_upsample_to_fps_set(long jarg1, AnalysisOptions jarg1_, int jarg2);
  public final static native int AnalysisOptions_ppg_upsample_to_fps_get(long jarg1, AnalysisOptions jarg1_);
  public final static native void AnalysisOptions_finger_detect_msec_set(long jarg1, AnalysisOptions jarg1_, int jarg2);
  public final static native int AnalysisOptions_finger_detect_msec_get(long jarg1, AnalysisOptions jarg1_);
  public final static native void AnalysisOptions_lopass_length_msec_set(long jarg1, AnalysisOptions jarg1_, int jarg2);
  public final static native int AnalysisOptions_lopass_length_msec_get(long jarg1, AnalysisOptions jarg1_);
  public final static native void AnalysisOptions_hipass_length_msec_set(long jarg1, AnalysisOptions jarg1_, int jarg2);
  public final static native int AnalysisOptions_hipass_length_msec_get(long jarg1, AnalysisOptions jarg1_);
  public final static native void AnalysisOptions_method_set(long jarg1, AnalysisOptions jarg1_, int jarg2);
  public final static native int AnalysisOptions_method_get(long jarg1, AnalysisOptions jarg1_);
  public final static native void AnalysisOptions_min_peak_dist_msec_set(long jarg1, AnalysisOptions jarg1_, int jarg2);
  public final static native int AnalysisOptions_min_peak_dist_msec_get(long jarg1, AnalysisOptions jarg1_);
  public final static native void AnalysisOptions_max_peak_dist_msec_set(long jarg1, AnalysisOptions jarg1_, int jarg2);
  public final static native int AnalysisOptions_max_peak_dist_msec_get(long jarg1, AnalysisOptions jarg1_);
  public final static native void AnalysisOptions_corr_length_msec_set(long jarg1, AnalysisOptions jarg1_, int jarg2);
  public final static native int AnalysisOptions_corr_length_msec_get(long jarg1, AnalysisOptions jarg1_);
  /**
   * corr_min, corr_thres, factor_rr, factor_rr2, factor_amp and signal_quality_threshold cross as
   * doubles by value.
   */
  public final static native void AnalysisOptions_corr_min_set(long jarg1, AnalysisOptions jarg1_, double jarg2);
  public final static native double AnalysisOptions_corr_min_get(long jarg1, AnalysisOptions jarg1_);
  public final static native void AnalysisOptions_corr_thres_set(long jarg1, AnalysisOptions jarg1_, double jarg2);
  public final static native double AnalysisOptions_corr_thres_get(long jarg1, AnalysisOptions jarg1_);
  public final static native void AnalysisOptions_factor_rr_set(long jarg1, AnalysisOptions jarg1_, double jarg2);
  public final static native double AnalysisOptions_factor_rr_get(long jarg1, AnalysisOptions jarg1_);
  public final static native void AnalysisOptions_factor_rr2_set(long jarg1, AnalysisOptions jarg1_, double jarg2);
  public final static native double AnalysisOptions_factor_rr2_get(long jarg1, AnalysisOptions jarg1_);
  public final static native void AnalysisOptions_factor_amp_set(long jarg1, AnalysisOptions jarg1_, double jarg2);
  public final static native double AnalysisOptions_factor_amp_get(long jarg1, AnalysisOptions jarg1_);
  public final static native void AnalysisOptions_signal_quality_threshold_set(long jarg1, AnalysisOptions jarg1_, double jarg2);
  public final static native double AnalysisOptions_signal_quality_threshold_get(long jarg1, AnalysisOptions jarg1_);
  public final static native void AnalysisOptions_snr_length_msec_set(long jarg1, AnalysisOptions jarg1_, int jarg2);
  public final static native int AnalysisOptions_snr_length_msec_get(long jarg1, AnalysisOptions jarg1_);
  /**
   * outlier_threshold_mad is a double; with it, the AnalysisOptions fields end. The constructor
   * and delete follow.
   */
  public final static native void AnalysisOptions_outlier_threshold_mad_set(long jarg1, AnalysisOptions jarg1_, double jarg2);
  public final static native double AnalysisOptions_outlier_threshold_mad_get(long jarg1, AnalysisOptions jarg1_);
  public final static native long new_AnalysisOptions();
  public final static native void delete_AnalysisOptions(long jarg1);
  /**
   * The three Signal values come from native getters. DisplayOptions_signal_set takes a plain int
   * that should be one of them.
   */
  public final static native int DisplayOptions_Signal_raw_get();
  public final static native int DisplayOptions_Signal_detrended_get();
  public final static native int DisplayOptions_Signal_bandpassed_get();
  public final static native void DisplayOptions_signal_set(long jarg1, DisplayOptions jarg1_, int jarg2);
  public final static native int DisplayOptions_signal_get(long jarg1, DisplayOptions jarg1_);
  public final static native void DisplayOptions_signal_width_msec_set(long jarg1, DisplayOptions jarg1_, int jarg2);
  public final static native int DisplayOptions_signal_width_msec_get(long jarg1, DisplayOptions jarg1_);
  /**
   * smooth_heart_rate crosses as an int, not a boolean.
   */
  public final static native void DisplayOptions_smooth_heart_rate_set(long jarg1, DisplayOptions jarg1_, int jarg2);
  public final static native int DisplayOptions_smooth_heart_rate_get(long jarg1, DisplayOptions jarg1_);
  public final static native void DisplayOptions_hr_upsample_to_fps_set(long jarg1, DisplayOptions jarg1_, int jarg2);
  public final static native int DisplayOptions_hr_upsample_to_fps_get(long jarg1, DisplayOptions jarg1_);
  /**
   * baseline_hr_stats_bpm is a StatisticsKCL field: it is set as handle and object and read back
   * as a bare long handle.
   */
  public final static native void DisplayOptions_baseline_hr_stats_bpm_set(long jarg1, DisplayOptions jarg1_, long jarg2, StatisticsKCL jarg2_);
  public final static native long DisplayOptions_baseline_hr_stats_bpm_get(long jarg1, DisplayOptions jarg1_);
  /**
   * live_batch_size is an int crossing by value.
   */
  public final static native void DisplayOptions_live_batch_size_set(long jarg1, DisplayOptions jarg1_, int jarg2);
  public final static native int DisplayOptions_live_batch_size_get(long jarg1, DisplayOptions jarg1_);
  public final static native long new_DisplayOptions();
  public final static native void delete_DisplayOptions(long jarg1);
  /**
   * PipelineOptions holds four sub-option objects. Each setter passes a handle and object, and
   * each getter returns a bare handle. This is the object the PipelineKCL constructor takes.
   */
  public final static native void PipelineOptions_recording_set(long jarg1, PipelineOptions jarg1_, long jarg2, RecordingOptions jarg2_);
  public final static native long PipelineOptions_recording_get(long jarg1, PipelineOptions jarg1_);
  public final static native void PipelineOptions_breathing_set(long jarg1, PipelineOptions jarg1_, long jarg2, BreathingOptionsKCL jarg2_);
  public final static native long PipelineOptions_breathing_get(long jarg1, PipelineOptions jarg1_);
  public final static native void PipelineOptions_analysis_set(long jarg1, PipelineOptions jarg1_, long jarg2, AnalysisOptions jarg2_);
  public final static native long PipelineOptions_analysis_get(long jarg1, PipelineOptions jarg1_);
  public final static native void PipelineOptions_display_set(long jarg1, PipelineOptions jarg1_, long jarg2, DisplayOptions jarg2_);
  public final static native long PipelineOptions_display_get(long jarg1, PipelineOptions jarg1_);
  /**
   * The constructor and delete for PipelineOptions. Its sub-option objects are set through the
   * setters above, not through constructor arguments.
   */
  public final static native long new_PipelineOptions();
  public final static native void delete_PipelineOptions(long jarg1);
  /**
   * Error values come from native getters. RealtimeDataKCL_error_set and error_get use plain ints
   * in the same number space.
   */
  public final static native int RealtimeDataKCL_Error_NoError_get();
  public final static native int RealtimeDataKCL_Error_MeasurementTimeout_get();
  /**
   * Accessors for the nested type, whose Java parameter is RealtimeDataKCL.BreathingKCL. The
   * native symbol names come from these Java method names, so the RealtimeDataKCL_BreathingKCL_
   * prefix must stay even though the type is nested.
   */
  public final static native void RealtimeDataKCL_BreathingKCL_current_cycle_set(long jarg1, RealtimeDataKCL.BreathingKCL jarg1_, int jarg2);
  public final static native int RealtimeDataKCL_BreathingKCL_current_cycle_get(long jarg1, RealtimeDataKCL.BreathingKCL jarg1_);
  public final static native void RealtimeDataKCL_BreathingKCL_total_cycles_set(long jarg1, RealtimeDataKCL.BreathingKCL jarg1_, int jarg2);
  public final static native int RealtimeDataKCL_BreathingKCL_total_cycles_get(long jarg1, RealtimeDataKCL.BreathingKCL jarg1_);
  public final static native void RealtimeDataKCL_BreathingKCL_remaining_cycles_set(long jarg1, RealtimeDataKCL.BreathingKCL jarg1_, int jarg2);
  public final static native int RealtimeDataKCL_BreathingKCL_remaining_cycles_get(long jarg1, RealtimeDataKCL.BreathingKCL jarg1_);
  public final static native void RealtimeDataKCL_BreathingKCL_elapsed_msec_set(long jarg1, RealtimeDataKCL.BreathingKCL jarg1_, int jarg2);
  public final static native int RealtimeDataKCL_BreathingKCL_elapsed_msec_get(long jarg1, RealtimeDataKCL.BreathingKCL jarg1_);
  public final static native void RealtimeDataKCL_BreathingKCL_total_msec_set(long jarg1, RealtimeDataKCL.BreathingKCL jarg1_, int jarg2);
  public final static native int RealtimeDataKCL_BreathingKCL_total_msec_get(long jarg1, RealtimeDataKCL.BreathingKCL jarg1_);
  public final static native void RealtimeDataKCL_BreathingKCL_remaining_msec_set(long jarg1, RealtimeDataKCL.BreathingKCL jarg1_, int jarg2);
  public final static native int RealtimeDataKCL_BreathingKCL_remaining_msec_get(long jarg1, RealtimeDataKCL.BreathingKCL jarg1_);
  /**
   * current_phase crosses as a plain int.
   */
  public final static native void RealtimeDataKCL_BreathingKCL_current_phase_set(long jarg1, RealtimeDataKCL.BreathingKCL jarg1_, int jarg2);
  public final static native int RealtimeDataKCL_BreathingKCL_current_phase_get(long jarg1, RealtimeDataKCL.BreathingKCL jarg1_);
  /**
   * rel_volume and the three progress values are doubles crossing by value.
   */
  public final static native void RealtimeDataKCL_BreathingKCL_rel_volume_set(long jarg1, RealtimeDataKCL.BreathingKCL jarg1_, double jarg2);
  public final static native double RealtimeDataKCL_BreathingKCL_rel_volume_get(long jarg1, RealtimeDataKCL.BreathingKCL jarg1_);
  public final static native void RealtimeDataKCL_BreathingKCL_progress_in_phase_set(long jarg1, RealtimeDataKCL.BreathingKCL jarg1_, double jarg2);
  public final static native double RealtimeDataKCL_BreathingKCL_progress_in_phase_get(long jarg1, RealtimeDataKCL.BreathingKCL jarg1_);
  public final static native void RealtimeDataKCL_BreathingKCL_progress_in_cycle_set(long jarg1, RealtimeDataKCL.BreathingKCL jarg1_, double jarg2);
  public final static native double RealtimeDataKCL_BreathingKCL_progress_in_cycle_get(long jarg1, RealtimeDataKCL.BreathingKCL jarg1_);
  public final static native void RealtimeDataKCL_BreathingKCL_progress_total_set(long jarg1, RealtimeDataKCL.BreathingKCL jarg1_, double jarg2);
  public final static native double RealtimeDataKCL_BreathingKCL_progress_total_get(long jarg1, RealtimeDataKCL.BreathingKCL jarg1_);
  /**
   * new_rel_vol_plot is a DoubleVector field, set as handle and object and read as a bare handle.
   */
  public final static native void RealtimeDataKCL_BreathingKCL_new_rel_vol_plot_set(long jarg1, RealtimeDataKCL.BreathingKCL jarg1_, long jarg2, DoubleVector jarg2_);
  public final static native long RealtimeDataKCL_BreathingKCL_new_rel_vol_plot_get(long jarg1, RealtimeDataKCL.BreathingKCL jarg1_);
  /**
   * The constructor is named new_BreathingKCL but the destructor is named
   * delete_RealtimeDataKCL_BreathingKCL. Each binds to its own JNI symbol, so renaming either one
   * to match the other breaks that binding.
   */
  public final static native long new_BreathingKCL();
  public final static native void delete_RealtimeDataKCL_BreathingKCL(long jarg1);
  /**
   * ignore and finger_detected are booleans crossing by value.
   */
  public final static native void RealtimeDataKCL_ignore_set(long jarg1, RealtimeDataKCL jarg1_, boolean jarg2);
  public final static native boolean RealtimeDataKCL_ignore_get(long jarg1, RealtimeDataKCL jarg1_);
  /**
   * error is a plain int whose values are the Error getters above.
   */
  public final static native void RealtimeDataKCL_error_set(long jarg1, RealtimeDataKCL jarg1_, int jarg2);
  public final static native int RealtimeDataKCL_error_get(long jarg1, RealtimeDataKCL jarg1_);
  public final static native void RealtimeDataKCL_progress_set(long jarg1, RealtimeDataKCL jarg1_, double jarg2);
  public final static native double RealtimeDataKCL_progress_get(long jarg1, RealtimeDataKCL jarg1_);
  /**
   * draw_data is a DoubleVector field, and draw_peaks and peaks are IntVector fields, each read
   * back as a bare handle.
   */
  public final static native void RealtimeDataKCL_draw_data_set(long jarg1, RealtimeDataKCL jarg1_, long jarg2, DoubleVector jarg2_);
  public final static native long RealtimeDataKCL_draw_data_get(long jarg1, RealtimeDataKCL jarg1_);
  public final static native void RealtimeDataKCL_draw_peaks_set(long jarg1, RealtimeDataKCL jarg1_, long jarg2, IntVector jarg2_);
  public final static native long RealtimeDataKCL_draw_peaks_get(long jarg1, RealtimeDataKCL jarg1_);
  public final static native void RealtimeDataKCL_peaks_set(long jarg1, RealtimeDataKCL jarg1_, long jarg2, IntVector jarg2_);
  public final static native long RealtimeDataKCL_peaks_get(long jarg1, RealtimeDataKCL jarg1_);
  /**
   * snr_dB, bpm, fps and signal_quality are doubles crossing by value.
   */
  public final static native void RealtimeDataKCL_snr_dB_set(long jarg1, RealtimeDataKCL jarg1_, double jarg2);
  public final static native double RealtimeDataKCL_snr_dB_get(long jarg1, RealtimeDataKCL jarg1_);
  public final static native void RealtimeDataKCL_bpm_set(long jarg1, RealtimeDataKCL jarg1_, double jarg2);
  public final static native double RealtimeDataKCL_bpm_get(long jarg1, RealtimeDataKCL jarg1_);
  public final static native void RealtimeDataKCL_fps_set(long jarg1, RealtimeDataKCL jarg1_, double jarg2);
  public final static native double RealtimeDataKCL_fps_get(long jarg1, RealtimeDataKCL jarg1_);
  public final static native void RealtimeDataKCL_signal_quality_set(long jarg1, RealtimeDataKCL jarg1_, double jarg2);
  public final static native double RealtimeDataKCL_signal_quality_get(long jarg1, RealtimeDataKCL jarg1_);
  public final static native void RealtimeDataKCL_finger_detected_set(long jarg1, RealtimeDataKCL jarg1_, boolean jarg2);
  public final static native boolean RealtimeDataKCL_finger_detected_get(long jarg1, RealtimeDataKCL jarg1_);
  public final static native void RealtimeDataKCL_camera_lock_set(long jarg1, RealtimeDataKCL jarg1_, boolean jarg2);
  public final static native boolean RealtimeDataKCL_camera_lock_get(long jarg1, RealtimeDataKCL jarg1_);
  /**
   * debug_output crosses as a Java String in both directions. Each get returns a String built on
   * the native side.
   */
  public final static native void RealtimeDataKCL_debug_output_set(long jarg1, RealtimeDataKCL jarg1_, String jarg2);
  public final static native String RealtimeDataKCL_debug_output_get(long jarg1, RealtimeDataKCL jarg1_);
  /**
   * new_hr_bpm and new_hr_alpha are DoubleVector fields.
   */
  public final static native void RealtimeDataKCL_new_hr_bpm_set(long jarg1, RealtimeDataKCL jarg1_, long jarg2, DoubleVector jarg2_);
  public final static native long RealtimeDataKCL_new_hr_bpm_get(long jarg1, RealtimeDataKCL jarg1_);
  public final static native void RealtimeDataKCL_new_hr_alpha_set(long jarg1, RealtimeDataKCL jarg1_, long jarg2, DoubleVector jarg2_);
  public final static native long RealtimeDataKCL_new_hr_alpha_get(long jarg1, RealtimeDataKCL jarg1_);
  /**
   * hr_y_min and hr_y_max are doubles crossing by value.
   */
  public final static native void RealtimeDataKCL_hr_y_min_set(long jarg1, RealtimeDataKCL jarg1_, double jarg2);
  public final static native double RealtimeDataKCL_hr_y_min_get(long jarg1, RealtimeDataKCL jarg1_);
  public final static native void RealtimeDataKCL_hr_y_max_set(long jarg1, RealtimeDataKCL jarg1_, double jarg2);
  public final static native double RealtimeDataKCL_hr_y_max_get(long jarg1, RealtimeDataKCL jarg1_);
  /**
   * breathing holds a nested BreathingKCL, passed as handle and object and read back as a bare
   * handle.
   */
  public final static native void RealtimeDataKCL_breathing_set(long jarg1, RealtimeDataKCL jarg1_, long jarg2, RealtimeDataKCL.BreathingKCL jarg2_);
  public final static native long RealtimeDataKCL_breathing_get(long jarg1, RealtimeDataKCL jarg1_);
  public final static native long new_RealtimeDataKCL();
  public final static native void delete_RealtimeDataKCL(long jarg1);
  /**
   * time_unit is a BigInteger here. num_pixels below crosses as a long.
   */
  public final static native void PPGData_time_unit_set(long jarg1, PPGData jarg1_, java.math.BigInteger jarg2);
  public final static native java.math.BigInteger PPGData_time_unit_get(long jarg1, PPGData jarg1_);
  public final static native void PPGData_num_pixels_set(long jarg1, PPGData jarg1_, long jarg2);
  public final static native long PPGData_num_pixels_get(long jarg1, PPGData jarg1_);
  /**
   * time and acc_time are BigIntegerVector fields, so every element read from them allocates a
   * BigInteger.
   */
  public final static native void PPGData_time_set(long jarg1, PPGData jarg1_, long jarg2, BigIntegerVector jarg2_);
  public final static native long PPGData_time_get(long jarg1, PPGData jarg1_);
  public final static native void PPGData_acc_time_set(long jarg1, PPGData jarg1_, long jarg2, BigIntegerVector jarg2_);
  public final static native long PPGData_acc_time_get(long jarg1, PPGData jarg1_);
  /**
   * sum_red, sum_green and sum_blue are LongVector fields, each set as handle and object and read
   * as a bare handle.
   */
  public final static native void PPGData_sum_red_set(long jarg1, PPGData jarg1_, long jarg2, LongVector jarg2_);
  public final static native long PPGData_sum_red_get(long jarg1, PPGData jarg1_);
  public final static native void PPGData_sum_green_set(long jarg1, PPGData jarg1_, long jarg2, LongVector jarg2_);
  public final static native long PPGData_sum_green_get(long jarg1, PPGData jarg1_);
  public final static native void PPGData_sum_blue_set(long jarg1, PPGData jarg1_, long jarg2, LongVector jarg2_);
  public final static native long PPGData_sum_blue_get(long jarg1, PPGData jarg1_);
  /**
   * finger is an UnsignedShortVector field, whose elements cross as int.
   */
  public final static native void PPGData_finger_set(long jarg1, PPGData jarg1_, long jarg2, UnsignedShortVector jarg2_);
  public final static native long PPGData_finger_get(long jarg1, PPGData jarg1_);
  /**
   * empty is computed natively and has no setter.
   */
  public final static native boolean PPGData_empty(long jarg1, PPGData jarg1_);
  public final static native long new_PPGData();
  public final static native void delete_PPGData(long jarg1);
  /**
   * time_unit is a BigInteger, and time is a BigIntegerVector field.
   */
  public final static native void AccelerometerData_time_unit_set(long jarg1, AccelerometerData jarg1_, java.math.BigInteger jarg2);
  public final static native java.math.BigInteger AccelerometerData_time_unit_get(long jarg1, AccelerometerData jarg1_);
  public final static native void AccelerometerData_time_set(long jarg1, AccelerometerData jarg1_, long jarg2, BigIntegerVector jarg2_);
  public final static native long AccelerometerData_time_get(long jarg1, AccelerometerData jarg1_);
  /**
   * x, y and z acceleration are three separate IntVector fields. Reading one sample's three
   * components takes three handle reads plus three doGet calls.
   */
  public final static native void AccelerometerData_x_acceleration_set(long jarg1, AccelerometerData jarg1_, long jarg2, IntVector jarg2_);
  public final static native long AccelerometerData_x_acceleration_get(long jarg1, AccelerometerData jarg1_);
  public final static native void AccelerometerData_y_acceleration_set(long jarg1, AccelerometerData jarg1_, long jarg2, IntVector jarg2_);
  public final static native long AccelerometerData_y_acceleration_get(long jarg1, AccelerometerData jarg1_);
  public final static native void AccelerometerData_z_acceleration_set(long jarg1, AccelerometerData jarg1_, long jarg2, IntVector jarg2_);
  public final static native long AccelerometerData_z_acceleration_get(long jarg1, AccelerometerData jarg1_);
  public final static native boolean AccelerometerData_empty(long jarg1, AccelerometerData jarg1_);
  public final static native long new_AccelerometerData();
  public final static native void delete_AccelerometerData(long jarg1);
  /**
   * The five string fields cross as Java Strings in both directions.
   */
  public final static native void PhoneData_manufacturer_set(long jarg1, PhoneData jarg1_, String jarg2);
  public final static native String PhoneData_manufacturer_get(long jarg1, PhoneData jarg1_);
  public final static native void PhoneData_model_set(long jarg1, PhoneData jarg1_, String jarg2);
  public final static native String PhoneData_model_get(long jarg1, PhoneData jarg1_);
  public final static native void PhoneData_os_version_set(long jarg1, PhoneData jarg1_, String jarg2);
  public final static native String PhoneData_os_version_get(long jarg1, PhoneData jarg1_);
  public final static native void PhoneData_app_version_set(long jarg1, PhoneData jarg1_, String jarg2);
  public final static native String PhoneData_app_version_get(long jarg1, PhoneData jarg1_);
  public final static native void PhoneData_tz_name_set(long jarg1, PhoneData jarg1_, String jarg2);
  public final static native String PhoneData_tz_name_get(long jarg1, PhoneData jarg1_);
  /**
   * tz_offs crosses as an int.
   */
  public final static native void PhoneData_tz_offs_set(long jarg1, PhoneData jarg1_, int jarg2);
  public final static native int PhoneData_tz_offs_get(long jarg1, PhoneData jarg1_);
  public final static native boolean PhoneData_empty(long jarg1, PhoneData jarg1_);
  public final static native long new_PhoneData();
  public final static native void delete_PhoneData(long jarg1);
  /**
   * Sex values come from native getters. OnboardingQuestionnaireAnswers_sex_set takes a plain int
   * that should be one of them.
   */
  public final static native int OnboardingQuestionnaireAnswers_Sex_unknown_get();
  public final static native int OnboardingQuestionnaireAnswers_Sex_male_get();
  public final static native int OnboardingQuestionnaireAnswers_Sex_female_get();
  public final static native int OnboardingQuestionnaireAnswers_Sex_other_get();
  /**
   * timestamp crosses as a BigInteger, while birth_year is an int and height_cm and weight_kg are
   * doubles.
   */
  public final static native void OnboardingQuestionnaireAnswers_timestamp_set(long jarg1, OnboardingQuestionnaireAnswers jarg1_, java.math.BigInteger jarg2);
  public final static native java.math.BigInteger OnboardingQuestionnaireAnswers_timestamp_get(long jarg1, OnboardingQuestionnaireAnswers jarg1_);
  public final static native void OnboardingQuestionnaireAnswers_sex_set(long jarg1, OnboardingQuestionnaireAnswers jarg1_, int jarg2);
  public final static native int OnboardingQuestionnaireAnswers_sex_get(long jarg1, OnboardingQuestionnaireAnswers jarg1_);
  public final static native void OnboardingQuestionnaireAnswers_birth_year_set(long jarg1, OnboardingQuestionnaireAnswers jarg1_, int jarg2);
  public final static native int OnboardingQuestionnaireAnswers_birth_year_get(long jarg1, OnboardingQuestionnaireAnswers jarg1_);
  public final static native void OnboardingQuestionnaireAnswers_height_cm_set(long jarg1, OnboardingQuestionnaireAnswers jarg1_, double jarg2);
  public final static native double OnboardingQuestionnaireAnswers_height_cm_get(long jarg1, OnboardingQuestionnaireAnswers jarg1_);
  public final static native void OnboardingQuestionnaireAnswers_weight_kg_set(long jarg1, OnboardingQuestionnaireAnswers jarg1_, double jarg2);
  public final static native double OnboardingQuestionnaireAnswers_weight_kg_get(long jarg1, OnboardingQuestionnaireAnswers jarg1_);
  public final static native boolean OnboardingQuestionnaireAnswers_empty(long jarg1, OnboardingQuestionnaireAnswers jarg1_);
  public final static native long new_OnboardingQuestionnaireAnswers();
  public final static native void delete_OnboardingQuestionnaireAnswers(long jarg1);
  /**
   * Three constant groups follow: Mood, Physical and Intake. They are all plain ints, so the
   * compiler does not stop a Mood value being passed to a setter for another field.
   */
  public final static native int PostMeasurementQuestionnaireAnswersKCL_Mood_unknown_get();
  public final static native int PostMeasurementQuestionnaireAnswersKCL_Mood_bad_get();
  public final static native int PostMeasurementQuestionnaireAnswersKCL_Mood_okay_get();
  public final static native int PostMeasurementQuestionnaireAnswersKCL_Mood_good_get();
  public final static native int PostMeasurementQuestionnaireAnswersKCL_Mood_happy_get();
  public final static native int PostMeasurementQuestionnaireAnswersKCL_Physical_unknown_get();
  public final static native int PostMeasurementQuestionnaireAnswersKCL_Physical_sick_get();
  public final static native int PostMeasurementQuestionnaireAnswersKCL_Physical_tense_get();
  public final static native int PostMeasurementQuestionnaireAnswersKCL_Physical_tired_get();
  public final static native int PostMeasurementQuestionnaireAnswersKCL_Physical_great_get();
  public final static native int PostMeasurementQuestionnaireAnswersKCL_Intake_unknown_get();
  public final static native int PostMeasurementQuestionnaireAnswersKCL_Intake_never_get();
  public final static native int PostMeasurementQuestionnaireAnswersKCL_Intake_no_get();
  public final static native int PostMeasurementQuestionnaireAnswersKCL_Intake_yes_get();
  /**
   * timestamp crosses as a BigInteger.
   */
  public final static native void PostMeasurementQuestionnaireAnswersKCL_timestamp_set(long jarg1, PostMeasurementQuestionnaireAnswersKCL jarg1_, java.math.BigInteger jarg2);
  public final static native java.math.BigInteger PostMeasurementQuestionnaireAnswersKCL_timestamp_get(long jarg1, PostMeasurementQuestionnaireAnswersKCL jarg1_);
  /**
   * mood, physical, caffeine and nicotine setters each take a plain int.
   */
  public final static native void PostMeasurementQuestionnaireAnswersKCL_mood_set(long jarg1, PostMeasurementQuestionnaireAnswersKCL jarg1_, int jarg2);
  public final static native int PostMeasurementQuestionnaireAnswersKCL_mood_get(long jarg1, PostMeasurementQuestionnaireAnswersKCL jarg1_);
  public final static native void PostMeasurementQuestionnaireAnswersKCL_physical_set(long jarg1, PostMeasurementQuestionnaireAnswersKCL jarg1_, int jarg2);
  public final static native int PostMeasurementQuestionnaireAnswersKCL_physical_get(long jarg1, PostMeasurementQuestionnaireAnswersKCL jarg1_);
  public final static native void PostMeasurementQuestionnaireAnswersKCL_caffeine_set(long jarg1, PostMeasurementQuestionnaireAnswersKCL jarg1_, int jarg2);
  public final static native int PostMeasurementQuestionnaireAnswersKCL_caffeine_get(long jarg1, PostMeasurementQuestionnaireAnswersKCL jarg1_);
  public final static native void PostMeasurementQuestionnaireAnswersKCL_nicotine_set(long jarg1, PostMeasurementQuestionnaireAnswersKCL jarg1_, int jarg2);
  public final static native int PostMeasurementQuestionnaireAnswersKCL_nicotine_get(long jarg1, PostMeasurementQuestionnaireAnswersKCL jarg1_);
  /**
   * comment crosses as a Java String.
   */
  public final static native void PostMeasurementQuestionnaireAnswersKCL_comment_set(long jarg1, PostMeasurementQuestionnaireAnswersKCL jarg1_, String jarg2);
  public final static native String PostMeasurementQuestionnaireAnswersKCL_comment_get(long jarg1, PostMeasurementQuestionnaireAnswersKCL jarg1_);
  public final static native boolean PostMeasurementQuestionnaireAnswersKCL_empty(long jarg1, PostMeasurementQuestionnaireAnswersKCL jarg1_);
  public final static native long new_PostMeasurementQuestionnaireAnswersKCL();
  public final static native void delete_PostMeasurementQuestionnaireAnswersKCL(long jarg1);
  /**
   * sampling_rate_Hz is an int, and rr_intervals and rr_is_nn are IntVector fields.
   */
  public final static native void HRDataKCL_sampling_rate_Hz_set(long jarg1, HRDataKCL jarg1_, int jarg2);
  public final static native int HRDataKCL_sampling_rate_Hz_get(long jarg1, HRDataKCL jarg1_);
  public final static native void HRDataKCL_rr_intervals_set(long jarg1, HRDataKCL jarg1_, long jarg2, IntVector jarg2_);
  public final static native long HRDataKCL_rr_intervals_get(long jarg1, HRDataKCL jarg1_);
  public final static native void HRDataKCL_rr_is_nn_set(long jarg1, HRDataKCL jarg1_, long jarg2, IntVector jarg2_);
  public final static native long HRDataKCL_rr_is_nn_get(long jarg1, HRDataKCL jarg1_);
  /**
   * nn_stats_msec and hr_stats_bpm are StatisticsKCL fields, set as handle and object and read as
   * a bare handle.
   */
  public final static native void HRDataKCL_nn_stats_msec_set(long jarg1, HRDataKCL jarg1_, long jarg2, StatisticsKCL jarg2_);
  public final static native long HRDataKCL_nn_stats_msec_get(long jarg1, HRDataKCL jarg1_);
  public final static native void HRDataKCL_hr_stats_bpm_set(long jarg1, HRDataKCL jarg1_, long jarg2, StatisticsKCL jarg2_);
  public final static native long HRDataKCL_hr_stats_bpm_get(long jarg1, HRDataKCL jarg1_);
  /**
   * rmssd_msec and stress_index_sqhz are doubles crossing by value.
   */
  public final static native void HRDataKCL_rmssd_msec_set(long jarg1, HRDataKCL jarg1_, double jarg2);
  public final static native double HRDataKCL_rmssd_msec_get(long jarg1, HRDataKCL jarg1_);
  public final static native void HRDataKCL_stress_index_sqhz_set(long jarg1, HRDataKCL jarg1_, double jarg2);
  public final static native double HRDataKCL_stress_index_sqhz_get(long jarg1, HRDataKCL jarg1_);
  public final static native boolean HRDataKCL_empty(long jarg1, HRDataKCL jarg1_);
  public final static native long new_HRDataKCL();
  public final static native void delete_HRDataKCL(long jarg1);
  /**
   * Eval values come from native getters. The three eval setters on HRVIndicesKCL take plain ints.
   */
  public final static native int HRVIndicesKCL_Eval_unknown_get();
  public final static native int HRVIndicesKCL_Eval_poor_get();
  public final static native int HRVIndicesKCL_Eval_okay_get();
  public final static native int HRVIndicesKCL_Eval_good_get();
  public final static native int HRVIndicesKCL_Eval_excellent_get();
  /**
   * hr_avg_bpm, rmssd_msec, rmssd_norm, stress_index_sqhz and stress_index_norm are doubles,
   * paired with int eval fields.
   */
  public final static native void HRVIndicesKCL_hr_avg_bpm_set(long jarg1, HRVIndicesKCL jarg1_, double jarg2);
  public final static native double HRVIndicesKCL_hr_avg_bpm_get(long jarg1, HRVIndicesKCL jarg1_);
  public final static native void HRVIndicesKCL_hr_avg_eval_set(long jarg1, HRVIndicesKCL jarg1_, int jarg2);
  public final static native int HRVIndicesKCL_hr_avg_eval_get(long jarg1, HRVIndicesKCL jarg1_);
  public final static native void HRVIndicesKCL_rmssd_msec_set(long jarg1, HRVIndicesKCL jarg1_, double jarg2);
  public final static native double HRVIndicesKCL_rmssd_msec_get(long jarg1, HRVIndicesKCL jarg1_);
  public final static native void HRVIndicesKCL_rmssd_norm_set(long jarg1, HRVIndicesKCL jarg1_, double jarg2);
  public final static native double HRVIndicesKCL_rmssd_norm_get(long jarg1, HRVIndicesKCL jarg1_);
  public final static native void HRVIndicesKCL_rmssd_eval_set(long jarg1, HRVIndicesKCL jarg1_, int jarg2);
  public final static native int HRVIndicesKCL_rmssd_eval_get(long jarg1, HRVIndicesKCL jarg1_);
  public final static native void HRVIndicesKCL_stress_index_sqhz_set(long jarg1, HRVIndicesKCL jarg1_, double jarg2);
  public final static native double HRVIndicesKCL_stress_index_sqhz_get(long jarg1, HRVIndicesKCL jarg1_);
  public final static native void HRVIndicesKCL_stress_index_norm_set(long jarg1, HRVIndicesKCL jarg1_, double jarg2);
  public final static native double HRVIndicesKCL_stress_index_norm_get(long jarg1, HRVIndicesKCL jarg1_);
  public final static native void HRVIndicesKCL_stress_index_eval_set(long jarg1, HRVIndicesKCL jarg1_, int jarg2);
  public final static native int HRVIndicesKCL_stress_index_eval_get(long jarg1, HRVIndicesKCL jarg1_);
  public final static native boolean HRVIndicesKCL_empty(long jarg1, HRVIndicesKCL jarg1_);
  public final static native long new_HRVIndicesKCL();
  public final static native void delete_HRVIndicesKCL(long jarg1);
  /**
   * start_msec crosses as a BigInteger while duration_msec crosses as a long. Adding one to the
   * other in Java needs a BigInteger conversion.
   */
  public final static native void MeasurementKCL_start_msec_set(long jarg1, MeasurementKCL jarg1_, java.math.BigInteger jarg2);
  public final static native java.math.BigInteger MeasurementKCL_start_msec_get(long jarg1, MeasurementKCL jarg1_);
  public final static native void MeasurementKCL_duration_msec_set(long jarg1, MeasurementKCL jarg1_, long jarg2);
  public final static native long MeasurementKCL_duration_msec_get(long jarg1, MeasurementKCL jarg1_);
  /**
   * hr, hrv, pmqa and breathing_opts are nested object fields, each set as handle and object and
   * read as a bare handle.
   */
  public final static native void MeasurementKCL_hr_set(long jarg1, MeasurementKCL jarg1_, long jarg2, HRDataKCL jarg2_);
  public final static native long MeasurementKCL_hr_get(long jarg1, MeasurementKCL jarg1_);
  public final static native void MeasurementKCL_hrv_set(long jarg1, MeasurementKCL jarg1_, long jarg2, HRVIndicesKCL jarg2_);
  public final static native long MeasurementKCL_hrv_get(long jarg1, MeasurementKCL jarg1_);
  public final static native void MeasurementKCL_pmqa_set(long jarg1, MeasurementKCL jarg1_, long jarg2, PostMeasurementQuestionnaireAnswersKCL jarg2_);
  public final static native long MeasurementKCL_pmqa_get(long jarg1, MeasurementKCL jarg1_);
  public final static native void MeasurementKCL_breathing_opts_set(long jarg1, MeasurementKCL jarg1_, long jarg2, BreathingOptionsKCL jarg2_);
  public final static native long MeasurementKCL_breathing_opts_get(long jarg1, MeasurementKCL jarg1_);
  /**
   * is_successfully_completed is a boolean crossing by value.
   */
  public final static native void MeasurementKCL_is_successfully_completed_set(long jarg1, MeasurementKCL jarg1_, boolean jarg2);
  public final static native boolean MeasurementKCL_is_successfully_completed_get(long jarg1, MeasurementKCL jarg1_);
  public final static native long new_MeasurementKCL();
  public final static native void delete_MeasurementKCL(long jarg1);
  /**
   * FullMeasurementKCL adds recording_opts, phone, ppg, fps, acc and acc_stats, all nested object
   * fields. MeasurementKCL_SWIGUpcast and FullMeasurementKCL_SWIGUpcast sit at the end of the
   * class.
   */
  public final static native void FullMeasurementKCL_recording_opts_set(long jarg1, FullMeasurementKCL jarg1_, long jarg2, RecordingOptions jarg2_);
  public final static native long FullMeasurementKCL_recording_opts_get(long jarg1, FullMeasurementKCL jarg1_);
  public final static native void FullMeasurementKCL_phone_set(long jarg1, FullMeasurementKCL jarg1_, long jarg2, PhoneData jarg2_);
  public final static native long FullMeasurementKCL_phone_get(long jarg1, FullMeasurementKCL jarg1_);
  public final static native void FullMeasurementKCL_ppg_set(long jarg1, FullMeasurementKCL jarg1_, long jarg2, PPGData jarg2_);
  public final static native long FullMeasurementKCL_ppg_get(long jarg1, FullMeasurementKCL jarg1_);
  public final static native void FullMeasurementKCL_fps_set(long jarg1, FullMeasurementKCL jarg1_, long jarg2, StatisticsKCL jarg2_);
  public final static native long FullMeasurementKCL_fps_get(long jarg1, FullMeasurementKCL jarg1_);
  public final static native void FullMeasurementKCL_acc_set(long jarg1, FullMeasurementKCL jarg1_, long jarg2, AccelerometerData jarg2_);
  public final static native long FullMeasurementKCL_acc_get(long jarg1, FullMeasurementKCL jarg1_);
  public final static native void FullMeasurementKCL_acc_stats_set(long jarg1, FullMeasurementKCL jarg1_, long jarg2, StatisticsKCL jarg2_);
  public final static native long FullMeasurementKCL_acc_stats_get(long jarg1, FullMeasurementKCL jarg1_);
  public final static native long new_FullMeasurementKCL();
  public final static native void delete_FullMeasurementKCL(long jarg1);
  /**
   * Only the SUCCESS code has a getter here. The code field itself is a plain int.
   */
  public final static native int BackendResult_Code_SUCCESS_get();
  /**
   * Constructor _0 takes an int and three Strings, and _1 takes an int and one String.
   */
  public final static native long new_BackendResult__SWIG_0(int jarg1, String jarg2, String jarg3, String jarg4);
  public final static native long new_BackendResult__SWIG_1(int jarg1, String jarg2);
  /**
   * Three success forms, with two Strings, one String and none. None takes a self handle, so they
   * are called without an instance and each returns a new handle.
   */
  public final static native long BackendResult_success__SWIG_0(String jarg1, String jarg2);
  public final static native long BackendResult_success__SWIG_1(String jarg1);
  public final static native long BackendResult_success__SWIG_2();
  /**
   * isSuccess is computed natively from the result object.
   */
  public final static native boolean BackendResult_isSuccess(long jarg1, BackendResult jarg1_);
  /**
   * code, description and the two token strings each have a setter and getter. Strings cross as
   * Java Strings.
   */
  public final static native void BackendResult_code_set(long jarg1, BackendResult jarg1_, int jarg2);
  public final static native int BackendResult_code_get(long jarg1, BackendResult jarg1_);
  public final static native void BackendResult_description_set(long jarg1, BackendResult jarg1_, String jarg2);
  public final static native String BackendResult_description_get(long jarg1, BackendResult jarg1_);
  public final static native void BackendResult_garlavio_token_set(long jarg1, BackendResult jarg1_, String jarg2);
  public final static native String BackendResult_garlavio_token_get(long jarg1, BackendResult jarg1_);
  public final static native void BackendResult_session_id_set(long jarg1, BackendResult jarg1_, String jarg2);
  public final static native String BackendResult_session_id_get(long jarg1, BackendResult jarg1_);
  public final static native void delete_BackendResult(long jarg1);
  /**
   * Constructor _0 takes a String and _1 takes a bare long, with no Java object beside it.
   */
  public final static native long new_BackendKCL__SWIG_0(String jarg1);
  public final static native long new_BackendKCL__SWIG_1(long jarg1);
  /**
   * login_subject takes four Strings and login_anonymous_subject takes three. Both return a
   * handle, which must be wrapped as a BackendResult before use.
   */
  public final static native long BackendKCL_login_subject(long jarg1, BackendKCL jarg1_, String jarg2, String jarg3, String jarg4, String jarg5);
  public final static native long BackendKCL_login_anonymous_subject(long jarg1, BackendKCL jarg1_, String jarg2, String jarg3, String jarg4);
  /**
   * sync takes six Strings in a fixed order and returns a handle. Swapping two String arguments
   * still compiles, so the order must be checked by hand.
   */
  public final static native long BackendKCL_sync(long jarg1, BackendKCL jarg1_, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7);
  /**
   * Returns an int count computed natively.
   */
  public final static native int BackendKCL_number_of_files_to_sync(long jarg1, BackendKCL jarg1_);
  public final static native void delete_BackendKCL(long jarg1);
  /**
   * Each SWIGUpcast takes one handle and returns another long, computed natively. The returned
   * value is not promised to equal the input, so code needing the other type's handle must use the
   * result rather than reuse its own.
   */
  public final static native long MeasurementStorage_SWIGUpcast(long jarg1);
  public final static native long HistoryStorage_SWIGUpcast(long jarg1);
  public final static native long OBQAStorage_SWIGUpcast(long jarg1);
  public final static native long MeasurementKCL_SWIGUpcast(long jarg1);
  public final static native long FullMeasurementKCL_SWIGUpcast(long jarg1);
}
