/*
 * Builds one fixed measurement for tests and checks the post-measurement questionnaire on it: a
 * pager that unlocks a page at a time as questions are answered, answers saved into the history
 * and returned with the measurement, and back stepping to the previous page, then leaving after a
 * toast and a second press. Each test presents the measurement from a fresh host and works through
 * the Screen wrapper, which idles the main looper after every tap.
 */
package de.garlavio.sdk.visual.aftermeasurement

import android.view.View
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import de.garlavio.sdk.headless.GarlavioSDKHeadless
import de.garlavio.sdk.headless.core.GarlavioHeadlessCore
import de.garlavio.sdk.headless.domain.model.measurement.HRData
import de.garlavio.sdk.headless.domain.model.measurement.HrvIndices
import de.garlavio.sdk.headless.domain.model.measurement.Measurement
import de.garlavio.sdk.headless.domain.model.measurement.PostMeasurementQuestionnaireAnswers
import de.garlavio.sdk.headless.domain.model.measurement.Statistics
import de.garlavio.sdk.visual.GarlavioSDKVisual
import de.garlavio.sdk.visual.HostActivity
import de.garlavio.sdk.visual.Launched
import de.garlavio.sdk.visual.R
import de.garlavio.sdk.visual.initializeSdk
import de.garlavio.sdk.visual.launched
import de.garlavio.sdk.visual.activityresults.GarlavioActivityResult
import de.garlavio.sdk.visual.measurement.MeasurementActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.UUID

/**
 * A measurement as a successful stopMeasurement gives it: evals 10..40, norms 0..100, and the
 * native default answers (all 0) until the questionnaire is saved.
 */
fun measured(pmqa: PostMeasurementQuestionnaireAnswers? = PostMeasurementQuestionnaireAnswers(0, 0, 0, "", 0, 0)) =
    Measurement(
        UUID.randomUUID(), GarlavioHeadlessCore.sharedPrefs.getInstanceId(),
        HRData(
            30, listOf(830, 812, 845, 801, 826, 838), List(6) { 1 }, Statistics(6, 72.6, 74.9, 72.6, 71.0, 1.3),
            Statistics(6, 825.3, 845.0, 828.0, 801.0, 15.1), 24.5, 150.0,
        ),
        HrvIndices(72.4, 30, 30, 24.5, 62.0, 20, 58.0, 150.0),
        pmqa, END - 60_000, END, true,
    )

/** Ended on Tue, 5 Mar 2024 at 14:08 in the device's time zone. */
val END = LocalDateTime.of(2024, 3, 5, 14, 8).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

@RunWith(RobolectricTestRunner::class)
class PostMeasurementQuestionnaireTest {

    @Before
    fun setUp() = initializeSdk()

    // Look-ups fail at once on a missing view, and taps and back presses idle the main looper so
    // pager and adapter have caught up before the next assertion.
    private class Screen(val launched: Launched<MeasurementActivity>) {
        // A getter, so it always follows the controller's current activity.
        private val activity get() = launched.activity
        val pager: ViewPager get() = activity.findViewById<ViewPager>(R.id.questionnaire_pager)!!
        fun view(id: Int): View = activity.findViewById<View>(id)!!
        fun tap(id: Int) = view(id).performClick().also { ShadowLooper.idleMainLooper() }
        fun back() = activity.onBackPressedDispatcher.onBackPressed().also { ShadowLooper.idleMainLooper() }
        // Checks the view's own visibility only, not that of its parents.
        fun shows(id: Int) = view(id).visibility == View.VISIBLE
    }

    private fun open(measurement: Measurement): Screen {
        val host = HostActivity.create()
        GarlavioSDKVisual.presentPostMeasurementQuestionnaire(host, measurement)
        return Screen(launched(host))
    }

    @Test
    fun answersAreSavedAndReturnedWithTheMeasurement() {
        val measurement = measured()
        val screen = open(measurement)
        with(screen) {
            tap(R.id.mood_happy)
            // Answering mood moves the pager on to page 1 by itself.
            assertEquals(1, pager.currentItem)
            tap(R.id.physically_tired)
            (view(R.id.physical_note) as EditText).setText("Headache")
            ShadowLooper.idleMainLooper()
            tap(R.id.button_proceed)
            assertEquals(2, pager.currentItem)
            tap(R.id.caffeine_yes)
            tap(R.id.nicotine_never)
            assertTrue(shows(R.id.button_done))
            tap(R.id.button_done)
        }
        // The answers are saved off the main thread; the screen finishes once they come back.
        val deadline = System.currentTimeMillis() + 10_000
        while (!screen.launched.activity.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(20); ShadowLooper.idleMainLooper()
        }

        val returned = (screen.launched.result() as GarlavioActivityResult.PostMeasurementQuestionnaire).measurement
        val answers = returned.pmqa!!
        // Happy mood is stored as 40, physically tired as 3, caffeine yes as 3 and nicotine never
        // as 1.
        assertEquals(listOf(40, 3, "Headache", 3, 1),
            listOf(answers.mood, answers.physicalFeeling, answers.physicalNote, answers.caffeineIntake, answers.nicotineIntake))
        // Only pmqa differs from the presented measurement, and the history holds exactly the
        // returned copy.
        assertEquals(measurement.copy(pmqa = answers), returned)
        assertEquals(listOf(returned), runBlocking { GarlavioSDKHeadless.getHistory() })
    }

    @Test
    fun pagesUnlockOnlyOnceTheCurrentOneIsAnswered() = with(open(measured())) {
        assertEquals(1, pager.adapter!!.count)
        // With one page in the adapter, asking for page 1 is clamped back to page 0.
        pager.currentItem = 1
        assertEquals(0, pager.currentItem)
        assertFalse(shows(R.id.button_proceed) || shows(R.id.button_done))

        tap(R.id.mood_good)
        assertTrue(view(R.id.mood_good).isSelected)
        // Mood alone unlocks the second page, but proceed only shows once the physical feeling is
        // chosen too, and that choice adds no page.
        assertEquals(2, pager.adapter!!.count)
        assertFalse(shows(R.id.button_proceed))
        tap(R.id.physically_great)
        assertTrue(shows(R.id.button_proceed))
        assertEquals(2, pager.adapter!!.count)

        tap(R.id.button_proceed)
        assertEquals(3, pager.adapter!!.count)
        tap(R.id.caffeine_no)
        assertTrue(view(R.id.caffeine_no).isSelected && !view(R.id.caffeine_yes).isSelected)
        // Done stays hidden while nicotine is still unanswered.
        assertFalse(shows(R.id.button_done))
    }

    @Test
    fun backGoesToThePreviousPageThenLeavesOnASecondPress() {
        val screen = open(measured())
        with(screen) {
            tap(R.id.mood_okay)
            // Mood moved the pager to page 1, so this first back only returns to page 0.
            back()
            assertEquals(0, pager.currentItem)
            assertFalse(launched.activity.isFinishing)

            back()
            // On page 0 back shows the leave toast first, and only the next press finishes.
            assertEquals(launched.activity.getString(R.string.questionnaire_leave_message), ShadowToast.getTextOfLatestToast())
            assertFalse(launched.activity.isFinishing)
            back()
            assertTrue(launched.activity.isFinishing)
        }
        // Leaving this way returns the shared Failed object.
        assertSame(GarlavioActivityResult.Failed, screen.launched.result())
    }
}
