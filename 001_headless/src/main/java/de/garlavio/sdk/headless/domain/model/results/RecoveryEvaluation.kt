/*
 * Maps a recovery evaluation to color, title, description and dialog affect resources, plus a cell
 * count, all fixed at construction. Each mapping accepts only the four HrvIndices.Eval grades
 * POOR, OKAY, GOOD and EXCELLENT. Any other eval makes the first initializer throw, so no object
 * can exist with an unmapped grade. The numeric value is stored untouched and is not checked
 * against eval.
 */
package de.garlavio.sdk.headless.domain.model.results

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import de.garlavio.sdk.headless.R
import de.garlavio.sdk.headless.domain.model.measurement.HrvIndices

data class RecoveryEvaluation(
    val eval: Int,
    val value: Int,
) {
    /**
     * Colors run from color_value_d for POOR to color_value_a for EXCELLENT, the same order
     * StressIndexEvaluation uses.
     */
    @ColorRes
    val color: Int =
        when (eval) {
            HrvIndices.Eval.POOR -> R.color.color_value_d
            HrvIndices.Eval.OKAY -> R.color.color_value_c
            HrvIndices.Eval.GOOD -> R.color.color_value_b
            HrvIndices.Eval.EXCELLENT -> R.color.color_value_a
            else -> throw IllegalArgumentException("Wrong eval type")
        }

    @StringRes
    val title: Int =
        when (eval) {
            HrvIndices.Eval.POOR -> R.string.recovery_status_poor
            HrvIndices.Eval.OKAY -> R.string.recovery_status_okay
            HrvIndices.Eval.GOOD -> R.string.recovery_status_good
            HrvIndices.Eval.EXCELLENT -> R.string.recovery_status_excellent
            else -> throw IllegalArgumentException("Wrong eval type")
        }

    @StringRes
    val description: Int =
        when (eval) {
            HrvIndices.Eval.POOR -> R.string.recovery_desc_poor
            HrvIndices.Eval.OKAY -> R.string.recovery_desc_okay
            HrvIndices.Eval.GOOD -> R.string.recovery_desc_good
            HrvIndices.Eval.EXCELLENT -> R.string.recovery_desc_excellent
            else -> throw IllegalArgumentException("Wrong eval type")
        }

    @StringRes
    val affect: Int =
        when (eval) {
            HrvIndices.Eval.POOR -> R.string.result_dialog_affect_recovery_poor
            HrvIndices.Eval.OKAY -> R.string.result_dialog_affect_recovery_okay
            HrvIndices.Eval.GOOD -> R.string.result_dialog_affect_recovery_good
            HrvIndices.Eval.EXCELLENT -> R.string.result_dialog_affect_recovery_excellent
            else -> throw IllegalArgumentException("Wrong eval type")
        }

    /**
     * The grade as a count from 1 to 4, so GOOD, for example, gives 3.
     */
    val cells: Int =
        when (eval) {
            HrvIndices.Eval.POOR -> 1
            HrvIndices.Eval.OKAY -> 2
            HrvIndices.Eval.GOOD -> 3
            HrvIndices.Eval.EXCELLENT -> 4
            else -> throw IllegalArgumentException("Wrong eval type")
        }
}
