/*
 * Launches each screen of the measurement flow (instructions, onboarding questionnaire,
 * measurement, post-measurement questionnaire, results and history) as an Android activity. All
 * but history are started for a result, each under its own request code from
 * GarlavioResultsMapper, so the calling activity can tell the returned results apart. A successful
 * initialize stores the headless SDK, and most launch methods throw SdkNotInitializedException
 * until that has happened. The camera fields form process-wide state that setDebuggingParams
 * overwrites.
 */
package de.garlavio.sdk.visual

import android.app.Activity
import android.content.Context
import android.content.Intent

import de.garlavio.sdk.headless.GarlavioSDKHeadless
import de.garlavio.sdk.headless.core.GarlavioHeadlessCore
import de.garlavio.sdk.headless.core.errors.SdkNotInitializedException
import de.garlavio.sdk.headless.core.service.AuthTokenProvider
import de.garlavio.sdk.headless.core.service.anamnesis.QuestionnaireId
import de.garlavio.sdk.headless.domain.model.OnboardingQuestionnaireException
import de.garlavio.sdk.headless.domain.model.measurement.Measurement
import de.garlavio.sdk.headless.domain.model.settings.CameraExposure
import de.garlavio.sdk.headless.domain.model.settings.CameraHighSpeedMode
import de.garlavio.sdk.headless.domain.model.settings.CameraIso
import de.garlavio.sdk.headless.domain.model.settings.CameraSettings
import de.garlavio.sdk.headless.domain.model.settings.CameraType
import de.garlavio.sdk.headless.domain.model.settings.CameraVersion
import de.garlavio.sdk.headless.domain.model.settings.SDKLocale
import de.garlavio.sdk.visual.activityresults.GarlavioResultsMapper
import de.garlavio.sdk.visual.history.HistoryActivity
import de.garlavio.sdk.visual.measurement.MeasurementActivity
import de.garlavio.sdk.visual.onboarding.OnboardingActivity
import de.garlavio.sdk.visual.questionnaire.QuestionnaireActivity
import de.garlavio.sdk.visual.result.ResultActivity

/**
 * The `GarlavioSDKVisual` object provides functions that manage the whole measurement process
 * (onboarding, the measurement itself, questionnaires and results).
 */
object GarlavioSDKVisual : GarlavioSDKVisualInterface {

    private var headlessSDK: GarlavioSDKHeadless? = null

    /**
     * Internal and mutable, so these keep their defaults until setDebuggingParams replaces them.
     */
    internal var cameraVersion: CameraVersion = CameraVersion.CameraX
    internal var cameraSettings: CameraSettings = CameraSettings()
    /**
     * Null by default.
     */
    internal var numPeaksRequired: Int? = null

    /**
     * Intent extra key under which presentMeasurementResults passes the Measurement to
     * ResultActivity.
     */
    const val MEASUREMENT: String = "measurement"

    override fun initialize(
        tokenProvider: AuthTokenProvider,
        appContext: Context,
        unitSystem: Int?,
        partnerName: String,
        sdkKey: String,
        locale: SDKLocale?,
    ) {
        // GarlavioSDKHeadless is an object, so apply runs its initialize and then stores that same
        // object. If initialize throws, headlessSDK keeps its previous value and the SDK still
        // counts as uninitialized.
        headlessSDK = GarlavioSDKHeadless.apply {
            initialize(tokenProvider, appContext, partnerName, sdkKey, locale)
        }
        // A null unitSystem leaves any previously stored unit system unchanged.
        unitSystem?.let { GarlavioHeadlessCore.sharedPrefs.setUnitSystem(it) }
    }

    override fun presentMeasurementInstructions(activity: Activity) {
        if (!isInitialized()) throw SdkNotInitializedException()

        val onboardingIntent = Intent(activity, OnboardingActivity::class.java)
        activity.startActivityForResult(onboardingIntent, GarlavioResultsMapper.INSTRUCTIONS_REQUEST_CODE)
    }

    /**
     * Unlike the other launchers, this one does not check isInitialized.
     */
    override fun presentOnboardingQuestionnaire(activity: Activity) {
        val intent = QuestionnaireActivity.createIntent(activity, QuestionnaireId.QUESTIONNAIRE_BODY_SPEC)
        activity.startActivityForResult(intent, GarlavioResultsMapper.ON_BOARDING_QUESTIONNAIRE_REQUEST_CODE)
    }

    @Throws(OnboardingQuestionnaireException::class)
    override fun presentMeasurement(activity: Activity) {
        if (!isInitialized()) throw SdkNotInitializedException()
        // The safe call turns a null SDK or a false answer into the same
        // OnboardingQuestionnaireException. It is checked after initialization, so the Activity is
        // never started when the initial questionnaire is incomplete.
        if (headlessSDK?.canStartMeasurement() != true) throw OnboardingQuestionnaireException()

        activity.startActivityForResult(
            MeasurementActivity.measurementIntent(activity),
            GarlavioResultsMapper.MEASUREMENT_REQUEST_CODE,
        )
    }

    override fun presentPostMeasurementQuestionnaire(activity: Activity, measurement: Measurement) {
        if (!isInitialized()) throw SdkNotInitializedException()

        activity.startActivityForResult(
            MeasurementActivity.postMeasurementQuestionnaireIntent(activity, measurement),
            GarlavioResultsMapper.POST_MEASUREMENT_QUESTIONNAIRE_REQUEST_CODE,
        )
    }

    override fun presentMeasurementResults(activity: Activity, measurement: Measurement) {
        // Results need the post-measurement questionnaire answers, so a Measurement without pmqa
        // is rejected before any Activity is started.
        if (measurement.pmqa == null) {
            throw IllegalArgumentException("PostMeasurementQuestionnaire answers can’t be empty.")
        }

        activity.startActivityForResult(
            Intent(activity, ResultActivity::class.java).putExtra(MEASUREMENT, measurement),
            GarlavioResultsMapper.MEASUREMENT_RESULTS_PRESENTATION_REQUEST_CODE,
        )
    }

    override fun presentHistory(context: Context, history: List<Measurement>) {
        if (!isInitialized()) throw SdkNotInitializedException()

        // This uses plain startActivity with no request code, so any Context can be passed and no
        // result comes back.
        context.startActivity(HistoryActivity.createIntent(context, history))
    }

    override fun setDebuggingParams(
        cameraVersion: CameraVersion,
        cameraType: CameraType,
        cameraExposure: CameraExposure,
        cameraIso: CameraIso,
        cameraHighSpeedMode: CameraHighSpeedMode,
        numPeaksRequired: Int?,
    ) {
        this.cameraVersion = cameraVersion
        // This builds a fresh CameraSettings from the four arguments, replacing the whole previous
        // object rather than updating single fields.
        this.cameraSettings = CameraSettings(cameraType, cameraExposure, cameraIso, cameraHighSpeedMode)
        this.numPeaksRequired = numPeaksRequired
    }

    /**
     * Initialization is judged only by a non-null headlessSDK, and nothing here ever resets it to
     * null.
     */
    private fun isInitialized(): Boolean = headlessSDK != null
}
