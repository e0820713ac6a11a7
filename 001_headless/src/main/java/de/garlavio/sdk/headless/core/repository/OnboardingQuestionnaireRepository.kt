/*
 * Stores onboarding questionnaire answers in native storage at the given path and reads back the
 * newest entry, mapping between domain and native models in both directions. Saving runs through
 * the inherited wrapException, which is built with the optional debug callback.
 */
package de.garlavio.sdk.headless.core.repository

import de.garlavio.sdk.headless.core.mapper.map
import de.garlavio.sdk.headless.domain.model.anamnesis.obqa.OnboardingQuestionnaireAnswersModel
import de.garlavio.sdk.headless.domain.repository.IOnboardingQuestionnaireRepository
import de.garlavio.sdk.headless.kcl.CppExceptionWrapper
import de.garlavio.sdk.headless.kcl.generated.OBQAStorage

/**
 * Implementation of [IOnboardingQuestionnaireRepository].
 *
 * Relies on the JNI C++ implementation of KCL to store the OBQA data.
 */
class OnboardingQuestionnaireRepository(
    path: String,
    debugErrorCallback: ((Exception) -> Unit)? = null
) :
    IOnboardingQuestionnaireRepository, CppExceptionWrapper(debugErrorCallback) {
    private val storage = OBQAStorage(path)

    override suspend fun saveOnboardingQuestionnaire(answers: OnboardingQuestionnaireAnswersModel) {
        // Each save appends a new entry, so earlier answers stay stored.
        wrapException {
            storage.append(answers.map())
        }
    }

    override suspend fun getNewestAnswers(): OnboardingQuestionnaireAnswersModel? {
        // Any exception from reading or mapping returns null, so callers cannot tell empty storage
        // from a failure.
        return try {
            storage.get_newest().map()
        } catch (e: Exception) {
            null
        }
    }
}
