package de.garlavio.sdk.headless.domain.model.measurement

import android.os.Parcelable
import androidx.annotation.RestrictTo
import de.garlavio.sdk.headless.domain.model.results.PulseEvaluation
import de.garlavio.sdk.headless.domain.model.results.RecoveryEvaluation
import de.garlavio.sdk.headless.domain.model.results.StressIndexEvaluation
import kotlin.math.roundToInt
import kotlinx.parcelize.Parcelize

/**
 * HrvIndices contains HR, RMSSD and stress index values and evaluations for particular measurement
 * @property [hrAvgBpm] Heart rate: [Double] in BPM
 * @property [hrAvgEval] Heart rate evaluation: pulse evaluation - poor, okay, good etc.
 * @property [rmssdEval] Recovery evaluation: recovery evaluation - poor, okay, good etc.
 * @property [rmssdMsec] RMSSD
 * @property [rmssdNorm] Normalized RMSSD [Double] value
 * @property [stressIndexEval] Stress evaluation: stress evaluation - poor, okay, good etc.
 * @property [stressIndexNorm] Normalized SI [Double] value
 * @property [stressIndexSqHz] Stress Index Sq hz
 */
@Parcelize
data class HrvIndices(
    val hrAvgBpm: Double,
    @Eval val hrAvgEval: Int,
    @Eval val rmssdEval: Int,
    val rmssdMsec: Double,
    val rmssdNorm: Double,
    @Eval val stressIndexEval: Int,
    val stressIndexNorm: Double,
    val stressIndexSqHz: Double
) : Parcelable {
    companion object {
        /**
         * Evaluations default to OKAY rather than UNKNOWN, so an empty result reports OKAY
         * alongside zero values.
         */
        fun empty() =
            HrvIndices(
                0.0,
                Eval.OKAY,
                Eval.OKAY,
                0.0,
                0.0,
                Eval.OKAY,
                0.0,
                0.0
            )
    }

    /**
     * The score is rmssdNorm rounded half up, e.g. 62.5 becomes 63; roundToInt throws
     * IllegalArgumentException when the value is NaN.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun recoveryEvaluation(): RecoveryEvaluation =
        RecoveryEvaluation(rmssdEval, recovery().roundToInt())

    /**
     * Scores the normalized stressIndexNorm, not stressIndexSqHz, rounded the same way as
     * recovery.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun stressIndexEvaluation(): StressIndexEvaluation =
        StressIndexEvaluation(stressIndexEval, stressIndexNorm.roundToInt())

    /**
     * Heart rate is passed as an unrounded Float, unlike the other two evaluations.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun pulseEvaluation(): PulseEvaluation = PulseEvaluation(hrAvgEval, pulse())

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP) fun recovery(): Float = rmssdNorm.toFloat()

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP) fun stressIndex(): Float = stressIndexNorm.toFloat()

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP) fun pulse(): Float = hrAvgBpm.toFloat()

    /** Annotation class used to restrict possible values of [Int] eval */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Eval {
        // SOURCE retention means nothing is checked at runtime, so any Int survives parceling.
        // Values rise with quality, so a check like eval >= GOOD follows the ranking.
        companion object {
            /** The eval is unknown. */
            const val UNKNOWN = 0

            /** The eval is poor. */
            const val POOR = 10

            /** The eval is okay. */
            const val OKAY = 20

            /** The eval is good. */
            const val GOOD = 30

            /** The eval is excellent. */
            const val EXCELLENT = 40
        }
    }
}
