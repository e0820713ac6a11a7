/*
 * Camera controller contract: callers set the listener, settings, id and optional preview, call
 * start, may toggle lockCamera, then call stop.
 */
package de.garlavio.sdk.headless.core.camera

import de.garlavio.sdk.headless.domain.model.FrameValue
import de.garlavio.sdk.headless.domain.model.settings.CameraSettings
import java.util.UUID

interface ICameraManager {
    var measurementId: UUID
    var previewView: CameraView?
    var cameraSettings: CameraSettings
    var luminanceListener: (FrameValue) -> Unit

    fun start()
    fun stop()

    fun setPreview(previewView: CameraView?)
    fun lockCamera(lock: Boolean)
}
