package de.garlavio.sdk.headless.domain.model.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CameraExposure : Parcelable {
    @Parcelize
    data class Exposure(val exposure: ExposureVals) : CameraExposure()

    @Parcelize
    object Auto : CameraExposure()

    @Parcelize
    object Default : CameraExposure()

    /**
     * Each constant's number times 1,000,000 gives its exposure time in nanoseconds, e.g.
     * EXPOSURE15 holds 15000000 (15 ms).
     */
    enum class ExposureVals(val nanos: Long) {
        EXPOSURE2(2000000L),
        EXPOSURE4(4000000L),
        EXPOSURE8(8000000L),
        EXPOSURE10(10000000L),
        EXPOSURE15(15000000L),
        EXPOSURE20(20000000L)
    }
}
