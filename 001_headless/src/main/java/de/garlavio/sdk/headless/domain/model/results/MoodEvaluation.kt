/*
 * Turns a questionnaire mood level into the drawable, color and string resource IDs used to
 * present it. All four resources are chosen once, by property initializers that run when the
 * object is constructed. An unknown level therefore fails construction itself, rather than failing
 * on a later read.
 */
package de.garlavio.sdk.headless.domain.model.results

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.garlavio.sdk.headless.R
import de.garlavio.sdk.headless.domain.model.questionnaire.Mood

data class MoodEvaluation(
    val level: Int,
) {
    /**
     * Initializers run top to bottom, so an unknown level throws here first and the later else
     * branches only repeat the check. These four are body properties, so they stay out of equals,
     * hashCode and toString, which compare level alone.
     */
    @DrawableRes
    val icon: Int =
        when (level) {
            Mood.BAD -> R.drawable.result_mood_bad
            Mood.OKAY -> R.drawable.result_mood_okay
            Mood.GOOD -> R.drawable.result_mood_good
            Mood.HAPPY -> R.drawable.result_mood_happy
            else -> throw IllegalArgumentException("Wrong mood value: $level")
        }

    @ColorRes
    val color: Int =
        when (level) {
            Mood.BAD -> R.color.color_value_d
            Mood.OKAY -> R.color.color_value_c
            Mood.GOOD -> R.color.color_value_b
            Mood.HAPPY -> R.color.color_value_a
            else -> throw IllegalArgumentException("Wrong mood value: $level")
        }

    @StringRes
    val title: Int =
        when (level) {
            Mood.BAD -> R.string.mood_bad
            Mood.OKAY -> R.string.mood_okay
            Mood.GOOD -> R.string.mood_good
            Mood.HAPPY -> R.string.mood_happy
            else -> throw IllegalArgumentException("Wrong mood value: $level")
        }

    @StringRes
    val affect: Int =
        when (level) {
            Mood.BAD -> R.string.result_dialog_affect_mood_bad
            Mood.OKAY -> R.string.result_dialog_affect_mood_okay
            Mood.GOOD -> R.string.result_dialog_affect_mood_good
            Mood.HAPPY -> R.string.result_dialog_affect_mood_happy
            else -> throw IllegalArgumentException("Wrong mood value: $level")
        }
}
