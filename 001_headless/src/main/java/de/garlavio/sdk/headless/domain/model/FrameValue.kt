/*
 * Holds one frame's bytes, size and timestamp; array equality is by reference.
 */
package de.garlavio.sdk.headless.domain.model

data class FrameValue(
    val timestamp: Long,
    val imageBytes: ByteArray,
    val frameWidth: Int,
    val frameHeight: Int
)
