/*
 * Robolectric tests of the results screen that a host opens with
 * GarlavioSDKVisual.presentMeasurementResults. They check the card texts and status tints, the
 * detail dialog behind each card, and the measurement handed back on finish or back. Every test
 * goes through open(), which starts from a new HostActivity and follows the ResultActivity that
 * host launches, after setUp has initialised the SDK. All assertions share the one lazy
 * measurement, so the expected texts, colours and returned value all follow from its answers and
 * indices.
 */
package de.garlavio.sdk.visual.aftermeasurement

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import de.garlavio.sdk.headless.domain.model.measurement.PostMeasurementQuestionnaireAnswers
import de.garlavio.sdk.visual.GarlavioSDKVisual
import de.garlavio.sdk.visual.HostActivity
import de.garlavio.sdk.visual.Launched
import de.garlavio.sdk.visual.R
import de.garlavio.sdk.visual.activityresults.GarlavioActivityResult
import de.garlavio.sdk.visual.initializeSdk
import de.garlavio.sdk.visual.launched
import de.garlavio.sdk.visual.result.ResultActivity
import de.garlavio.sdk.visual.result.view.MoodView
import de.garlavio.sdk.visual.result.view.PulseView
import de.garlavio.sdk.visual.result.view.RecoveryView
import de.garlavio.sdk.visual.result.view.StressIndexView
import kotlin.reflect.KClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import de.garlavio.sdk.headless.R as HR

/** A card of the results, the tag of its detail dialog and what that dialog shows. */
private data class Detail(
    val card: Int, val tag: String, val title: Int, val affect: String, val view: KClass<*>, val id: Int, val text: String,
)

@RunWith(RobolectricTestRunner::class)
class ResultsTest {

    /**
     * JUnit runs this before every test, so each open() and presentMeasurementResults call meets
     * an initialised SDK.
     */
    @Before
    fun setUp() = initializeSdk()

    /** Stress high (20, 58), recovery good (30, 62), pulse normal (30, 72.4); answered mood good. */
    private val measurement by lazy { measured(PostMeasurementQuestionnaireAnswers(END + 20_000, 30, 3, "Headache", 2, 1)) }

    /**
     * A fresh host per call keeps one test's started activity and result apart from the next; the
     * Launched it returns follows the ResultActivity that host started.
     */
    private fun open(): Launched<ResultActivity> {
        val host = HostActivity.create()
        GarlavioSDKVisual.presentMeasurementResults(host, measurement)
        return launched(host)
    }

    /**
     * Both helpers use !!, so a missing view, or a view without a background tint list, fails the
     * test right at that lookup with a NullPointerException.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    private fun View.tint(id: Int) = findViewById<View>(id)!!.backgroundTintList!!.defaultColor

    @Test
    fun cardsShowTheMeasurementAndFinishReturnsIt() {
        val screen = open()
        val root = screen.activity.window.decorView
        val s = { id: Int -> screen.activity.getString(id) }
        val color = { id: Int -> ContextCompat.getColor(screen.activity, id) }

        // Texts are read in the same order as the expected list, so one comparison reports every
        // card at once. The pulse of 72.4 shows as "72", while stress and recovery show their
        // levels out of 100.
        assertEquals(
            listOf(
                "Tue, 5 Mar 2024 / 14:08",
                "58/100", s(HR.string.stress_level_high), s(HR.string.stress_desc_high),
                "62/100", s(HR.string.recovery_status_good), s(HR.string.recovery_desc_good),
                "72", s(HR.string.pulse_normal), s(HR.string.mood_good),
                s(R.string.stress_high_recovery_high), s(HR.string.physically_tired), "Headache",
            ),
            listOf(
                R.id.results_date, R.id.stress_level, R.id.stress_status, R.id.stress_description,
                R.id.recovery_level, R.id.recovery_status, R.id.recovery_description,
                R.id.pulse_value, R.id.pulse_status, R.id.mood_status, R.id.meaning, R.id.chip_physical, R.id.chip_note,
            ).map { root.text(it) },
        )
        // Only the high stress badge takes color_value_c; the good recovery, normal pulse and good
        // mood badges all share color_value_b.
        assertEquals(
            listOf(HR.color.color_value_c, HR.color.color_value_b, HR.color.color_value_b, HR.color.color_value_b).map(color),
            listOf(R.id.stress_status, R.id.recovery_status, R.id.pulse_status, R.id.mood_status).map { root.tint(it) },
        )
        // Caffeine "not today" is shown, nicotine "never" is not.
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.chip_caffeine)!!.visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.chip_nicotine)!!.visibility)

        // Finishing must return the very measurement it was given, compared by equality and
        // wrapped as GarlavioActivityResult.Results.
        root.findViewById<View>(R.id.finish_button)!!.performClick()
        assertEquals(measurement, (screen.result() as GarlavioActivityResult.Results).measurement)
    }

    @Test
    fun eachCardOpensItsDetailDialog() {
        val screen = open()
        val activity = screen.activity
        val s = { id: Int -> activity.getString(id) }
        // Each Detail is destructured in declaration order, so a field added to Detail must be
        // placed to match this lambda. Only the pulse affect text comes from this module's
        // resources; the others come from the headless ones.
        listOf(
            Detail(R.id.stress_index_card, "stress_index", R.string.result_dialog_title_stress,
                s(HR.string.result_dialog_affect_stress_high), StressIndexView::class, R.id.stress_level, "58/100"),
            Detail(R.id.recovery_card, "recovery", R.string.result_dialog_title_recovery,
                s(HR.string.result_dialog_affect_recovery_good), RecoveryView::class, R.id.recovery_level, "62/100"),
            Detail(R.id.pulse_card, "pulse", R.string.result_dialog_title_pulse,
                s(R.string.result_dialog_affect_pulse), PulseView::class, R.id.pulse_value, "72"),
            Detail(R.id.mood_card, "mood", R.string.result_dialog_title_mood,
                s(HR.string.result_dialog_affect_mood_good), MoodView::class, R.id.mood_status, s(HR.string.mood_good)),
        ).forEach { (card, tag, title, affect, viewClass, id, text) ->
            activity.findViewById<View>(card)!!.performClick()
            // The dialog is shown through a fragment transaction posted to the main looper.
            // Without idling, findFragmentByTag gives null and the cast fails.
            ShadowLooper.idleMainLooper()
            val dialog = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
            val root = dialog.dialog!!.window!!.decorView
            assertEquals(listOf(s(title), affect), listOf(root.text(R.id.dialog_title), root.text(R.id.dialog_affect)))
            // The dialog hosts the card's own view as the first child of dialog_view. It is
            // checked by type and then by the same text id the screen uses.
            val shown = root.findViewById<ViewGroup>(R.id.dialog_view)!!.getChildAt(0)
            assertTrue(viewClass.java.isInstance(shown))
            assertEquals(text, shown.text(id))
            // Mood has no meaning section.
            assertEquals(tag != "mood", root.findViewById<View>(R.id.dialog_meaning)!!.visibility == View.VISIBLE)

            // Closing must remove the fragment, so the next card's lookup by its tag cannot find a
            // stale dialog.
            root.findViewById<View>(R.id.button_close)!!.performClick()
            ShadowLooper.idleMainLooper()
            assertNull(activity.supportFragmentManager.findFragmentByTag(tag))
        }
    }

    @Test
    fun backReturnsTheResultsAndAMeasurementWithoutAnswersIsRefused() {
        val screen = open()
        // Back is handled like finish: it returns the same Results carrying the measurement.
        screen.activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(measurement, (screen.result() as GarlavioActivityResult.Results).measurement)

        // A new host keeps the first host's started activity out of the check below.
        val host = HostActivity.create()
        assertThrows(IllegalArgumentException::class.java) {
            // Without questionnaire answers the call throws IllegalArgumentException before any
            // activity is started, which the null next started activity confirms.
            GarlavioSDKVisual.presentMeasurementResults(host, measurement.copy(pmqa = null))
        }
        assertNull(shadowOf(host).nextStartedActivityForResult)
    }
}
