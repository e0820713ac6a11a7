/*
 * Immutable measurement snapshot of finger detection, running flag, progress, heart rate and
 * quality, where setQuality returns a changed copy.
 */
package de.garlavio.sdk.visual.utils

data class MeasurementState(
    val isFingerDetected: Boolean = true,
    val measurementRunning: Boolean = true,
    val measurementProgress: MeasurementProgress = MeasurementProgress(),
    val lastHeartRate: Int = 0,
    val quality: Float = 0f
) {
    fun setQuality(quality: Float) = copy(quality = quality)
}
