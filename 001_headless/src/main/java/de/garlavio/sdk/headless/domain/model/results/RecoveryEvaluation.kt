package de.garlavio.sdk.headless.domain.model.results

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import de.garlavio.sdk.headless.R

/**
 * Only eval 10, 20, 30 and 40 are accepted. The properties are computed at construction, so any
 * other eval throws IllegalArgumentException there. value is not checked.
 */
data class RecoveryEvaluation(
    val eval: Int,
    val value: Int,
) {
    /**
     * Color d marks the poorest recovery and a the best.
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
            10 -> R.string.recovery_status_poor
            20 -> R.string.recovery_status_okay
            30 -> R.string.recovery_status_good
            40 -> R.string.recovery_status_excellent
            else -> throw IllegalArgumentException("Wrong eval type")
        }

    @StringRes
    val description: Int =
        when (eval) {
            10 -> R.string.recovery_desc_poor
            20 -> R.string.recovery_desc_okay
            30 -> R.string.recovery_desc_good
            40 -> R.string.recovery_desc_excellent
            else -> throw IllegalArgumentException("Wrong eval type")
        }

    @StringRes
    val affect: Int =
        when (eval) {
            10 -> R.string.result_dialog_affect_recovery_poor
            20 -> R.string.result_dialog_affect_recovery_okay
            30 -> R.string.result_dialog_affect_recovery_good
            40 -> R.string.result_dialog_affect_recovery_excellent
            else -> throw IllegalArgumentException("Wrong eval type")
        }

    /**
     * Number of filled cells, equal to eval / 10: 10 gives 1 and 40 gives 4.
     */
    val cells: Int =
        when (eval) {
            10 -> 1
            20 -> 2
            30 -> 3
            40 -> 4
            else -> throw IllegalArgumentException("Wrong eval type")
        }
}
