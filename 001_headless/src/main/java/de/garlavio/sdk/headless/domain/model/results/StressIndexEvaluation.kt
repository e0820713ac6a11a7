/*
 * Maps a stress index evaluation to color, title, description and dialog affect resources, all
 * computed when the object is built. Only the four HrvIndices.Eval grades are accepted. Any other
 * eval throws IllegalArgumentException from the color initializer, which runs first. The value is
 * kept as given.
 */
package de.garlavio.sdk.headless.domain.model.results

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import de.garlavio.sdk.headless.R
import de.garlavio.sdk.headless.domain.model.measurement.HrvIndices

data class StressIndexEvaluation(
    val eval: Int,
    val value: Int,
) {
    /**
     * As in RecoveryEvaluation, POOR takes color_value_d and EXCELLENT takes color_value_a.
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

    /**
     * The wording is inverted relative to the grade: POOR names very high stress and EXCELLENT
     * names low stress, so a better grade names less stress. Description and affect follow the
     * same order.
     */
    @StringRes
    val title: Int =
        when (eval) {
            HrvIndices.Eval.POOR -> R.string.stress_level_very_high
            HrvIndices.Eval.OKAY -> R.string.stress_level_high
            HrvIndices.Eval.GOOD -> R.string.stress_level_medium
            HrvIndices.Eval.EXCELLENT -> R.string.stress_level_low
            else -> throw IllegalArgumentException("Wrong eval type")
        }

    @StringRes
    val description: Int =
        when (eval) {
            HrvIndices.Eval.POOR -> R.string.stress_desc_very_high
            HrvIndices.Eval.OKAY -> R.string.stress_desc_high
            HrvIndices.Eval.GOOD -> R.string.stress_desc_medium
            HrvIndices.Eval.EXCELLENT -> R.string.stress_desc_low
            else -> throw IllegalArgumentException("Wrong eval type")
        }

    @StringRes
    val affect: Int =
        when (eval) {
            HrvIndices.Eval.POOR -> R.string.result_dialog_affect_stress_very_high
            HrvIndices.Eval.OKAY -> R.string.result_dialog_affect_stress_high
            HrvIndices.Eval.GOOD -> R.string.result_dialog_affect_stress_medium
            HrvIndices.Eval.EXCELLENT -> R.string.result_dialog_affect_stress_low
            else -> throw IllegalArgumentException("Wrong eval type")
        }
}
