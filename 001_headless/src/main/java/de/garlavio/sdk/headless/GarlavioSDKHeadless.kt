/*
 * Serves as the SDK's single entry point. initialize stores shared preferences, the token provider
 * and the two file-backed repositories in GarlavioHeadlessCore, then builds a backend that syncs
 * immediately. startMeasurement checks initialization, the onboarding gate and the backend, builds
 * pipeline options and metadata with a fresh measurement id, and creates a lifecycle-bound
 * MeasurementProcessor before starting it. Stop, history and questionnaire calls go through that
 * processor or the repositories. Debugging options and the internal callback are held in fields
 * that are read only when the next processor is set up.
 */
package de.garlavio.sdk.headless

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import de.garlavio.sdk.headless.core.GarlavioHeadlessCore
import de.garlavio.sdk.headless.core.GarlavioSharedPrefs
import de.garlavio.sdk.headless.core.backend.AndroidGarlavioBackend
import de.garlavio.sdk.headless.core.backend.SyncState
import de.garlavio.sdk.headless.core.camera.CameraView
import de.garlavio.sdk.headless.core.camera.IMeasurementProcessor
import de.garlavio.sdk.headless.core.camera.MeasurementProcessor
import de.garlavio.sdk.headless.core.errors.SdkNotInitializedException
import de.garlavio.sdk.headless.core.locale.LocaleHelper
import de.garlavio.sdk.headless.core.mapper.toCpp
import de.garlavio.sdk.headless.core.repository.MeasurementRepositoryImpl
import de.garlavio.sdk.headless.core.repository.OnboardingQuestionnaireRepository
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
import de.garlavio.sdk.headless.kcl.Pipeline
import de.garlavio.sdk.headless.kcl.generated.MeasurementTypeKCL
import de.garlavio.sdk.headless.kcl.generated.Metadata
import de.garlavio.sdk.headless.kcl.generated.PipelineOptions
import kotlinx.coroutines.runBlocking
import java.util.UUID

object GarlavioSDKHeadless : GarlavioSDKHeadlessInterface {

    /**
     * Assigned only in setupMeasurementProcessor, so stopMeasurement needs an earlier
     * startMeasurement that got that far; otherwise Kotlin throws on reading the uninitialized
     * property.
     */
    private lateinit var processor: IMeasurementProcessor

    /**
     * Runs on first access to the object, so the native pipeline library is loaded before any
     * Pipeline is built.
     */
    init {
        System.loadLibrary(Pipeline.LIBRARY_NAME)
    }

    /**
     * Defaults stay in effect until setDebuggingOptions replaces them; a null peak count is passed
     * as-is to Pipeline.defaultOptions and the processor.
     */
    private var cameraVersion: CameraVersion = CameraVersion.CameraX
    private var cameraSettings: CameraSettings = CameraSettings()
    private var numPeaksRequired: Int? = null

    /**
     * Assigned in initialize, so the sync-state getter and the backend check in startMeasurement
     * need initialize to have run first.
     */
    @SuppressLint("StaticFieldLeak")
    private lateinit var backend: AndroidGarlavioBackend
    /**
     * Captured when a Pipeline is constructed, so a later change only reaches the next
     * measurement.
     */
    private var internalCallback: ((RealtimeDataInternal) -> Unit)? = null

    override fun initialize(
        tokenProvider: AuthTokenProvider,
        appContext: Context,
        partnerName: String,
        sdkKey: String,
        locale: SDKLocale?,
    ) {
        // The locale is applied before any other setup; with a null locale the current app locale
        // is left as it is.
        locale?.apply {
            LocaleHelper.setLocale(appContext, this.locale)
        }

        // Both values are set before the backend is built, because the backend takes the same
        // prefs and token provider as arguments.
        GarlavioHeadlessCore.sharedPrefs = GarlavioSharedPrefs(appContext)
        GarlavioHeadlessCore.authTokenProvider = tokenProvider

        // The repositories and the backend all share the app's private files directory.
        val appFilesPath = appContext.filesDir.absolutePath
        GarlavioHeadlessCore.repository = MeasurementRepositoryImpl(appFilesPath)
        GarlavioHeadlessCore.onboardingQuestionnaireRepository = OnboardingQuestionnaireRepository(appFilesPath)
        backend = AndroidGarlavioBackend(
            GarlavioHeadlessCore.sharedPrefs,
            tokenProvider,
            appContext,
            sdkKey,
            partnerName,
            appFilesPath,
        )
        backend.sync()
    }

    override suspend fun saveOnboardingQuestionnaireAnswers(
        answers: OnboardingQuestionnaireAnswersModel,
    ) {
        GarlavioHeadlessCore.onboardingQuestionnaireRepository.saveOnboardingQuestionnaire(answers)
    }

    override fun startMeasurement(
        activity: AppCompatActivity,
        realtimeDataCallback: (realtimeData: RealtimeData) -> Unit,
        preview: CameraView,
    ) {
        // Checked first, because the steps below read the backend and the shared prefs.
        if (!isInitialized()) { throw SdkNotInitializedException() }

        if (!canStartMeasurement()) {
            throw OnboardingQuestionnaireException()
        }

        // Runs before any pipeline or camera object is created.
        backend.checkBlockingError()

        // With numPeaksRequired set to 5 through setDebuggingOptions, the options are built for 5;
        // if it was never set, null is passed.
        val options = Pipeline.defaultOptions(numPeaksRequired)
        val metadata = Metadata().also {
            it.type = MeasurementTypeKCL.Regular
            // Every call gets a new random UUID, converted with toCpp for the native metadata; the
            // instance id comes from shared prefs.
            it.measurement_id = UUID.randomUUID().toCpp()
            it.instance_id = GarlavioHeadlessCore.sharedPrefs.getInstanceId().toCpp()
        }

        setupMeasurementProcessor(activity, preview, realtimeDataCallback, options, metadata)
        // The gate is checked again after setup, so a change in answers or history during setup
        // still blocks the start.
        if (!canStartMeasurement()) {
            throw OnboardingQuestionnaireException()
        }
        processor.startMeasurement()
    }

    override fun stopMeasurement(isSuccessfullyCompleted: Boolean): Measurement? {
        return processor.stopMeasurement(isSuccessfullyCompleted)
    }

    override suspend fun savePostMeasurementQuestionnaireAnswers(
        measurement: Measurement,
        answers: PostMeasurementQuestionnaireAnswers,
    ): Measurement {
        // The sync runs only after the repository returns the saved measurement; if saving throws,
        // no sync happens.
        return GarlavioHeadlessCore.repository.savePostMeasurementQuestionnaireAnswers(
            measurement,
            answers,
        ).also {
            backend.sync()
        }
    }

    override suspend fun getHistory(): List<Measurement> {
        return GarlavioHeadlessCore.repository.getHistory()
    }

    private fun setupMeasurementProcessor(
        activity: AppCompatActivity,
        preview: CameraView,
        realtimeDataCallback: (realtimeData: RealtimeData) -> Unit,
        pipelineOptions: PipelineOptions,
        metadata: Metadata,
        ) {
        if (!isInitialized()) { throw SdkNotInitializedException() }
        val pipeline = Pipeline(
            realtimeDataCallback,
            internalCallback,
            options = pipelineOptions,
            metadata = metadata,
        )
        // Every start builds a new processor and copies the current debugging fields into it.
        processor = MeasurementProcessor(activity, pipeline).also {
            it.previewView = preview
            it.cameraVersion = cameraVersion
            it.cameraSettings = cameraSettings
            it.numPeakRequired = numPeaksRequired
        }
        // Registering the processor ties it to the activity's lifecycle; the cast holds because
        // processor was just set to a MeasurementProcessor.
        activity.lifecycle.addObserver(processor as MeasurementProcessor)
    }

    override suspend fun getOnboardingQuestionnaireAnswers(): OnboardingQuestionnaireAnswersModel? {
        return GarlavioHeadlessCore.onboardingQuestionnaireRepository.getNewestAnswers()
    }

    /**
     * Only stores the values; a measurement already running keeps the settings it started with.
     */
    override fun setDebuggingOptions(cameraVersion: CameraVersion, cameraSettings: CameraSettings, numPeaksRequired: Int?) {
        this.cameraVersion = cameraVersion
        this.cameraSettings = cameraSettings
        this.numPeaksRequired = numPeaksRequired
    }

    override fun getDebuggingBackendSyncStateLiveData(): LiveData<SyncState> {
        return backend.syncState
    }

    override fun setInternalCallback(internalCallback: ((RealtimeDataInternal) -> Unit)?) {
        this.internalCallback = internalCallback
    }

    // Allowed once onboarding answers exist, or while no measurement has been recorded yet.
    override fun canStartMeasurement(): Boolean = runBlocking {
        // runBlocking blocks the caller for both reads. The history is read only when no answers
        // exist, so answers present means true, and no answers with an empty history also means
        // true.
        getOnboardingQuestionnaireAnswers() != null || getHistory().isEmpty()
    }

    private fun isInitialized(): Boolean = GarlavioHeadlessCore.isInitialized
}
