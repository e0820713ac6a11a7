/*
 * Splits one native realtime frame into two objects. map builds the public RealtimeData, and
 * mapToInternal puts the remaining native fields into RealtimeDataInternal. Both read the same
 * source independently, so either can be called on its own.
 */
package de.garlavio.sdk.headless.core.mapper

import de.garlavio.sdk.headless.domain.model.measurement.MeasurementError
import de.garlavio.sdk.headless.domain.model.measurement.RealtimeData
import de.garlavio.sdk.headless.domain.model.measurement.RealtimeDataInternal
import de.garlavio.sdk.headless.kcl.generated.RealtimeDataKCL

fun RealtimeDataKCL.map(): RealtimeData = RealtimeData(
        progress = progress,
        drawData = draw_data.toList(),
        peaks = peaks.toList(),
        bpm = bpm,
        signalQuality = signal_quality,
        error = error.map(),
        newHrBpm = new_hr_bpm.toList(),
        newHrAlpha = new_hr_alpha.toList(),
        fingerDetected = finger_detected
)

fun RealtimeDataKCL.mapToInternal(): RealtimeDataInternal = RealtimeDataInternal(
        drawPeaks = draw_peaks.toList(),
        snrDb = snr_dB,
        fps = fps,
        debugOutput = debug_output,
        cameraLock = camera_lock
)

/**
 * Only NoError and MeasurementTimeout are known, so any other native error throws and map fails
 * for that whole frame.
 */
private fun RealtimeDataKCL.Error.map(): Int = when (this) {
    RealtimeDataKCL.Error.NoError -> MeasurementError.NO_ERROR
    RealtimeDataKCL.Error.MeasurementTimeout -> MeasurementError.TIMEOUT
    else -> throw IllegalArgumentException("Unknown error type $this")
}
