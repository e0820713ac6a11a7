/*
 * Lists the two camera APIs a setting can pick from, as parcelable singleton objects.
 */
package de.garlavio.sdk.headless.domain.model.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CameraVersion : Parcelable {
    @Parcelize
    object CameraX : CameraVersion()

    @Parcelize
    object Camera2 : CameraVersion()
}
