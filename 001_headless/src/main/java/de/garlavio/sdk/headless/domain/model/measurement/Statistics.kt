/*
 * Parcelable summary holding a sample count and five Double values; Parcelize generates the Parcel
 * code.
 */
package de.garlavio.sdk.headless.domain.model.measurement

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Statistics(
    val count: Int,
    val avg: Double,
    val max: Double,
    val med: Double,
    val min: Double,
    val std: Double
) : Parcelable {
    companion object {
        /**
         * All-zero instance with count 0, for when there are no samples.
         */
        fun empty()= Statistics(0, 0.0, 0.0, 0.0, 0.0, 0.0)
    }
}
