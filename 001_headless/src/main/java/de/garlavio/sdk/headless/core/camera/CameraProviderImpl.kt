/*
 * Chooses a camera through CameraManager and works out the capture settings for it, exposing them
 * as CameraProvider properties. Construction runs configure, which picks a camera id and decides
 * between constrained high-speed and regular capture. It then fills in the FPS range, the smallest
 * YUV surface size and that size's minimum frame duration from one of two search paths, and reads
 * the exposure and sensitivity limits last. A later configure call repeats the whole selection,
 * and openCamera uses whatever cameraId the last configure left behind.
 */
package de.garlavio.sdk.headless.core.camera

import android.annotation.SuppressLint
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Handler
import android.util.Log
import android.util.Range
import android.util.Size

import de.garlavio.sdk.headless.core.camera.devicehelper.SpecialDeviceHelper
import de.garlavio.sdk.headless.domain.model.settings.CameraFps
import de.garlavio.sdk.headless.domain.model.settings.CameraHighSpeedMode
import de.garlavio.sdk.headless.domain.model.settings.CameraType

import kotlin.math.abs

/** @suppress */
/**
 * Picks a camera and the FPS range, surface size and minimum output frame duration to use with it.
 */
@Suppress("DEPRECATION")
class CameraProviderImpl(
    private val cameraManager: CameraManager,
    private val cameraType: CameraType,
    cameraHighSpeedMode: CameraHighSpeedMode = CameraHighSpeedMode.AUTO,
    fps: CameraFps = CameraFps.Default,
    private val fpsCallback: (() -> Unit)? = null,
) : CameraProvider {

    /**
     * Set first in configure; if no camera qualifies, the exception from findBestCameraId escapes
     * configure, and at construction it escapes the constructor.
     */
    override lateinit var cameraId: String
    /**
     * These stay unset if the first configure returns early on FpsUnavailableException, and
     * reading them then throws, so callers check isFpsRangeInitialized and
     * isSurfaceSizeInitialized.
     */
    override lateinit var fpsRange: Range<Int>
    override lateinit var surfaceSize: Size

    /**
     * In nanoseconds, as StreamConfigurationMap.getOutputMinFrameDuration reports it; keeps its
     * previous value, initially 0, when configure returns early.
     */
    override var outputMinFrameDuration: Long = 0
    override var isHighSpeed: Boolean = false
    /**
     * Both keep their previous values when configure returns early, and sensorMaxAnalogSensitivity
     * also stays 0 on an emulator.
     */
    override var exposureCompensation: Int = 0
    override var sensorMaxAnalogSensitivity: Int = 0

    init {
        // The property initializers above run before this block because they are declared first,
        // so their zeros do not overwrite what configure assigns.
        configure(cameraHighSpeedMode, fps)
    }

    override fun configure(
        cameraHighSpeedMode: CameraHighSpeedMode,
        fps: CameraFps,
    ) {
        cameraId = findBestCameraId(cameraManager)
        val cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId)

        // Decided before the stream map is read because it chooses which search path runs below;
        // cameraId and isHighSpeed are updated even if that search then fails.
        isHighSpeed = isHighSpeed(cameraCharacteristics, cameraHighSpeedMode)

        val configurationMap: StreamConfigurationMap =
            cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!

        @Suppress("DEPRECATION")
        try {
            (if (isHighSpeed) {
                // Only exact high-speed video ranges are considered here, and the surface comes
                // from the high-speed sizes for the chosen range.
                findBestHighSpeedConfiguration(configurationMap, fps)
            } else {
                findBestConfiguration(configurationMap, cameraCharacteristics, fps)
            }).let { configuration ->
                fpsRange = configuration.fpsRange
                surfaceSize = configuration.surfaceSize
                outputMinFrameDuration = configuration.outputFrameDuration
            }
        } catch (e: CameraFps.FpsUnavailableException) {
            // Callback can fail silently if we couldn't find any compatible camera spec.
            // It's up to the caller to check if any properties have been initialized.
            fpsCallback?.invoke()
            // The early return skips exposure compensation, sensitivity and logging, so those
            // fields keep whatever they held before this call.
            return
        }

        exposureCompensation = calculateExposureCompensation(cameraCharacteristics)
        // Emulators skip this lookup, which leaves sensorMaxAnalogSensitivity at its earlier
        // value.
        if (!SpecialDeviceHelper.isEmulator()) {
            sensorMaxAnalogSensitivity =
                cameraCharacteristics.get(CameraCharacteristics.SENSOR_MAX_ANALOG_SENSITIVITY)!!
        }

        Log.v(TAG, "isHighSpeed: $isHighSpeed, ${cameraHighSpeedMode.name}")
        Log.v(TAG, "fpsRange: $fpsRange")
        Log.v(TAG, "surfaceSize: $surfaceSize")
    }

    private data class Configuration(
        val fpsRange: Range<Int>,
        val surfaceSize: Size,
        val outputFrameDuration: Long,
    )

    /**
     * An id from findDefaultCamera is returned as is, without checking it against cameraIdList;
     * otherwise the first id in list order that faces back, is BACKWARD_COMPATIBLE and has flash
     * wins. On an emulator the flash requirement is dropped.
     */
    fun findBestCameraId(cameraManager: CameraManager): String {
        findDefaultCamera()?.let {
            return it
        }

        // No default camera specified or found, fallback to some other heuristic.
        for (cameraId in cameraManager.cameraIdList) {
            val cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId)
            val deviceLensFacing =
                cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)
            val deviceFlashAvailable =
                cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
            val capabilities = cameraCharacteristics.get(
                CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
            ) ?: IntArray(0)

            val hasBackCamera =
                deviceLensFacing == CameraMetadata.LENS_FACING_BACK
            val supportsCamera2 =
                capabilities.contains(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE)

            // A camera that lacks the REQUEST_AVAILABLE_CAPABILITIES key counts as not
            // BACKWARD_COMPATIBLE, because the empty array contains nothing.
            if (hasBackCamera && supportsCamera2) {
                // Ensure we have flash support only if device is not emulator.
                if (deviceFlashAvailable == true || SpecialDeviceHelper.isEmulator()) {
                    return cameraId
                }
            }
        }
        /**
         * Reached only when no default id was given and no camera passed the checks; configure
         * does not catch this.
         */
        throw Exception("Could not find any reasonable camera")
    }

    private fun isHighSpeed(
        cameraCharacteristics: CameraCharacteristics,
        cameraHighSpeedMode: CameraHighSpeedMode,
    ): Boolean {
        // ON returns true without checking the camera's capabilities, while AUTO requires both the
        // device helper's approval and CONSTRAINED_HIGH_SPEED_VIDEO support.
        return when (cameraHighSpeedMode) {
            CameraHighSpeedMode.OFF -> false
            CameraHighSpeedMode.ON -> true
            CameraHighSpeedMode.AUTO -> {
                if (!SpecialDeviceHelper.isHighSpeedDevice()) {
                    return false
                }
                val capabilities =
                    cameraCharacteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES)!!

                capabilities.contains(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_CONSTRAINED_HIGH_SPEED_VIDEO)
            }
        }
    }

    private fun findBestHighSpeedConfiguration(
        configurationMap: StreamConfigurationMap,
        cameraFps: CameraFps,
    ) =
        (
            configurationMap.highSpeedVideoFpsRanges.find {
                // An exact [120, 120] range is preferred for Default. Without one, from [30, 240],
                // [90, 120] and [240, 240] the filter keeps the last two and the lowest sum, 210,
                // picks [90, 120]. An explicit Fps must match [n, n] exactly or the search throws.
                when (cameraFps) {
                    is CameraFps.Default -> it.lower == 120 && it.upper == 120
                    is CameraFps.Fps -> it.lower == cameraFps.fps.fps && it.upper == cameraFps.fps.fps
                }
            } ?: when (cameraFps) {
                is CameraFps.Default -> {
                    // Among the ranges starting at 90 fps or more, take the one with the lowest rates
                    configurationMap
                        .highSpeedVideoFpsRanges
                        .filter {
                            // Only allow fps >= 90
                            it.lower >= 90
                        }
                        .minByOrNull { it.lower + it.upper }
                }
                is CameraFps.Fps -> {
                    // We couldn't find any specified FPS range, so just throw as we can't proceed.
                    null
                }
            }
            ?: throw CameraFps.FpsUnavailableException()
        ).let { bestFpsRange ->
            configurationMap
                .getHighSpeedVideoSizesFor(
                    bestFpsRange,
                ) // Only return the smallest available size for this framerate,
                .minByOrNull { it.width * it.height }
                ?.let {
                    // The smallest area wins, e.g. 1280x720 (921600) over 1920x1080 (2073600), and
                    // its frame duration is looked up for YUV_420_888 at that size.
                    Configuration(
                        fpsRange = bestFpsRange,
                        surfaceSize = Size(it.width, it.height),
                        outputFrameDuration = configurationMap.getOutputMinFrameDuration(
                            ImageFormat.YUV_420_888,
                            Size(it.width, it.height),
                        ),
                    )
                }!!
        }

    /**
     * For Default this takes the first AE target range with the highest lower bound, e.g. [15, 30]
     * and [30, 30] give [30, 30]. For Fps it takes the range whose bounds lie nearest the requested
     * rate. A missing key throws FpsUnavailableException.
     */
    private fun findBestConfiguration(
        configurationMap: StreamConfigurationMap,
        cameraCharacteristics: CameraCharacteristics,
        fps: CameraFps,
    ) = (cameraCharacteristics
        .get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES)
        ?.maxByOrNull {
            // For Fps 24, [15, 30] scores -(9 + 6) = -15, [24, 24] scores 0 and [30, 30] scores
            // -12, so [24, 24] is chosen; on ties maxByOrNull keeps the first range.
            when (fps) {
                is CameraFps.Default -> it.lower
                is CameraFps.Fps -> -(abs(it.lower - fps.fps.fps) + abs(it.upper - fps.fps.fps))
            }
        }
        ?: throw CameraFps.FpsUnavailableException()
    ).let { bestFpsRange ->
        configurationMap
            .getOutputSizes(ImageFormat.YUV_420_888)
            .minByOrNull { it.width * it.height }
            ?.let {
                // The surface is the smallest-area YUV_420_888 output size, e.g. 320x240 (76800)
                // beats 640x480 (307200).
                Configuration(
                    fpsRange = bestFpsRange,
                    surfaceSize = Size(it.width, it.height),
                    outputFrameDuration = configurationMap.getOutputMinFrameDuration(
                        ImageFormat.YUV_420_888,
                        Size(it.width, it.height),
                    ),
                )
            }!!
    }

    /**
     * Returns the most negative compensation step the camera allows, e.g. -12 for a range of [-12,
     * 12].
     */
    private fun calculateExposureCompensation(characteristics: CameraCharacteristics): Int {
        val compensationRange = characteristics.get(
            CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE,
        )!!
        return compensationRange.lower
    }

    /** Opens the camera specified by [cameraId].
     */
    @SuppressLint("MissingPermission")
    override fun openCamera(cameraStateCallback: CameraDevice.StateCallback, handler: Handler?) {
        // Opens the cameraId chosen by the last configure. Camera2 delivers the callback on the
        // handler's thread, or on the current thread's looper when handler is null, and the caller
        // must already hold the camera permission.
        cameraManager.openCamera(cameraId, cameraStateCallback, handler)
    }

    private fun findDefaultCamera(): String? {
        // A null here, when the device helper has no default id, makes findBestCameraId fall back
        // to scanning cameraIdList.
        return when (cameraType) {
            is CameraType.Default -> SpecialDeviceHelper.deviceDefaultCameraId
            is CameraType.Id -> cameraType.cameraId
        }
    }

    /**
     * Lets callers detect a configure that ended on FpsUnavailableException before they read the
     * lateinit fields.
     */
    override val isFpsRangeInitialized: Boolean
        get() = ::fpsRange.isInitialized

    override val isSurfaceSizeInitialized: Boolean
        get() = ::surfaceSize.isInitialized

    private companion object {
        private const val TAG = "CameraProviderImpl"
    }
}
