package de.garlavio.sdk.visual.measurementquestionnaire.models

import de.garlavio.sdk.headless.domain.model.questionnaire.Activity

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
     * Only the fields of the current screen are checked. The stimulants screen needs both caffeine
     * and nicotine.
     */
    fun isValid(): Boolean {
        return when (currentScreen) {
            Screen.MOOD -> this.mood != null
            Screen.PHYSICAL -> this.physicalFeeling != null
            Screen.STIMULANTS -> this.caffeine != null && this.nicotine != null
        }
    }

    /**
     * This relies on enum declaration order, so a screen added after STIMULANTS becomes the last
     * page.
     */
    fun isLastPage(): Boolean = currentScreen.ordinal == Screen.values().lastIndex
}
