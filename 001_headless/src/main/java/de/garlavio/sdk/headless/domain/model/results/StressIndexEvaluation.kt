package de.garlavio.sdk.headless.domain.model.results

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import de.garlavio.sdk.headless.R

/**
 * The constructor throws IllegalArgumentException for any eval other than 10, 20, 30 or 40. value
 * is not checked.
 */
data class StressIndexEvaluation(
    val eval: Int,
    val value: Int,
) {
    /**
     * eval runs opposite to the stress wording. 10 is very high stress with color d, and 40 is low
     * stress with color a, so a higher eval is the better result.
     */
    @ColorRes
    val color: Int =
        when (eval) {
            10 -> R.color.color_value_d
            20 -> R.color.color_value_c
            30 -> R.color.color_value_b
            40 -> R.color.color_value_a
            else -> throw IllegalArgumentException("Wrong eval type")
        }

    @StringRes
    val title: Int =
        when (eval) {
            10 -> R.string.stress_level_very_high
            20 -> R.string.stress_level_high
            30 -> R.string.stress_level_medium
            40 -> R.string.stress_level_low
            else -> throw IllegalArgumentException("Wrong eval type")
        }

    @StringRes
    val description: Int =
        when (eval) {
            10 -> R.string.stress_desc_very_high
            20 -> R.string.stress_desc_high
            30 -> R.string.stress_desc_medium
            40 -> R.string.stress_desc_low
            else -> throw IllegalArgumentException("Wrong eval type")
        }

    @StringRes
    val affect: Int =
        when (eval) {
            10 -> R.string.result_dialog_affect_stress_very_high
            20 -> R.string.result_dialog_affect_stress_high
            30 -> R.string.result_dialog_affect_stress_medium
            40 -> R.string.result_dialog_affect_stress_low
            else -> throw IllegalArgumentException("Wrong eval type")
        }
}
