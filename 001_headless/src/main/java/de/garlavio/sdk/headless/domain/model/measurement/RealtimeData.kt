package de.garlavio.sdk.headless.domain.model.measurement

/**
 * Container for realtime data during the measurement.
 * @param progress current progress of the measurement
 * @param drawData array of realtime heart rate data
 * @param peaks array of peak heart rate values
 * @param bpm current averaged heart rate data
 * @param signalQuality current signal quality
 * @param error [MeasurementError] value passed by the callback in case of any errors during the measurement
 * @param newHrBpm array of realtime heart rate data
 * @param newHrAlpha array of realtime signal data
 * @param fingerDetected whether a finger is currently detected
 */
data class RealtimeData(
    val progress: Double,
    val drawData: List<Double>,
    val peaks: List<Int>,
    val bpm: Double,
    val signalQuality: Double,
    val error: Int,
    val newHrBpm: List<Double>,
    val newHrAlpha: List<Double>,
    val fingerDetected: Boolean
)
