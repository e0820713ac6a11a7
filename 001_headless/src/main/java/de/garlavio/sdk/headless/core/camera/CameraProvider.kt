/*
 * Declares the camera settings an implementation exposes, such as id, fps range, preview surface
 * size and sensor limits. It also declares configure, which takes a high-speed mode and an fps
 * value, and openCamera, which reports device state through a Camera2 StateCallback on the given
 * handler.
 */
package de.garlavio.sdk.headless.core.camera

import android.hardware.camera2.CameraDevice
import android.os.Handler
import android.util.Range
import android.util.Size
import de.garlavio.sdk.headless.domain.model.settings.CameraFps
import de.garlavio.sdk.headless.domain.model.settings.CameraHighSpeedMode

interface CameraProvider {
    var cameraId: String
    var fpsRange: Range<Int>
    val isFpsRangeInitialized: Boolean
    var surfaceSize: Size
    val isSurfaceSizeInitialized: Boolean
    var isHighSpeed: Boolean
    var exposureCompensation: Int
    var sensorMaxAnalogSensitivity: Int
    var outputMinFrameDuration: Long

    fun configure(
        cameraHighSpeedMode: CameraHighSpeedMode,
        fps: CameraFps
    )

    fun openCamera(
        cameraStateCallback: CameraDevice.StateCallback,
        handler: Handler?
    )
}
