/*
 * Wraps a native byte array allocated through KCLJNI as a SWIG signed-char pointer, and can
 * reinterpret that same address as an unsigned-char pointer.
 */
package de.garlavio.sdk.headless.kcl

import de.garlavio.sdk.headless.kcl.generated.KCLJNI
import de.garlavio.sdk.headless.kcl.generated.SWIGTYPE_p_signed_char
import de.garlavio.sdk.headless.kcl.generated.SWIGTYPE_p_unsigned_char

class ByteArrayWrapper(val cPointer: Long, futureUse: Boolean) : SWIGTYPE_p_signed_char(cPointer, futureUse) {
    fun convertToUnsignedChar(): SWIGTYPE_p_unsigned_char {
        // The new wrapper shares cPointer and gets the same false flag that create passes.
        return UnsignedCharWrapper(cPointer, false)
    }

    companion object {
        fun create(size: Int): ByteArrayWrapper {
            val cPtr = KCLJNI.new_byte_array(size)
            // A null native pointer means the allocation failed
            return (if (cPtr == 0L) null else ByteArrayWrapper(cPtr, false))!!
        }
    }
}
