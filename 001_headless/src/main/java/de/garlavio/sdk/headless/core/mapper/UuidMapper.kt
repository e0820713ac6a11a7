package de.garlavio.sdk.headless.core.mapper

import de.garlavio.sdk.headless.kcl.generated.CppUUID
import java.nio.ByteBuffer
import java.util.UUID

/**
 * Converts a Kotlin UUID to a C++ UUID.
 *
 * @receiver UUID The Kotlin UUID to be converted.
 * @return CppUUID The equivalent C++ UUID.
 */
fun UUID.toCpp(): CppUUID {
    val byteBuffer = ByteBuffer.wrap(ByteArray(16)) // 128 bits for UUID
    byteBuffer.putLong(mostSignificantBits)
    byteBuffer.putLong(leastSignificantBits)
    val byteArray = byteBuffer.array()

    val cppUUID = CppUUID()
    for (i in byteArray.indices) {
        // toShort sign-extends, so byte 0xFF is stored as -1, not 255; toUUID's toByte restores
        // it.
        cppUUID[i] = byteArray[i].toShort()
    }
    return cppUUID
}

/**
 * Extension function to convert a C++ UUID to a Kotlin UUID.
 *
 * @receiver CppUUID The C++ UUID to be converted.
 * @return UUID The equivalent Kotlin UUID.
 */
fun CppUUID.toUUID(): UUID {
    val byteArray = ByteArray(size().toInt())
    for (i in byteArray.indices) {
        byteArray[i] = this[i].toByte()
    }
    val byteBuffer = ByteBuffer.wrap(byteArray)
    // ByteBuffer is big-endian by default, matching toCpp. Fewer than 16 elements throws
    // BufferUnderflowException.
    val mostSignificantBits = byteBuffer.long
    val leastSignificantBits = byteBuffer.long
    return UUID(mostSignificantBits, leastSignificantBits)
}
