/*
 * Answers device-specific camera questions from fixed values and Build fields: a default camera id
 * and camera version, emulator detection, and whether constrained high-speed capture may be
 * chosen.
 */
package de.garlavio.sdk.headless.core.camera.devicehelper

import android.os.Build
import de.garlavio.sdk.headless.domain.model.settings.CameraVersion

/**
 * Device-specific camera choices, read from [Build].
 */
object SpecialDeviceHelper {

    /**
     * No device is known to need a particular camera, so the camera is found by heuristic.
     */
    val deviceDefaultCameraId: String? = null

    /**
     * The same version for every device; unlike the camera id, it is never null.
     */
    val deviceDefaultCameraVersion: CameraVersion = CameraVersion.CameraX

    /**
     * True as soon as any one of the prefix or substring checks matches; the checks are
     * case-sensitive.
     */
    fun isEmulator(): Boolean =
        Build.FINGERPRINT.startsWith("generic") ||
            Build.MODEL.contains("Emulator") ||
            Build.MODEL.contains("Android SDK built for") ||
            Build.MODEL.startsWith("sdk_") ||
            Build.HARDWARE.contains("goldfish") ||
            Build.HARDWARE.contains("ranchu") ||
            Build.PRODUCT.contains("sdk")

    /**
     * No device is known to measure reliably in constrained high-speed mode, so AUTO never picks
     * it.
     */
    fun isHighSpeedDevice(): Boolean = false
}
