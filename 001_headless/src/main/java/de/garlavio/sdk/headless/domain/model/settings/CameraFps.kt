/*
 * Models a frame-rate choice as either one of five fixed rates or Default, both parcelable so they
 * can be passed between Android components.
 */
package de.garlavio.sdk.headless.domain.model.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CameraFps : Parcelable {
    @Parcelize
    data class Fps(val fps: FpsVals) : CameraFps()

    @Parcelize
    object Default : CameraFps()

    enum class FpsVals(val fps: Int) {
        FPS60(60),
        FPS90(90),
        FPS120(120),
        FPS180(180),
        FPS240(240)
    }

    /**
     * The message falls back to a fixed text when none is given.
     */
    class FpsUnavailableException(
        message: String = "Suitable configuration not found!",
    ) : Exception(message)
}
