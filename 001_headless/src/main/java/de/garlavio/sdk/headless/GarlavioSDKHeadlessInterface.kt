/*
 * Defines the public contract of the headless SDK. A caller initializes first, may save onboarding
 * answers, then starts and stops a measurement and later attaches post-measurement answers or
 * reads the history. The members marked RestrictTo are limited to the library group and cover
 * debugging, internal callbacks and the start gate.
 */
package de.garlavio.sdk.headless

import android.content.Context
import androidx.annotation.RestrictTo
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import de.garlavio.sdk.headless.core.backend.SyncState
import de.garlavio.sdk.headless.core.camera.CameraView
import de.garlavio.sdk.headless.core.service.AuthTokenProvider
import de.garlavio.sdk.headless.domain.model.OnboardingQuestionnaireException
import de.garlavio.sdk.headless.domain.model.anamnesis.obqa.OnboardingQuestionnaireAnswersModel
import de.garlavio.sdk.headless.domain.model.measurement.Measurement
import de.garlavio.sdk.headless.domain.model.measurement.PostMeasurementQuestionnaireAnswers
import de.garlavio.sdk.headless.domain.model.measurement.RealtimeData
import de.garlavio.sdk.headless.domain.model.measurement.RealtimeDataInternal
import de.garlavio.sdk.headless.domain.model.settings.CameraSettings
import de.garlavio.sdk.headless.domain.model.settings.CameraVersion
import de.garlavio.sdk.headless.domain.model.settings.SDKLocale

interface GarlavioSDKHeadlessInterface {

    /**
     * The locale defaults to null, in which case the implementation leaves the app locale
     * unchanged.
     */
    fun initialize(tokenProvider: AuthTokenProvider, appContext: Context, partnerName: String, sdkKey: String, locale: SDKLocale? = null)
    suspend fun saveOnboardingQuestionnaireAnswers(answers: OnboardingQuestionnaireAnswersModel)
    /**
     * The annotation declares the checked exception for Java callers, since Kotlin itself has no
     * checked exceptions.
     */
    @Throws(OnboardingQuestionnaireException::class)
    fun startMeasurement(
        activity: AppCompatActivity,
        realtimeDataCallback: ((realtimeData: RealtimeData) -> Unit),
        preview: CameraView,
        )
    /**
     * The flag is passed through to the processor, and a null result means no Measurement was
     * returned.
     */
    fun stopMeasurement(isSuccessfullyCompleted: Boolean): Measurement?
    suspend fun savePostMeasurementQuestionnaireAnswers(
        measurement: Measurement,
        answers: PostMeasurementQuestionnaireAnswers,
    ): Measurement


    suspend fun getHistory(): List<Measurement>
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    suspend fun getOnboardingQuestionnaireAnswers(): OnboardingQuestionnaireAnswersModel?
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun setDebuggingOptions(cameraVersion: CameraVersion = CameraVersion.CameraX, cameraSettings: CameraSettings = CameraSettings(), numPeaksRequired: Int? = null)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun getDebuggingBackendSyncStateLiveData(): LiveData<SyncState>
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun setInternalCallback(internalCallback: ((realtimeData: RealtimeDataInternal) -> Unit)?)

    /**
     * Blocking call that reports whether startMeasurement's onboarding check would pass.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun canStartMeasurement(): Boolean
}
