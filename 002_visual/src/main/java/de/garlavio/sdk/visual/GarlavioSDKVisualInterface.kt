package de.garlavio.sdk.visual

import android.app.Activity
import android.content.Context

import androidx.annotation.RestrictTo

import de.garlavio.sdk.headless.core.service.AuthTokenProvider
import de.garlavio.sdk.headless.domain.model.OnboardingQuestionnaireException
import de.garlavio.sdk.headless.domain.model.measurement.Measurement
import de.garlavio.sdk.headless.domain.model.settings.CameraExposure
import de.garlavio.sdk.headless.domain.model.settings.CameraHighSpeedMode
import de.garlavio.sdk.headless.domain.model.settings.CameraIso
import de.garlavio.sdk.headless.domain.model.settings.CameraType
import de.garlavio.sdk.headless.domain.model.settings.CameraVersion
import de.garlavio.sdk.headless.domain.model.settings.SDKLocale

/**
 * The `GarlavioSDKVisualInterface` interface provides functions that manage the whole measurement process
 * (onboarding, the measurement itself, questionnaires and results).
 */
interface GarlavioSDKVisualInterface {

    /**
     * Initializes the SDK.
     *
     * @param tokenProvider Implementation of the `AuthTokenProvider` interface.
     * @param appContext The mandatory application context.
     * @param unitSystem Sets user's preferred unit system (metric/imperial) for
     * height & weight values.
     * @param partnerName The name of your organization.
     * @param sdkKey Your Partner SDK Key.
     * @param locale The desired locale; `null` by default.
     */
    fun initialize(
        tokenProvider: AuthTokenProvider,
        appContext: Context,
        unitSystem: Int? = null,
        partnerName: String,
        sdkKey: String,
        locale: SDKLocale? = null,
    )

    /**
     * Use this function to start the measurement flow - onboarding (including measurement
     * instructions) and the measurement itself.
     *
     * @param activity Used to display the measurement user interface.
     * @throws SdkNotInitializedException An error thrown when trying to start the measurement flow
     * without initializing the SDK instance first.
     */
    fun presentMeasurementInstructions(activity: Activity)

    /**
     * Use this function to start an onboarding questionnaire flow.
     *
     * @param activity Used to display the measurement user interface.
     */
    fun presentOnboardingQuestionnaire(activity: Activity)

    /**
     * Use this function to start the measurement process (e.g. after presenting onboarding settings).
     *
     * @param activity Used to display the measurement user interface.
     * @throws OnboardingQuestionnaireException An error thrown when user hasn’t completed the initial
     * questionnaire.
     * @throws SdkNotInitializedException An error thrown when trying to start the measurement flow
     * without initializing the SDK instance first.
     */
    @Throws(OnboardingQuestionnaireException::class)
    fun presentMeasurement(activity: Activity)

    /**
     * Use this function to start a post measurement questionnaire flow.
     *
     * @param activity Used to display the measurement user interface.
     * @param measurement A measurement object which needs to be associated with the questionnaire results.
     * @throws SdkNotInitializedException An error thrown when trying to start the measurement flow
     * without initializing the SDK instance first.
     */
    fun presentPostMeasurementQuestionnaire(activity: Activity, measurement: Measurement)

    /**
     * Use this function to display measurement results.
     *
     * @param activity Used to display the measurement user interface.
     * @param measurement A measurement object from which the results will be calculated and displayed.
     * @throws IllegalArgumentException An error thrown when a post measurement questionnaire response
     * is missing.
     */
    fun presentMeasurementResults(activity: Activity, measurement: Measurement)

    /**
     * Use this function to display a list of measurements (the measurement history).
     *
     * @param context Used to display the measurement history user interface.
     * @param history A list of previous measurement results.
     */
    fun presentHistory(context: Context, history: List<Measurement>)

    /**
     * Use this function to set advanced measurement parameters.
     *
     * @param cameraVersion The camera implementation to use. CameraX is default.
     * @param cameraType Choose between front and back camera, or use the default selection.
     * @param cameraExposure The exposure setting; ‘auto’ is default.
     * @param cameraIso The default value allows the SDK to define the best suiting ISO value.
     * @param cameraHighSpeedMode Default value is ‘auto’, but you can manually set on and off.
     * @param numPeaksRequired The number of peaks required; `null` by default.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun setDebuggingParams(
        cameraVersion: CameraVersion = CameraVersion.CameraX,
        cameraType: CameraType = CameraType.Default,
        cameraExposure: CameraExposure = CameraExposure.Auto,
        cameraIso: CameraIso = CameraIso.Auto,
        cameraHighSpeedMode: CameraHighSpeedMode = CameraHighSpeedMode.AUTO,
        numPeaksRequired: Int? = null,
    )
}
