/*
 * Service locator for the SDK: callers assign the repositories, token provider and preferences
 * before use, and reading one that is still unassigned throws.
 */
package de.garlavio.sdk.headless.core

import de.garlavio.sdk.headless.core.repository.OnboardingQuestionnaireRepository
import de.garlavio.sdk.headless.core.service.AuthTokenProvider
import de.garlavio.sdk.headless.domain.repository.MeasurementRepository

object GarlavioHeadlessCore {
    lateinit var repository: MeasurementRepository
    internal lateinit var onboardingQuestionnaireRepository: OnboardingQuestionnaireRepository
    lateinit var authTokenProvider: AuthTokenProvider
    lateinit var sharedPrefs: GarlavioSharedPrefs

    /**
     * True once authTokenProvider is set, whether or not the other fields are.
     */
    val isInitialized get() = GarlavioHeadlessCore::authTokenProvider.isInitialized
}
