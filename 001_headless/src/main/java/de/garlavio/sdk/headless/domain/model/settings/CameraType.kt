package de.garlavio.sdk.headless.domain.model.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Default carries no data; Id carries a camera id string that the caller must supply.
 */
sealed class CameraType : Parcelable {
    /**
     * The default camera.
     */
    @Parcelize
    object Default : CameraType()

    /**
     * The specific camera. (You need to get the impl camera id yourself)
     */
    @Parcelize
    data class Id(val cameraId: String) : CameraType()
}
