package de.garlavio.sdk.headless.domain.model.results

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import de.garlavio.sdk.headless.R

/**
 * Unlike the other evaluations this never throws. Any level other than 20 or 30, including 10 or
 * 0, is shown as low.
 */
data class PulseEvaluation(
    val level: Int,
    val value: Float,
) {
    @ColorRes
    val color: Int =
        when (level) {
            20 -> R.color.color_value_c
            30 -> R.color.color_value_b
            else -> R.color.color_value_a
        }

    @StringRes
    val title: Int =
        when (level) {
            20 -> R.string.pulse_high
            30 -> R.string.pulse_normal
            else -> R.string.pulse_low
        }
}
