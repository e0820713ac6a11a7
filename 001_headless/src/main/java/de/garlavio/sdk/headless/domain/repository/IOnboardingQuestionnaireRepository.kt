/*
 * Declares suspend storage calls for onboarding questionnaire answers: one saves a set of answers,
 * the other returns the newest set or null.
 */
package de.garlavio.sdk.headless.domain.repository

import androidx.annotation.WorkerThread
import de.garlavio.sdk.headless.domain.model.anamnesis.obqa.OnboardingQuestionnaireAnswersModel

interface IOnboardingQuestionnaireRepository {
    @WorkerThread
    suspend fun saveOnboardingQuestionnaire(answers: OnboardingQuestionnaireAnswersModel)
    @WorkerThread
    suspend fun getNewestAnswers(): OnboardingQuestionnaireAnswersModel?
}
