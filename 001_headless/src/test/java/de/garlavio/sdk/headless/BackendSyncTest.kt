/*
 * Robolectric tests that run the SDK's initialize against a backend kept in a temporary folder,
 * named by the kcl.backend.dir system property, and against a local SigninServer. Results are read
 * from the files the backend writes there (sessions, and uploads per instance id), from the
 * debugging sync-state LiveData, and from activities started on the application. Sync states are
 * posted to the main looper, so the helpers poll and idle the looper until a sync has settled.
 */
package de.garlavio.sdk.headless

import de.garlavio.sdk.headless.core.GarlavioSharedPrefs
import de.garlavio.sdk.headless.core.backend.AndroidGarlavioBackend
import de.garlavio.sdk.headless.core.backend.AnonymousAuthTokenProvider
import de.garlavio.sdk.headless.core.backend.GarlavioBackend
import de.garlavio.sdk.headless.core.backend.GarlavioBackendAuthTokenProvider
import de.garlavio.sdk.headless.core.backend.SyncState
import de.garlavio.sdk.headless.core.camera.CameraView
import de.garlavio.sdk.headless.core.errors.ErrorOverlayActivity
import de.garlavio.sdk.headless.core.service.AuthTokenProvider
import de.garlavio.sdk.headless.domain.model.anamnesis.obqa.OnboardingQuestionnaireAnswersModel
import de.garlavio.sdk.headless.domain.model.anamnesis.obqa.Sex
import de.garlavio.sdk.headless.domain.model.measurement.Measurement
import de.garlavio.sdk.headless.domain.model.measurement.PostMeasurementQuestionnaireAnswers
import de.garlavio.sdk.headless.domain.model.questionnaire.Intake
import de.garlavio.sdk.headless.domain.model.questionnaire.Mood
import de.garlavio.sdk.headless.domain.model.questionnaire.PhysicalFeeling
import de.garlavio.sdk.headless.domain.model.settings.SDKLocale
import de.garlavio.sdk.stubs.signin.SigninServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Set-up, backend sync and the partner token, against a backend folder and the sign-in stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendSyncTest {

    @get:Rule val tmp = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    private val defaultLocale = Locale.getDefault()
    private val answers = OnboardingQuestionnaireAnswersModel(1990, Sex.FEMALE, 170.0, 60.0, System.currentTimeMillis())
    private lateinit var dir: File

    @Before
    fun setUp() {
        // The partners file lists PARTNER on its own line; the unknown-account test depends on any
        // other partner being absent from it.
        dir = tmp.newFolder().also { File(it, "partners").writeText("$PARTNER\n") }
        // Setting the property makes the backend reachable; clearing it, as one test does, leaves
        // no server to reach.
        System.setProperty(BACKEND_DIR, dir.path)
    }

    @After
    fun tearDown() {
        System.clearProperty(BACKEND_DIR)
        // Restored because initialize with a locale changes the process-wide default.
        Locale.setDefault(defaultLocale)
    }

    @Test
    fun initializeSetsUpInFilesDirSyncsAndAppliesLocale() {
        init(AnonymousAuthTokenProvider(), locale = SDKLocale.German)

        // false and 0 mean the sync has finished with nothing left to upload.
        assertEquals(SyncState(false, 0), awaitSync())
        assertEquals(Locale.GERMAN, Locale.getDefault())
        assertEquals(Locale.GERMAN, app.resources.configuration.locales[0])
        // The instance id kept in the prefs is the one the backend logged in with.
        val instanceId = app.getSharedPreferences("garlavio_preferences", 0).getString("backend-instance-id", null)
        // The login shows up as the second line of the only session file.
        assertEquals(instanceId, sessions().single().readLines()[1])
        runBlocking { GarlavioSDKHeadless.saveOnboardingQuestionnaireAnswers(answers) }
        // Saving answers after set-up has to write at least one file under filesDir.
        assertTrue(app.filesDir.walk().any { it.isFile })
    }

    @Test
    fun syncUploadsPendingFilesOnceServerIsReachableAndShowsProgress() {
        // No server: the sync answers CONNECTION_DROPPED, the file stays pending, nothing blocks.
        System.clearProperty(BACKEND_DIR)
        init(AnonymousAuthTokenProvider())
        awaitSync()
        runBlocking { GarlavioSDKHeadless.saveOnboardingQuestionnaireAnswers(answers) }
        // Re-initializing starts a new sync, which now counts the saved file as one pending upload
        // while the backend is still unreachable.
        init(AnonymousAuthTokenProvider())
        assertEquals(SyncState(false, 1), awaitSync())
        // A dropped connection must leave checkBlockingError silent and start no overlay.
        backend().checkBlockingError()
        assertNull(shadowOf(app).nextStartedActivity)

        // Server reachable: held at the token request, the sync shows it is running with one file.
        System.setProperty(BACKEND_DIR, dir.path)
        val gate = CountDownLatch(1)
        // The provider holds the sync's token request on gate for up to 10 seconds, so the running
        // state can be seen before the sync ends.
        init(object : AuthTokenProvider() {
            override fun onTokenRequest(listener: (String) -> Unit) {
                gate.await(10, TimeUnit.SECONDS)
                listener(GarlavioBackend.ANONYMOUS)
            }
        })
        val states = mutableListOf<SyncState>()
        GarlavioSDKHeadless.getDebuggingBackendSyncStateLiveData().observeForever { states += it }
        // Idling delivers the posted states to the observer; the loop stops at the first one,
        // while the sync is still held.
        waitUntil { ShadowLooper.idleMainLooper(); states.isNotEmpty() }
        gate.countDown()
        awaitSync()
        // Exactly two states: running with the one pending file, then done with none, which shows
        // the upload happened in this sync.
        assertEquals(listOf(SyncState(true, 1), SyncState(false, 0)), states)
        // One login, and one uploaded file for this instance id.
        assertEquals(1, sessions().size)
        assertEquals(1, uploads().size)
    }

    @Test
    fun expiredSessionIsDroppedAndSyncRetriedWithFreshLogin() {
        init(AnonymousAuthTokenProvider())
        awaitSync()
        // Deleting the only session file makes the session the client still holds unknown to the
        // backend.
        val expired = sessions().single().also { it.delete() }

        // Saving post-measurement answers syncs again with the stored session: EXPIRED_GARLAVIO_TOKEN.
        val measurement = Measurement.empty(GarlavioSharedPrefs(app).getInstanceId())
        val pmqa = PostMeasurementQuestionnaireAnswers(1L, Mood.GOOD, PhysicalFeeling.GREAT, "", Intake.NO, Intake.NO)
        runBlocking { GarlavioSDKHeadless.savePostMeasurementQuestionnaireAnswers(measurement, pmqa) }

        // The retry is launched from the failed sync, so wait for its login before awaiting it.
        waitUntil { sessions().isNotEmpty() }
        assertEquals(SyncState(false, 0), awaitSync())
        // A session file with a new name means a fresh login took place instead of reuse of the
        // deleted session.
        assertNotEquals(expired.name, sessions().single().name)
        // The single upload is the post-measurement answers, sent by the retried sync.
        assertEquals(1, uploads().size)
        backend().checkBlockingError()
    }

    @Test
    fun invalidTokenAndUnknownAccountBlockMeasurementOnlyUnknownAccountShowsOverlay() {
        // setup() takes the HostActivity through create, start and resume, so startMeasurement
        // gets a running activity.
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // Fails unless startMeasurement throws IllegalStateException carrying exactly this
        // message.
        fun assertBlocked(message: String) = assertEquals(message, assertThrows(IllegalStateException::class.java) {
            GarlavioSDKHeadless.startMeasurement(activity, {}, CameraView(activity))
        }.message)

        // A provider that never answers leaves the token empty: INVALID_PARTNER_TOKEN.
        init(object : AuthTokenProvider() {
            override fun onTokenRequest(listener: (String) -> Unit) = Unit
        })
        awaitSync()
        assertBlocked("Partner token is empty")
        // The invalid token blocks the measurement but starts no overlay.
        assertNull(shadowOf(app).nextStartedActivity)

        // A partner the server does not list: ACCOUNT_NOT_FOUND, shown in the overlay.
        init(AnonymousAuthTokenProvider(), partner = "unknown")
        awaitSync()
        assertBlocked("Partner account 'unknown' not found")
        // For the unknown account, the overlay is started on the application with the blocking
        // message in its description extra.
        val overlay = shadowOf(app).nextStartedActivity
        assertEquals(ErrorOverlayActivity::class.java.name, overlay.component?.className)
        assertEquals("Partner account 'unknown' not found", overlay.getStringExtra("description"))
    }

    @Test
    fun partnerTokenFromSigninServerLogsIn() {
        // PASSWORD contains & and =, characters that have to reach the server intact for the login
        // to succeed.
        val provider = GarlavioBackendAuthTokenProvider(LOGIN, PASSWORD)
        init(provider)

        assertEquals(SyncState(false, 0), awaitSync())
        // hasToken turns true once the sync has obtained a token through this provider.
        assertTrue(provider.hasToken())
        assertEquals(1, sessions().size)
        backend().checkBlockingError()
    }

    @Test
    fun badCredentialsGetNoTokenNoSessionAndNoOverlay() {
        val provider = GarlavioBackendAuthTokenProvider(LOGIN, "wrong")
        // Called directly, the rejected login throws IOException.
        assertThrows(IOException::class.java) { provider.requestToken() }

        init(provider)
        awaitSync()
        // Inside the sync the same failure is caught: no token, no login, no overlay and no
        // blocking error.
        assertFalse(provider.hasToken())
        assertEquals(0, sessions().size)
        assertNull(shadowOf(app).nextStartedActivity)
        backend().checkBlockingError()
    }

    private fun init(provider: AuthTokenProvider, partner: String = PARTNER, locale: SDKLocale? = null) =
        GarlavioSDKHeadless.initialize(provider, app, partner, "sdk-key", locale)

    /**
     * Read by reflection on every call, so the backend from a later initialize is picked up.
     */
    private fun backend() = GarlavioSDKHeadless.javaClass.getDeclaredField("backend")
        .apply { isAccessible = true }.get(GarlavioSDKHeadless) as AndroidGarlavioBackend

    /**
     * Gives an empty list while the folder does not exist yet, as before the first login.
     */
    private fun sessions() = File(dir, "sessions").listFiles().orEmpty().toList()

    /**
     * Uploads sit in one folder per instance id, taken from the prefs.
     */
    private fun uploads() = File(dir, "uploads/${GarlavioSharedPrefs(app).getInstanceId()}").listFiles().orEmpty().toList()

    /** Waits until the sync of the last initialized backend is done and its last state is posted. */
    private fun awaitSync(): SyncState {
        val live = GarlavioSDKHeadless.getDebuggingBackendSyncStateLiveData()
        // isSyncRunning is read before idling, so once it is false, the idle that follows delivers
        // every state the sync posted, and live.value is its final one.
        waitUntil {
            val running = backend().isSyncRunning()
            ShadowLooper.idleMainLooper()
            !running && live.value?.isSyncing == false
        }
        return live.value!!
    }

    private fun waitUntil(done: () -> Boolean) {
        // Polls every 5 ms and fails the test after 10 seconds.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(5)
        }
    }

    companion object {
        private const val BACKEND_DIR = "kcl.backend.dir"
        private const val PARTNER = "partner"
        private const val LOGIN = "alice"
        private const val PASSWORD = "p&ss=word"
        /**
         * Shared by every test; it accepts only LOGIN with PASSWORD.
         */
        private val server = SigninServer(mapOf(LOGIN to PASSWORD))

        // GarlavioBackendAuthTokenProvider reads the host once, so one server serves the class.
        @JvmStatic @BeforeClass
        fun startServer() {
            server.start()
            System.setProperty("partner.login.host", server.baseUrl())
        }

        @JvmStatic @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty("partner.login.host")
        }
    }
}
