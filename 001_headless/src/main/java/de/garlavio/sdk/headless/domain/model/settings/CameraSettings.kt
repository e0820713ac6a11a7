/*
 * Groups camera type, exposure, ISO and high-speed mode into one parcelable value;
 * CameraSettings() starts with Auto exposure and ISO and AUTO high-speed mode.
 */
package de.garlavio.sdk.headless.domain.model.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CameraSettings(
    var cameraType: CameraType = CameraType.Default,
    var cameraExposure: CameraExposure = CameraExposure.Auto,
    var cameraIso: CameraIso = CameraIso.Auto,
    var cameraHighSpeedMode: CameraHighSpeedMode = CameraHighSpeedMode.AUTO
) : Parcelable
