package de.garlavio.sdk.headless.core.mapper

import de.garlavio.sdk.headless.domain.model.measurement.RealtimeData
import de.garlavio.sdk.headless.domain.model.measurement.RealtimeDataInternal
import de.garlavio.sdk.headless.kcl.generated.RealtimeDataKCL

fun RealtimeDataKCL.map(): RealtimeData = RealtimeData(
        progress = progress,
        draw_data = draw_data,
        peaks = peaks,
        bpm = bpm,
        signal_quality = signal_quality,
        error = error.map(),
        new_hr_bpm = new_hr_bpm,
        new_hr_alpha = new_hr_alpha,
        finger_detected = finger_detected
)

/**
 * Carries the internal diagnostics fields that the public RealtimeData leaves out.
 */
fun RealtimeDataKCL.mapToInternal(): RealtimeDataInternal = RealtimeDataInternal(
        draw_peaks = draw_peaks,
        snr_dB = snr_dB,
        fps = fps,
        debug_output = debug_output,
        camera_lock = camera_lock
)

/**
 * Only NoError (0) and MeasurementTimeout (1) are mapped. Any other error throws, which stops the
 * whole realtime mapping.
 */
private fun RealtimeDataKCL.Error.map(): Int = when (this) {
    RealtimeDataKCL.Error.NoError -> 0
    RealtimeDataKCL.Error.MeasurementTimeout -> 1
    else -> throw IllegalArgumentException("Unknown error type $this")
}
