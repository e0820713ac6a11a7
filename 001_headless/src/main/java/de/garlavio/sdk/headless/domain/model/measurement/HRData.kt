package de.garlavio.sdk.headless.domain.model.measurement

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * HRData contains continuous HR & RMSSD/SI data and summary statistics for particular measurement
 * @property [samplingRateHz] Sampling rate of the signal
 * @property [rrIntervals] [List] of RR interval values
 * @property [rrIsNn] [List] of flags for the [rrIntervals]
 * @property [hrStatsBpm] [Statistics] HR statistics for the measurement
 * @property [nnStatsMsec] [Statistics] Normal-to-Normal statistics for the measurement
 * @property [rmssdMsec] RMSSD
 * @property [stressIndexSqHz] Stress Index Sq hz
 */
@Parcelize
data class HRData(
    val samplingRateHz: Int,
    val rrIntervals: List<Int>,
    val rrIsNn: List<Int>,
    val hrStatsBpm: Statistics,
    val nnStatsMsec: Statistics,
    val rmssdMsec: Double,
    val stressIndexSqHz: Double
) : Parcelable {

    /**
     * Zero-valued placeholder: sampling rate 0, both RR lists empty so they still match in length,
     * and both statistics empty. An Int division by samplingRateHz would throw ArithmeticException
     * on this value.
     */
    companion object {
        /**
         * Get an empty HRData
         * @return [de.garlavio.sdk.headless.domain.model.measurement.HRData] with all zero fields
         */
        fun empty(): HRData =
            HRData(
                0,
                emptyList(),
                emptyList(),
                Statistics.empty(),
                Statistics.empty(),
                0.0,
                0.0
            )
    }
}
