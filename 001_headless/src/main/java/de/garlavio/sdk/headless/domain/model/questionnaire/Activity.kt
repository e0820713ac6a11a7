/*
 * Lists the questionnaire activities and maps each one to a string resource, a drawable resource
 * and a numeric code. NONE is returned for unknown codes and has neither resource.
 */
package de.garlavio.sdk.headless.domain.model.questionnaire

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.garlavio.sdk.headless.R

enum class Activity {
    READING, WORKING, HOLIDAY, LABOUR_WORK, MEDITATING, SLEEPING, LEARNING, SPORT, WALKING, NONE;

    /**
     * The when is an exhaustive expression over the enum, so adding an entry fails to compile
     * until title() and icon() both map it.
     */
    @StringRes
    fun title() = when (this) {
        READING -> R.string.activity_reading
        WORKING -> R.string.activity_working
        HOLIDAY -> R.string.activity_holiday
        LABOUR_WORK -> R.string.activity_labour_work
        MEDITATING -> R.string.activity_meditation
        SLEEPING -> R.string.activity_sleeping
        LEARNING -> R.string.activity_learning
        SPORT -> R.string.activity_sport
        WALKING -> R.string.activity_walking
        // 0 is not a valid resource id, so callers must check for it before loading a string.
        NONE -> 0
    }

    @DrawableRes
    fun icon() = when (this) {
        READING -> R.drawable.questionnaire_activity_reading
        WORKING -> R.drawable.questionnaire_activity_working
        HOLIDAY -> R.drawable.questionnaire_activity_holiday
        LABOUR_WORK -> R.drawable.questionnaire_activity_labour
        MEDITATING -> R.drawable.questionnaire_activity_meditation
        SLEEPING -> R.drawable.questionnaire_activity_sleeping
        LEARNING -> R.drawable.questionnaire_activity_learning
        SPORT -> R.drawable.questionnaire_activity_sport
        WALKING -> R.drawable.questionnaire_activity_walking
        // Same 0 sentinel as title(), so check for it before loading a drawable.
        NONE -> 0
    }

    companion object {
        // Maps a numeric activity code to its entry; unknown codes become NONE.
        fun valueOf(value: Int): Activity = when (value) {
            // Codes 1 to 9 follow declaration order, so each code is the ordinal plus one:
            // valueOf(4) gives LABOUR_WORK, while valueOf(0) and valueOf(10) give NONE.
            1 -> READING
            2 -> WORKING
            3 -> HOLIDAY
            4 -> LABOUR_WORK
            5 -> MEDITATING
            6 -> SLEEPING
            7 -> LEARNING
            8 -> SPORT
            9 -> WALKING
            else -> NONE
        }
    }
}
