/*
 * Runs the measurement screen end to end under Robolectric, fed by the Camera helper with frames
 * for a given pulse, checking live readings, the returned measurement and its shared RR file,
 * refusals before launch, a denied camera permission, the back-to-back dialog and the timeout
 * dialog. Each test presents the screen from a fresh host and polls the main looper until the
 * SDK's processor points at this screen, because parts of the start-up run off the main thread.
 */
package de.garlavio.sdk.visual

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.BulletSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import de.garlavio.sdk.headless.Camera
import de.garlavio.sdk.headless.GarlavioSDKHeadless
import de.garlavio.sdk.headless.addBackCamera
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
import de.garlavio.sdk.headless.domain.model.settings.CameraHighSpeedMode
import de.garlavio.sdk.headless.domain.model.settings.CameraIso
import de.garlavio.sdk.headless.domain.model.settings.CameraType
import de.garlavio.sdk.headless.domain.model.settings.CameraVersion
import de.garlavio.sdk.visual.activityresults.GarlavioActivityResult
import de.garlavio.sdk.visual.measurement.MeasurementActivity
import de.garlavio.sdk.visual.measurement.dialog.MeasurementErrorDialog
import de.garlavio.sdk.visual.result.dialog.BackToBackMeasurementDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import java.util.UUID

/** The measurement screen, under the debugging params, over frames from the camera. */
@RunWith(RobolectricTestRunner::class)
class MeasurementScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Lifecycle's factory keeps the first Application it was given; Robolectric makes one a test.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        // Every test starts initialized, with a back camera and the camera permission granted; the
        // not-initialized and denied-permission tests undo their part themselves.
        initializeSdk()
        addBackCamera()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    /** Opens the screen and runs the main looper until [ready] (the back-to-back check is async). */
    private fun open(host: HostActivity, ready: (Launched<MeasurementActivity>) -> Boolean = ::measuring): Launched<MeasurementActivity> {
        GarlavioSDKVisual.presentMeasurement(host)
        val screen = launched<MeasurementActivity>(host)
        // Up to 1000 rounds with 5 ms sleeps, so about five seconds plus idling, before the error.
        repeat(1000) {
            ShadowLooper.idleMainLooper()
            // ready defaults to measuring; tests whose screen stops short of measuring pass a
            // check for a dialog or a permission request instead.
            if (ready(screen)) return screen
            Thread.sleep(5)
        }
        error("the screen never got ready")
    }

    /** The SDK measures for this screen. */
    private fun measuring(screen: Launched<MeasurementActivity>): Boolean {
        // Reads the SDK's private processor field by reflection; only a processor holding this
        // very activity instance counts, since === compares identity, so one left from an earlier
        // or recreated activity does not.
        val processor: Any? = Camera.field(GarlavioSDKHeadless, "processor")
        return processor != null && Camera.field<Any>(processor, "activity") === screen.activity
    }

    private fun text(screen: Launched<*>, id: Int) = screen.activity.findViewById<TextView>(id)!!.text.toString()
    private fun shown(screen: Launched<*>, id: Int) = screen.activity.findViewById<View>(id)!!.isShown

    @Test
    fun fullProgressReturnsTheMeasurementWithDebuggingParamsApplied() {
        GarlavioSDKVisual.setDebuggingParams(
            CameraVersion.CameraX, CameraType.Default, CameraExposure.Auto, CameraIso.Auto, CameraHighSpeedMode.AUTO, 10,
        )
        val host = HostActivity.create()
        val screen = open(host)
        val camera = Camera(bpm = 72.0)
        // Eight seconds of frames are enough for live readings; the shown bpm may differ from 72
        // by up to 5.
        camera.film(seconds = 8.0)
        // Live: pulse wave, bpm, signal quality and its message while the finger is held.
        assertTrue(shown(screen, R.id.luminance_chart) && shown(screen, R.id.signal_quality))
        assertTrue(shown(screen, R.id.pulse))
        assertEquals(72.0, text(screen, R.id.pulse).toDouble(), 5.0)
        assertEquals(app.getString(R.string.measurement_quality_good), text(screen, R.id.message))

        camera.film(seconds = 40.0) { screen.activity.isFinishing }
        // Moves the looper clock 5 seconds on, so main-thread work posted with a delay runs before
        // the result is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(screen.activity.isFinishing)
        val result = screen.result() as GarlavioActivityResult.Measurement
        assertEquals(72.0, result.measurement.hrv.hrAvgBpm, 5.0)
        // At 72 bpm an interval is about 833 ms (60000 / 72), so 10..14 intervals cover about 8.3
        // to 11.7 seconds of beats.
        assertTrue(result.measurement.hr.rrIntervals.size in 10..14)

        // The measurement left its RR intervals in the .csv that share offers.
        assertTrue(RRShareUtil.isRrDataAvailable(app))
        RRShareUtil.share(host)
        // share starts a chooser whose EXTRA_INTENT is the send intent, which carries the file as
        // its EXTRA_STREAM uri.
        val send = shadowOf(host).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        val rows = app.contentResolver.openInputStream(uri)!!.reader().readLines()
        var timestamp = result.measurement.startMsec
        // Each row's timestamp is the start time plus the running sum of intervals, e.g. start
        // 1000 with intervals 800 and 820 gives 1800, 800 and 2620, 820 after the header row.
        val expected = result.measurement.hr.rrIntervals.map { timestamp += it; "$timestamp, $it" }
        assertEquals(listOf("timestamp, rr") + expected, rows)
    }

    @Test
    fun refusedWhenNotInitializedOrOnboardingMissing() {
        val host = HostActivity.create()
        // Clears the private headlessSDK field by reflection so the SDK looks uninitialized, and
        // the finally block puts it back for the rest of the test.
        val headless = GarlavioSDKVisual::class.java.getDeclaredField("headlessSDK").apply { isAccessible = true }
        val sdk = headless.get(GarlavioSDKVisual)
        headless.set(GarlavioSDKVisual, null)
        try {
            assertTrue(runCatching { GarlavioSDKVisual.presentMeasurement(host) }.exceptionOrNull() is SdkNotInitializedException)
        } finally {
            headless.set(GarlavioSDKVisual, sdk)
        }
        // One measurement is in the history, and no onboarding answers were given.
        runBlocking { GarlavioSDKHeadless.savePostMeasurementQuestionnaireAnswers(recent(), answers) }
        assertTrue(runCatching { GarlavioSDKVisual.presentMeasurement(host) }.exceptionOrNull() is OnboardingQuestionnaireException)
    }

    @Test
    fun deniedCameraPermissionCancels() {
        // Denying overrides the grant from setUp, so open waits for the permission request instead
        // of for measuring.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val screen = open(HostActivity.create()) { shadowOf(it.activity).lastRequestedPermission != null }
        val request = shadowOf(screen.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // Robolectric records the request without answering it, so the denial is delivered by
        // calling onRequestPermissionsResult with the recorded code.
        screen.activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED),
        )
        assertTrue(screen.activity.isFinishing)
        assertEquals(GarlavioActivityResult.Failed, screen.result())
    }

    @Test
    fun backToBackDialogWithinFifteenMinutesThenTheMeasurementStarts() {
        runBlocking {
            // Onboarding answers are saved so the launch is not refused, and a measurement that
            // ended 60 seconds ago falls well inside the fifteen minutes.
            GarlavioSDKHeadless.saveOnboardingQuestionnaireAnswers(OnboardingQuestionnaireAnswersModel(1980, Sex.MALE, 180.0, 75.0, 0))
            GarlavioSDKHeadless.savePostMeasurementQuestionnaireAnswers(recent(), answers)
        }
        val screen = open(HostActivity.create()) { dialogs(it).isNotEmpty() }
        // Each body point carries its bullet.
        val point = dialogs(screen).single().dialog!!.findViewById<TextView>(R.id.body_1)!!.text as Spanned
        // The single bullet span must reach the end of the text, e.g. a point of 40 characters
        // needs a span end of 40.
        assertEquals(point.length, point.getSpanEnd(point.getSpans(0, point.length, BulletSpan::class.java).single()))
        // Leaving and coming back, or turning the phone, keeps waiting for the user's answer.
        screen.controller.pause().resume()
        ShadowLooper.idleMainLooper()
        assertFalse(measuring(screen))
        // recreate swaps in a new activity; screen.activity follows it because it reads
        // controller.get(), so measuring is checked against the new instance.
        screen.controller.recreate()
        // Idling 100 times with short sleeps gives off-thread start-up work time to run, so a
        // measurement started behind the dialog would be seen.
        repeat(100) { ShadowLooper.idleMainLooper(); Thread.sleep(5) }
        assertFalse(measuring(screen))
        val dialog = dialogs(screen).single()
        dialog.dialog!!.findViewById<View>(R.id.button_continue)!!.performClick()
        repeat(100) { if (!measuring(screen)) { ShadowLooper.idleMainLooper(); Thread.sleep(5) } }
        assertTrue(measuring(screen))
    }

    @Test
    fun timeoutShowsTheErrorDialogWhoseRestartMeasuresAgainAndCloseFinishes() {
        val screen = open(HostActivity.create())
        val camera = Camera(bpm = 72.0)
        // No finger on the camera: the measurement times out.
        var second = 0L
        // One identical frame per second of timestamp, counted in nanoseconds (second 3 is
        // 3_000_000_000), until the error dialog appears or 400 frames were sent.
        while (errorDialog(screen) == null && second < 400) camera.send(second++ * 1_000_000_000, 120, 120, 120)
        val restart = errorDialog(screen)!!
        // Restart keeps the same activity and measures again, so measuring turns true while the
        // screen does not finish.
        restart.dialog!!.findViewById<View>(R.id.button_start_measurement)!!.performClick()
        ShadowLooper.idleMainLooper()
        repeat(100) { if (!measuring(screen)) { ShadowLooper.idleMainLooper(); Thread.sleep(5) } }
        assertTrue(measuring(screen))
        assertFalse(screen.activity.isFinishing)

        // A fresh Camera and a counter reset to zero feed the restarted measurement the same still
        // frames.
        val again = Camera(bpm = 72.0)
        second = 0
        while (errorDialog(screen) == null && second < 400) again.send(second++ * 1_000_000_000, 120, 120, 120)
        errorDialog(screen)!!.dialog!!.findViewById<View>(R.id.button_close)!!.performClick()
        assertTrue(screen.activity.isFinishing)
    }

    private val answers = PostMeasurementQuestionnaireAnswers(1_000, 30, 50, "", 2, 2)

    /**
     * Started two minutes and ended one minute before now, with empty HR and HRV data.
     */
    private fun recent() = System.currentTimeMillis().let { now ->
        Measurement(
            UUID.randomUUID(), UUID.randomUUID(), HRData.empty(), HrvIndices.empty(), null, now - 120_000, now - 60_000, true,
        )
    }

    private fun dialogs(screen: Launched<MeasurementActivity>) = screen.activity.supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<BackToBackMeasurementDialog>()

    /**
     * For a top-level fragment parentFragmentManager is the activity's own manager, so this scans
     * the activity's fragments once per fragment; firstOrNull gives null while no error dialog
     * exists.
     */
    private fun errorDialog(screen: Launched<MeasurementActivity>) = screen.activity.supportFragmentManager.fragments
        .flatMap { it.parentFragmentManager.fragments }.filterIsInstance<MeasurementErrorDialog>().firstOrNull()
}
