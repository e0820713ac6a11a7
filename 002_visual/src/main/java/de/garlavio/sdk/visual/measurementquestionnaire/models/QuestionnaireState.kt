/*
 * Holds the questionnaire answers and which of three screens is shown. isValid checks only the
 * answers the current screen asks for, isLastPage tells whether that screen is the final one, and
 * toAnswers turns a filled-in state into the answers model.
 */
package de.garlavio.sdk.visual.measurementquestionnaire.models

import de.garlavio.sdk.headless.domain.model.measurement.PostMeasurementQuestionnaireAnswers
import de.garlavio.sdk.headless.domain.model.questionnaire.Activity
import java.time.Instant

data class QuestionnaireState(
    val currentScreen: Screen = Screen.MOOD,
    val measurementId: String = "",
    val mood: Int?= null,
    val activity: Activity = Activity.NONE,
    val physicalFeeling: Int?=null,
    val physicalNote: String = "",
    val caffeine: Int? = null,
    val nicotine: Int? = null,
) {

    enum class Screen {
        MOOD, PHYSICAL, STIMULANTS
    }

    /**
     * Only the current screen is checked. For example, on STIMULANTS with caffeine 2 and nicotine
     * null this returns false, whatever mood holds.
     */
    fun isValid(): Boolean {
        return when (currentScreen) {
            Screen.MOOD -> this.mood != null
            Screen.PHYSICAL -> this.physicalFeeling != null
            Screen.STIMULANTS -> this.caffeine != null && this.nicotine != null
        }
    }

    /**
     * With three entries lastIndex is 2, so only STIMULANTS returns true. Reordering or adding
     * entries changes which screen counts as last.
     */
    fun isLastPage(): Boolean = currentScreen.ordinal == Screen.values().lastIndex
}

/**
 * This throws NullPointerException if mood, physicalFeeling, caffeine or nicotine is still null,
 * so call it only after every screen passed isValid. timestamp is taken at call time.
 */
fun QuestionnaireState.toAnswers(): PostMeasurementQuestionnaireAnswers =
    PostMeasurementQuestionnaireAnswers(
        timestamp = Instant.now().toEpochMilli(),
        mood = this.mood!!,
        physicalFeeling = this.physicalFeeling!!,
        physicalNote = this.physicalNote,
        caffeineIntake = this.caffeine!!,
        nicotineIntake = this.nicotine!!
    )
