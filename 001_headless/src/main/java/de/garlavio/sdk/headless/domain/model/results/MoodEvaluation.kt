package de.garlavio.sdk.headless.domain.model.results

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.garlavio.sdk.headless.R

/**
 * Only levels 10, 20, 30 and 40 are accepted. Every property below is computed when the object is
 * built, so any other level makes the constructor throw IllegalArgumentException.
 */
data class MoodEvaluation(
    val level: Int,
) {
    @DrawableRes
    val icon: Int =
        when (level) {
            10 -> R.drawable.result_mood_bad
            20 -> R.drawable.result_mood_okay
            30 -> R.drawable.result_mood_good
            40 -> R.drawable.result_mood_happy
            else -> throw IllegalArgumentException("Wrong mood value: $level")
        }

    /**
     * Colors run from d to a as the level rises, the same order the other evaluations use.
     */
    @ColorRes
    val color: Int =
        when (level) {
            10 -> R.color.color_value_d
            20 -> R.color.color_value_c
            30 -> R.color.color_value_b
            40 -> R.color.color_value_a
            else -> throw IllegalArgumentException("Wrong mood value: $level")
        }

    @StringRes
    val title: Int =
        when (level) {
            10 -> R.string.mood_bad
            20 -> R.string.mood_okay
            30 -> R.string.mood_good
            40 -> R.string.mood_happy
            else -> throw IllegalArgumentException("Wrong mood value: $level")
        }

    @StringRes
    val affect: Int =
        when (level) {
            10 -> R.string.result_dialog_affect_mood_bad
            20 -> R.string.result_dialog_affect_mood_okay
            30 -> R.string.result_dialog_affect_mood_good
            40 -> R.string.result_dialog_affect_mood_happy
            else -> throw IllegalArgumentException("Wrong mood value: $level")
        }
}
