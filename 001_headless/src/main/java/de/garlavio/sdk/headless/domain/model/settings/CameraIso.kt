/*
 * Models a sensitivity choice as one of six fixed ISO values, Auto or Default, all parcelable.
 */
package de.garlavio.sdk.headless.domain.model.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CameraIso : Parcelable {
    @Parcelize
    data class Iso(val iso: IsoVals) : CameraIso()

    @Parcelize
    object Auto : CameraIso()

    @Parcelize
    object Default : CameraIso()

    /**
     * Each constant holds its plain ISO number, e.g. ISO800 holds 800.
     */
    enum class IsoVals(val iso: Int) {
        ISO100(100),
        ISO200(200),
        ISO400(400),
        ISO800(800),
        ISO1600(1600),
        ISO3200(3200),
    }
}
