/*
 * Applies one fixed manual-capture Camera2 configuration to either a raw CaptureRequest.Builder or
 * a CameraX Camera2Interop.Extender. Both public overloads forward to a single private inline
 * generic helper. That helper writes every key through add, which picks the setter from the
 * receiver's runtime type. Only the Builder overload supplies a frame duration and FPS range. The
 * exposure and ISO choices decide whether auto-exposure runs and which sensor values are written.
 */
package de.garlavio.sdk.headless.core.extensions

import android.hardware.camera2.CaptureRequest
import android.util.Range

import androidx.camera.camera2.interop.Camera2Interop

import de.garlavio.sdk.headless.domain.model.settings.CameraExposure
import de.garlavio.sdk.headless.domain.model.settings.CameraIso

/**
 * sensorFrameDuration is required here, and a non-null fpsRange is also applied, because a Builder
 * receiver passes the Extender guard in the helper.
 */
fun CaptureRequest.Builder.setCaptureRequests(
    cameraExposure: CameraExposure,
    cameraIso: CameraIso,
    sensorFrameDuration: Long,
    fpsRange: Range<Int>? = null,
    useLock: Boolean = false,
) = addCaptureRequests(
    cameraExposure = cameraExposure,
    cameraIso = cameraIso,
    sensorFrameDuration = sensorFrameDuration,
    fpsRange = fpsRange,
    useLock = useLock
)

/**
 * No frame duration or FPS range can be passed here, so SENSOR_FRAME_DURATION and
 * CONTROL_AE_TARGET_FPS_RANGE are never set through CameraX interop.
 */
fun Camera2Interop.Extender<*>.setCaptureRequests(
    cameraExposure: CameraExposure,
    cameraIso: CameraIso,
    useLock: Boolean = false,
) = addCaptureRequests(
    cameraExposure = cameraExposure,
    cameraIso = cameraIso,
    useLock = useLock
)

/**
 * The generic receiver lets both overloads share one key list; for a receiver of any other type,
 * every add call does nothing.
 */
private inline fun <T> T.addCaptureRequests(
    cameraExposure: CameraExposure,
    cameraIso: CameraIso,
    sensorFrameDuration: Long? = null,
    fpsRange: Range<Int>? = null,
    useLock: Boolean = false,
) {
    add(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO)
    // useLock drives the black-level, AE and AWB locks together, so all three are either locked or
    // free.
    add(CaptureRequest.BLACK_LEVEL_LOCK, useLock)
    add(CaptureRequest.COLOR_CORRECTION_MODE, CaptureRequest.COLOR_CORRECTION_MODE_TRANSFORM_MATRIX)
    add(
        CaptureRequest.CONTROL_AE_ANTIBANDING_MODE,
        CaptureRequest.CONTROL_AE_ANTIBANDING_MODE_OFF
    )
    add(CaptureRequest.CONTROL_AE_LOCK, useLock)
    add(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF)
    add(CaptureRequest.CONTROL_AWB_LOCK, useLock)
    add(
        CaptureRequest.CONTROL_CAPTURE_INTENT,
        CaptureRequest.CONTROL_CAPTURE_INTENT_MANUAL
    )
    add(CaptureRequest.CONTROL_EFFECT_MODE, CaptureRequest.CONTROL_EFFECT_MODE_OFF)
    add(CaptureRequest.CONTROL_SCENE_MODE, CaptureRequest.CONTROL_SCENE_MODE_DISABLED)
    add(
        CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE,
        CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_OFF
    )
    add(CaptureRequest.EDGE_MODE, CaptureRequest.EDGE_MODE_OFF)
    // Torch is requested on every configured request, whatever the exposure settings.
    add(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH)
    add(CaptureRequest.HOT_PIXEL_MODE, CaptureRequest.HOT_PIXEL_MODE_OFF)
    add(CaptureRequest.LENS_FILTER_DENSITY, 0f)
    add(CaptureRequest.LENS_FOCUS_DISTANCE, 0f)
    add(
        CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE,
        CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE_OFF
    )
    add(CaptureRequest.NOISE_REDUCTION_MODE, CaptureRequest.NOISE_REDUCTION_MODE_OFF)
    add(
        CaptureRequest.SENSOR_TEST_PATTERN_MODE,
        CaptureRequest.SENSOR_TEST_PATTERN_MODE_OFF
    )
    add(CaptureRequest.SHADING_MODE, CaptureRequest.SHADING_MODE_OFF)
    add(
        CaptureRequest.STATISTICS_FACE_DETECT_MODE,
        CaptureRequest.STATISTICS_FACE_DETECT_MODE_OFF
    )
    add(CaptureRequest.STATISTICS_HOT_PIXEL_MAP_MODE, false)
    add(
        CaptureRequest.STATISTICS_LENS_SHADING_MAP_MODE,
        CaptureRequest.STATISTICS_LENS_SHADING_MAP_MODE_OFF
    )
    add(CaptureRequest.TONEMAP_MODE, CaptureRequest.TONEMAP_MODE_FAST)

    // The guard only matters for non-null values, which only the Builder overload can supply.
    if (this !is Camera2Interop.Extender<*>) {
        sensorFrameDuration?.let { add(CaptureRequest.SENSOR_FRAME_DURATION, it) }
        fpsRange?.let { add(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, it) }
    }


    // If either value is Auto, AE stays on; for example, a manual Exposure with CameraIso.Auto
    // still writes the exposure time below, but AE is on, so it has no effect.
    if (cameraExposure is CameraExposure.Auto || cameraIso is CameraIso.Auto) {
        add(
            CaptureRequest.CONTROL_AE_MODE,
            CaptureRequest.CONTROL_AE_MODE_ON
        )
    } else {
        add(
            CaptureRequest.CONTROL_AE_MODE,
            CaptureRequest.CONTROL_AE_MODE_OFF
        )
    }

    // Manual exposure time and sensitivity only take effect with CONTROL_AE_MODE_OFF.
    // Note: For a given exposure time, a doubling of the ISO value doubles the brightness of the image.
    // For a given ISO value, a doubling of the exposure time doubles the brightness of the image.
    if (cameraExposure is CameraExposure.Exposure) {
        add(CaptureRequest.SENSOR_EXPOSURE_TIME, cameraExposure.exposure.nanos)
    } else {
        // The 8_000_000 ns (8 ms) fallback is written whenever exposure is not a manual Exposure.
        add(
            CaptureRequest.SENSOR_EXPOSURE_TIME,
            8_000_000L
        )
    }
    if (cameraIso is CameraIso.Iso) {
        add(CaptureRequest.SENSOR_SENSITIVITY, cameraIso.iso.iso)
    } else {
        // The sensitivity fallback is 200 whenever cameraIso is not a manual Iso.
        add(
            CaptureRequest.SENSOR_SENSITIVITY,
            200
        )
    }
}

/**
 * The key and value share type R, so a mismatched pair fails to compile; the when has no else
 * branch, so other receivers are ignored without error.
 */
private inline fun <T, R : Any> T.add(key: CaptureRequest.Key<R>, value: R) {
    when (this) {
        is CaptureRequest.Builder -> set(key, value)
        is Camera2Interop.Extender<*> -> setCaptureRequestOption(key, value)
    }
}
