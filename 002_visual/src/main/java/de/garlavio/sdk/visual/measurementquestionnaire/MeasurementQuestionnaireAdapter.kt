/*
 * Feeds a ViewPager with up to three questionnaire pages: mood, physical feeling and stimulants.
 * The pages are revealed one at a time as new states arrive. updateState must run before any page
 * is built, and onIntent should run before that, because each view keeps the listener it was given
 * at creation.
 */
package de.garlavio.sdk.visual.measurementquestionnaire

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.viewpager.widget.PagerAdapter

import de.garlavio.sdk.visual.measurementquestionnaire.MeasurementQuestionnaireFragment.Intent
import de.garlavio.sdk.visual.measurementquestionnaire.models.QuestionnaireState
import de.garlavio.sdk.visual.measurementquestionnaire.view.MoodView
import de.garlavio.sdk.visual.measurementquestionnaire.view.PhysicalView
import de.garlavio.sdk.visual.measurementquestionnaire.view.StimulantsView

internal class MeasurementQuestionnaireAdapter : PagerAdapter() {
    private lateinit var state: QuestionnaireState
    private var listener: (Intent) -> Unit = {}

    /**
     * Number of pages reachable by swiping. It starts at one, so only the mood page is shown at
     * first.
     */
    private var unlockedCount = 1
    val maxCount = 3

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view === `object`
    }

    override fun getCount(): Int {
        return unlockedCount.coerceAtMost(maxCount)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val view: LinearLayout = when (position) {
            0 -> MoodView(context).apply {
                setListener(listener)
                setSelectedMood(state.mood)
            }

            1 -> PhysicalView(context).apply {
                setListener(listener)
                setSelectedPhysicalFeeling(state.physicalFeeling)
            }

            else -> StimulantsView(context).apply {
                setListener(listener)
                setSelectedStimulants(state.caffeine, state.nicotine)
                // Posted so the card sizing runs later on the UI thread, after this view has been
                // added to the container below.
                post { configureCardsHeight() }
            }
        }

        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    // Reveals one more page when the given page is not yet reachable
    fun unlockPage(page: Int) {
        if (unlockedCount > page) {
            return
        }

        // The count grows by one per call, not straight to page + 1. With unlockedCount 1, page 2
        // gives 2, so pages 0 and 1 are shown.
        unlockedCount++
        notifyDataSetChanged()
    }

    fun updateState(state: QuestionnaireState) {
        this.state = state
        unlockPage(state.currentScreen.ordinal)
    }

    fun onIntent(listener: (Intent) -> Unit) {
        this.listener = listener
    }

}
