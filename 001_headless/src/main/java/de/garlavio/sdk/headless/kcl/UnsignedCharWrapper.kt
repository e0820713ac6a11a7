/*
 * Lets the generated unsigned-char pointer type be built from a raw pointer.
 */
package de.garlavio.sdk.headless.kcl

import de.garlavio.sdk.headless.kcl.generated.SWIGTYPE_p_unsigned_char

class UnsignedCharWrapper(cPointer: Long, futureUse: Boolean) :
    SWIGTYPE_p_unsigned_char(cPointer, futureUse)
