/*
 * Robolectric tests for the SDK's local work, each starting from a fresh initialize with an
 * anonymous token provider. They cover onboarding answers gating a measurement, the history built
 * from post-measurement answers, debugging options taken up by the next startMeasurement,
 * accelerometer samples stored with a stopped measurement, and sharing the newest RR CSV. Private
 * SDK state is read through Camera.field, and frames are driven by the Camera helper.
 */
package de.garlavio.sdk.headless

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import de.garlavio.sdk.headless.core.GarlavioHeadlessCore
import de.garlavio.sdk.headless.core.backend.AnonymousAuthTokenProvider
import de.garlavio.sdk.headless.core.camera.Camera2Manager
import de.garlavio.sdk.headless.core.camera.CameraView
import de.garlavio.sdk.headless.core.camera.ICameraManager
import de.garlavio.sdk.headless.core.camera.IMeasurementProcessor
import de.garlavio.sdk.headless.core.errors.SdkNotInitializedException
import de.garlavio.sdk.headless.core.rrwriter.RRShareUtil
import de.garlavio.sdk.headless.domain.model.OnboardingQuestionnaireException
import de.garlavio.sdk.headless.domain.model.anamnesis.obqa.OnboardingQuestionnaireAnswersModel
import de.garlavio.sdk.headless.domain.model.anamnesis.obqa.Sex
import de.garlavio.sdk.headless.domain.model.measurement.HRData
import de.garlavio.sdk.headless.domain.model.measurement.HrvIndices
import de.garlavio.sdk.headless.domain.model.measurement.Measurement
import de.garlavio.sdk.headless.domain.model.measurement.PostMeasurementQuestionnaireAnswers
import de.garlavio.sdk.headless.domain.model.settings.CameraExposure
import de.garlavio.sdk.headless.domain.model.settings.CameraSettings
import de.garlavio.sdk.headless.domain.model.settings.CameraVersion
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import java.io.File
import java.io.FileNotFoundException
import java.util.UUID

/**
 * Onboarding and post-measurement answers, history, debugging options, accelerometer, RR sharing
 * and the checks before a measurement starts.
 */
@RunWith(RobolectricTestRunner::class)
class HeadlessJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val answers = OnboardingQuestionnaireAnswersModel(1980, Sex.MALE, 180.0, 75.0, 1_700_000_000_000L)

    @Before
    fun setUp() {
        GarlavioSDKHeadless.initialize(AnonymousAuthTokenProvider(), app, "partner", "key", null)
    }

    /**
     * A new random id and instance id on each call, with two RR intervals and a span from 1_000 to
     * 61_000 ms.
     */
    private fun measurement(successful: Boolean = true) = Measurement(
        id = UUID.randomUUID(), instanceID = UUID.randomUUID(), hr = HRData.empty().copy(rrIntervals = listOf(800, 820)),
        hrv = HrvIndices.empty(), startMsec = 1_000, endMsec = 61_000, isSuccessfullyCompleted = successful,
    )

    private val pmqa = PostMeasurementQuestionnaireAnswers(5_000, 30, 50, "fine", 2, 1)

    /**
     * The default argument builds and resumes a new HostActivity on each call.
     */
    private fun start(activity: HostActivity = Robolectric.buildActivity(HostActivity::class.java).setup().get()) =
        GarlavioSDKHeadless.startMeasurement(activity, {}, CameraView(activity))

    @Test
    fun onboardingAnswersComeBackAndGateTheMeasurement() = runBlocking {
        // Empty history: a first measurement may start without answers.
        assertNull(GarlavioSDKHeadless.getOnboardingQuestionnaireAnswers())
        assertTrue(GarlavioSDKHeadless.canStartMeasurement())

        // Once the history holds a measurement, missing onboarding answers block further
        // measurements, and startMeasurement throws OnboardingQuestionnaireException.
        GarlavioSDKHeadless.savePostMeasurementQuestionnaireAnswers(measurement(), pmqa)
        assertFalse(GarlavioSDKHeadless.canStartMeasurement())
        assertTrue(runCatching { start() }.exceptionOrNull() is OnboardingQuestionnaireException)

        GarlavioSDKHeadless.saveOnboardingQuestionnaireAnswers(answers)
        val saved = GarlavioSDKHeadless.getOnboardingQuestionnaireAnswers()!!
        // The answers read back equal to those saved, so every field survives storage.
        assertEquals(answers, saved)
        assertTrue(GarlavioSDKHeadless.canStartMeasurement())
    }

    @Test
    fun answeredMeasurementsEnterHistoryWithTheirData() = runBlocking {
        val successful = measurement()
        // The returned measurement carries the answers and is the value the history should list.
        val saved = GarlavioSDKHeadless.savePostMeasurementQuestionnaireAnswers(successful, pmqa)
        assertEquals(pmqa, saved.pmqa)
        // Answers saved for an unsuccessful measurement keep it out of the history.
        GarlavioSDKHeadless.savePostMeasurementQuestionnaireAnswers(measurement(successful = false), pmqa)

        val history = GarlavioSDKHeadless.getHistory()
        // Only the successful measurement is listed, equal to the value returned when it was
        // saved.
        assertEquals(listOf(saved), history)
        assertEquals(listOf(800, 820), history.single().hr.rrIntervals)
    }

    @Test
    fun measurementNeedsInitialization() {
        // authTokenProvider is a static field, read and written with a null receiver; nulling it
        // makes the SDK look uninitialized.
        val field = GarlavioHeadlessCore::class.java.getDeclaredField("authTokenProvider").apply { isAccessible = true }
        val provider = field.get(null)
        field.set(null, null)
        try {
            assertTrue(runCatching { start() }.exceptionOrNull() is SdkNotInitializedException)
        } finally {
            // Restored in finally, so the field is back even if the assertion fails.
            field.set(null, provider)
        }
    }

    @Test
    fun debuggingOptionsReachTheNextMeasurement() {
        // With no frame-rate ranges the Camera2 manager can be created without opening the camera.
        addBackCamera(fpsRanges = false)
        val settings = CameraSettings(cameraExposure = CameraExposure.Auto)
        // Camera2, auto exposure and 3 required peaks are set before start, which is when they are
        // picked up.
        GarlavioSDKHeadless.setDebuggingOptions(CameraVersion.Camera2, settings, 3)
        start()
        // Resetting right after start must not change the measurement that was already created.
        GarlavioSDKHeadless.setDebuggingOptions(CameraVersion.CameraX, CameraSettings(), null)

        val processor = Camera.field<IMeasurementProcessor>(GarlavioSDKHeadless, "processor")
        val manager = Camera.field<Lazy<ICameraManager>>(processor, "cameraManager\$delegate").value
        assertTrue(manager is Camera2Manager)
        assertEquals(settings, manager.cameraSettings)
        assertEquals(3, processor.numPeakRequired)
        GarlavioSDKHeadless.stopMeasurement(false)
    }

    @Test
    fun accelerometerSamplesAreKeptWithTheMeasurement() {
        val sensorManager = app.getSystemService(SensorManager::class.java)!!
        // Added before start, so the sensor exists when the measurement registers its listener.
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        addBackCamera()
        start()
        val camera = Camera(bpm = 60.0)
        // Half a second of frames, 15 in all, before the listener is checked.
        camera.film(seconds = 0.5)
        val processor = Camera.field<IMeasurementProcessor>(GarlavioSDKHeadless, "processor")
        // The processor's private accelerometer field has to be the listener registered with the
        // sensor manager.
        assertTrue(shadowOf(sensorManager).hasListener(Camera.field(processor, "accelerometer")))
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)!!
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(sensor, floatArrayOf(0.5f, -0.25f, 9.75f)).setTimestamp(42).build()
        )
        GarlavioSDKHeadless.stopMeasurement(false)

        // Even an unsuccessful measurement is stored, with the accelerometer samples.
        val stored = File(app.filesDir, "kcl_sync")
        // Polls up to 200 times at 10 ms intervals, about 2 seconds, because the record appears
        // only after stopMeasurement returns.
        repeat(200) { if (stored.listFiles().isNullOrEmpty()) Thread.sleep(10) }
        val record = stored.listFiles()!!.single().readText()
        // The sample must appear as a space-separated timestamp followed by x, y and z; the record
        // text doubles as the failure message.
        assertTrue(record, record.contains(" 42 0.5 -0.25 9.75 "))
    }

    @Test
    fun newestRrFileIsSharedThroughTheFileProvider() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        assertFalse(RRShareUtil.isRrDataAvailable(app))
        // With no CSV in filesDir there is nothing to share, and share throws
        // FileNotFoundException.
        assertTrue(runCatching { RRShareUtil.share(activity) }.exceptionOrNull() is FileNotFoundException)

        // Modification times of 1_000 and 2_000 ms make new.csv the newest file, the one that must
        // be chosen.
        File(app.filesDir, "old.csv").apply { writeText("timestamp, rr\n"); setLastModified(1_000) }
        File(app.filesDir, "new.csv").apply { writeText("timestamp, rr\n"); setLastModified(2_000) }
        assertTrue(RRShareUtil.isRrDataAvailable(app))
        RRShareUtil.share(activity)

        // share starts a chooser whose EXTRA_INTENT is the send intent carrying the file's content
        // URI.
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The URI must come from the FileProvider authority made of the app's package name plus
        // the SDK suffix.
        assertEquals("${app.packageName}.de.garlavio.sdk.provider", uri.authority)
        assertTrue(uri.toString(), uri.path!!.endsWith("new.csv"))
    }
}
