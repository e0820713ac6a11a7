/*
 * Loads a questionnaire and any stored answers off the main thread and publishes them together for
 * a screen to observe, and stores submitted onboarding answers. Both methods run on the IO
 * dispatcher inside viewModelScope, so pending work is cancelled when the ViewModel is cleared.
 */
package de.garlavio.sdk.visual.questionnaire.questionnaire

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.garlavio.sdk.headless.GarlavioSDKHeadless
import de.garlavio.sdk.headless.core.mapper.map
import de.garlavio.sdk.headless.core.service.anamnesis.QuestionnaireId
import de.garlavio.sdk.headless.core.service.anamnesis.QuestionnaireProvider
import de.garlavio.sdk.headless.domain.model.anamnesis.Questionnaire
import de.garlavio.sdk.headless.domain.model.anamnesis.UIAnswer
import de.garlavio.sdk.headless.domain.model.anamnesis.obqa.OnboardingQuestionnaireAnswersModel

import java.time.Instant

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QuestionnaireViewModel : ViewModel() {
    /**
     * Mutable holders stay private; observers get only the read-only LiveData views below.
     */
    private val liveQuestionnaire = MutableLiveData<Pair<Questionnaire, List<UIAnswer>>>()
    private val onboardingAnswersLiveData = MutableLiveData<OnboardingQuestionnaireAnswersModel>()

    val liveScreenData: LiveData<Pair<Questionnaire, List<UIAnswer>>> = liveQuestionnaire
    val liveOnboardingAnswers: LiveData<OnboardingQuestionnaireAnswersModel> = onboardingAnswersLiveData

    fun loadQuestionnaire(id: Int) {
        // The work runs on an IO thread, so results must be published with postValue, not
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {
            val questionnaire = QuestionnaireProvider.getQuestionnaire(id)

            // Only the onboarding questionnaire has stored answers to prefill
            val answers = when (id) {
                QuestionnaireId.QUESTIONNAIRE_BODY_SPEC ->
                    GarlavioSDKHeadless.getOnboardingQuestionnaireAnswers().map()
                else -> emptyList()
            }

            // Posting the questionnaire and its answers as one pair gives observers both in a
            // single update, with no state where the answers lag behind.
            liveQuestionnaire.postValue(Pair(questionnaire, answers))
        }
    }

    fun saveAnswers(id: Int, uiAnswers: List<UIAnswer>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Other ids are neither stored nor posted, so liveOnboardingAnswers changes only for
            // the onboarding questionnaire.
            when (id) {
                QuestionnaireId.QUESTIONNAIRE_BODY_SPEC -> {
                    // The current time in epoch milliseconds is passed to the mapper along with
                    // the answers.
                    val answers = uiAnswers.map(Instant.now().toEpochMilli())
                    GarlavioSDKHeadless.saveOnboardingQuestionnaireAnswers(answers)
                    // This runs only after the save call returns, so observers never see answers
                    // before they are stored.
                    onboardingAnswersLiveData.postValue(answers)
                }
            }
        }
    }
}
