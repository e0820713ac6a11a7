/*
 * Checks the instructions pager page by page, with its text, image, selected dot and start button,
 * and which ways of leaving report the instructions as fully viewed.
 */
package de.garlavio.sdk.visual

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import de.garlavio.sdk.visual.activityresults.GarlavioActivityResult
import de.garlavio.sdk.visual.onboarding.OnboardingActivity
import de.garlavio.sdk.visual.views.TabIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The measurement instructions. */
@RunWith(RobolectricTestRunner::class)
class InstructionsTest {

    private fun present(): Launched<OnboardingActivity> {
        initializeSdk()
        val host = HostActivity.create()
        GarlavioSDKVisual.presentMeasurementInstructions(host)
        return launched(host)
    }

    private fun Launched<OnboardingActivity>.pager() = activity.requireViewById<ViewPager>(R.id.onboarding_pager)

    private fun Launched<OnboardingActivity>.goTo(page: Int) {
        // Jumping without smooth scrolling and then idling lets the pager attach the new page
        // before it is inspected.
        pager().setCurrentItem(page, false)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun fivePagesWithDotsAndStartOnTheLastReturnsTrue() {
        val screen = present()
        val pages = listOf(
            R.string.measurement_onboarding_sitting to R.drawable.instruction_sitting,
            R.string.measurement_onboarding_finger_camera to R.drawable.measurement_finger_placement_camera,
            R.string.measurement_onboarding_pressure to R.drawable.instruction_pressure_camera,
            R.string.measurement_onboarding_wave to R.drawable.instruction_wave,
            R.string.measurement_onboarding_questions to R.drawable.instruction_questions,
        )
        val indicator = screen.activity.requireViewById<TabIndicator>(R.id.indicator)
        val start = screen.activity.requireViewById<View>(R.id.button_start)
        assertEquals(5, indicator.childCount)
        (0 until 5).forEach { assertEquals(R.drawable.step_indicator, shadowOf((indicator.getChildAt(it) as ImageView).drawable).createdFromResId) }

        pages.forEachIndexed { index, (text, image) ->
            screen.goTo(index)
            // The pager also keeps neighbouring pages as children, so the page is found by its
            // title text rather than by child index; single fails if none or several match.
            val page = screen.pager().run { (0 until childCount).map { getChildAt(it)!! } }
                .single { it.requireViewById<TextView>(R.id.title).text == screen.activity.getString(text) }
            val drawable = page.requireViewById<ImageView>(R.id.image).drawable
            assertEquals(image, shadowOf(drawable).createdFromResId)
            // Exactly one dot is selected and it is the current page's, e.g. on page 2 the
            // filtered list is [2].
            assertEquals(listOf(index), (0 until 5).filter { indicator.getChildAt(it)!!.isSelected })
            // Start shows on the last page, index 4, and on no other.
            assertEquals(index == 4, start.visibility == View.VISIBLE)
        }

        start.performClick()
        assertTrue((screen.result() as GarlavioActivityResult.Instructions).isFullyViewed)
    }

    @Test
    fun startBeforeTheLastPageDoesNothingAndCloseOrBackReturnFalse() {
        val closed = present()
        closed.goTo(3)
        // A start click before the last page must leave the screen running.
        closed.activity.requireViewById<View>(R.id.button_start).performClick()
        assertFalse(closed.activity.isFinishing)
        // Close reports not fully viewed even though page 3 was reached.
        closed.activity.requireViewById<View>(R.id.button_close).performClick()
        assertFalse((closed.result() as GarlavioActivityResult.Instructions).isFullyViewed)

        val backed = present()
        // Back on the first page finishes at once, with no confirmation step, and likewise reports
        // not fully viewed.
        backed.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(backed.activity.isFinishing)
        assertFalse((backed.result() as GarlavioActivityResult.Instructions).isFullyViewed)
    }
}
