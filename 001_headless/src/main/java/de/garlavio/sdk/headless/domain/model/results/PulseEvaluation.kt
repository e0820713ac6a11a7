/*
 * Maps an HRV pulse evaluation level to a color and a title resource, while the raw value is only
 * carried along.
 */
package de.garlavio.sdk.headless.domain.model.results

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import de.garlavio.sdk.headless.R
import de.garlavio.sdk.headless.domain.model.measurement.HrvIndices

data class PulseEvaluation(
    val level: Int,
    val value: Float,
) {
    /**
     * No level is rejected: anything other than OKAY or GOOD, unknown values included, falls to
     * color_value_a and pulse_low.
     */
    @ColorRes
    val color: Int =
        when (level) {
            HrvIndices.Eval.OKAY -> R.color.color_value_c
            HrvIndices.Eval.GOOD -> R.color.color_value_b
            else -> R.color.color_value_a
        }

    @StringRes
    val title: Int =
        when (level) {
            HrvIndices.Eval.OKAY -> R.string.pulse_high
            HrvIndices.Eval.GOOD -> R.string.pulse_normal
            else -> R.string.pulse_low
        }
}
