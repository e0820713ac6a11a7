/*
 * Fills in the onboarding form and checks what is saved, returned and prefilled next time, the
 * unit labels and range messages for metric and imperial set-up, the validation that refuses Next,
 * the form surviving recreation, and Skip on the intro. The screen builds its form and saves off
 * the main thread, so tests poll the main looper through waitFor, and every present call launches
 * a fresh screen from the one host of the test.
 */
package de.garlavio.sdk.visual

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import de.garlavio.sdk.headless.GarlavioSDKHeadless
import de.garlavio.sdk.headless.core.service.measurement_system.SDKUnitSystem
import de.garlavio.sdk.headless.domain.model.anamnesis.obqa.Sex
import de.garlavio.sdk.visual.activityresults.GarlavioActivityResult
import de.garlavio.sdk.visual.questionnaire.QuestionnaireActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The onboarding questionnaire, and the unit system given at set-up shown in its form. */
@RunWith(RobolectricTestRunner::class)
class OnboardingQuestionnaireTest {

    /**
     * Lazy, so each test builds one host on first use and its later present calls reuse it.
     */
    private val host by lazy { HostActivity.create() }

    private fun present(): Launched<QuestionnaireActivity> {
        GarlavioSDKVisual.presentOnboardingQuestionnaire(host)
        // Started for a result, as Android records it for the screen.
        return launched<QuestionnaireActivity>(host).also { shadowOf(it.activity).setCallingActivity(host.componentName) }
    }

    /** Idles the main looper until [done], as the screen's work runs on the IO dispatcher. */
    private fun waitFor(done: () -> Boolean) {
        // Up to 500 rounds of 10 ms sleeps, about five seconds, before failing as an assertion.
        repeat(500) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** Starts the form from the intro and gives its four question views once built. */
    private fun Launched<QuestionnaireActivity>.form(): List<View> {
        activity.requireViewById<View>(R.id.buttonStart).performClick()
        lateinit var form: LinearLayout
        // Counts as built only with all four children, so a half-filled container keeps the wait
        // going; form is captured inside the predicate for use after it.
        waitFor { activity.findViewById<LinearLayout>(R.id.contentContainer)?.takeIf { it.childCount == 4 }?.also { form = it } != null }
        return (0 until 4).map { form.getChildAt(it)!! }
    }

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()
    private fun View.type(value: String) = requireViewById<EditText>(R.id.inputEditText).setText(value)
    /**
     * Gives an empty string while the error view is hidden, so a field that passed compares to ""
     * whatever text the view still holds.
     */
    private fun View.error() = requireViewById<TextView>(R.id.errorTextView).run { if (isShown) text.toString() else "" }

    private fun selectGender(choice: View, position: Int) {
        choice.requireViewById<View>(R.id.gender_text_view).performClick()
        // The gender choice opens a popup list; the latest popup's content is that ListView, and
        // position 1 picks the option that reads Male.
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        list.performItemClick(null, position, position.toLong())
    }

    private fun Launched<QuestionnaireActivity>.next() {
        activity.requireViewById<View>(R.id.buttonNext).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun answersAreSavedReturnedAndPrefilledNextTime() {
        initializeSdk()
        val screen = present()
        assertTrue(screen.activity.requireViewById<View>(R.id.buttonSkip).isShown)
        // Destructuring relies on the form's fixed order: year, gender, height, weight.
        val (year, gender, height, weight) = screen.form()
        assertEquals("What is your year of birth?", year.text(R.id.titleTextView))
        assertEquals("What is your gender?", gender.text(R.id.titleTextView))
        assertEquals("How tall are you?" to "cm", height.text(R.id.titleTextView) to height.text(R.id.unitTextView))
        assertEquals("How much do you weigh?" to "kg", weight.text(R.id.titleTextView) to weight.text(R.id.unitTextView))

        year.type("1990"); selectGender(gender, 1); height.type("180"); weight.type("75.5")
        assertEquals("Male", gender.text(R.id.gender_text_view))
        screen.next()
        // Saving runs off the main thread, so finishing is waited for rather than asserted at
        // once.
        waitFor { screen.activity.isFinishing }

        val answers = (screen.result() as GarlavioActivityResult.OnboardingQuestionnaireAnswers).answers
        assertEquals(listOf(1990, Sex.MALE, 180.0, 75.5), answers.run { listOf(birthYear, sex, heightCm, weightKg) })
        // timestamp is set to 0 on both sides, so the comparison ignores when each copy was
        // stamped and checks all the rest.
        assertEquals(answers.copy(timestamp = 0), runBlocking { GarlavioSDKHeadless.getOnboardingQuestionnaireAnswers() }!!.copy(timestamp = 0))

        // Presenting again prefills from the saved answers, and numbers come back in Double form,
        // so 180 shows as 180.0.
        val again = present().form()
        assertEquals(
            listOf("1990", "Male", "180.0", "75.5"),
            listOf(again[0].text(R.id.inputEditText), again[1].text(R.id.gender_text_view), again[2].text(R.id.inputEditText), again[3].text(R.id.inputEditText)),
        )
    }

    @Test
    fun imperialUnitSystemFromInitializeIsShownInTheForm() {
        initializeSdk(SDKUnitSystem.IMPERIAl)
        val screen = present()
        val (_, _, height, weight) = screen.form()
        assertEquals("ft", height.text(R.id.unitTextView))
        assertEquals("lbs", weight.text(R.id.unitTextView))
        weight.type("600")
        screen.next()
        // The lbs bounds are the metric 30..250 kg times 2.205, 66.15 and 551.25, so 600 is out of
        // range.
        assertEquals("Please enter a value between 66.15 and 551.25 lbs.", weight.error())
    }

    @Test
    fun outOfRangeNumberAndMissingGenderShowTheirErrorsAndNextIsRefused() {
        initializeSdk()
        val screen = present()
        val (year, gender, height, weight) = screen.form()
        // "-" is no number yet gets the same range message as an out-of-range one, while 300 lies
        // above 240.
        year.type("1990"); height.type("300"); weight.type("-")
        screen.next()
        assertEquals("Please enter a value between 120 and 240 cm.", height.error())
        assertEquals("Please enter a value between 30 and 250 kg.", weight.error())
        weight.type("75")
        assertEquals("Please select an option.", gender.error())
        // Year 1990 passed, so its error view is hidden.
        assertEquals("", year.error())

        // Waits briefly and idles, so a save started despite the errors would have time to finish
        // the screen or store answers.
        Thread.sleep(200)
        ShadowLooper.idleMainLooper()
        assertFalse(screen.activity.isFinishing)
        assertNull(runBlocking { GarlavioSDKHeadless.getOnboardingQuestionnaireAnswers() })
        height.type("180")
        // A valid value clears that field's error as soon as it is typed, with no further Next.
        assertEquals("", height.error())
        // Turning the phone keeps the form, not the intro.
        screen.controller.recreate()
        ShadowLooper.idleMainLooper()
        assertNull(screen.activity.findViewById<View>(R.id.buttonStart))
        assertNotNull(screen.activity.findViewById<View>(R.id.contentContainer))
    }

    @Test
    fun skipOnTheIntroReturnsFailed() {
        initializeSdk()
        val screen = present()
        screen.activity.requireViewById<View>(R.id.buttonSkip).performClick()
        // Skip returns the shared Failed object, checked by identity.
        assertSame(GarlavioActivityResult.Failed, screen.result())
    }
}
