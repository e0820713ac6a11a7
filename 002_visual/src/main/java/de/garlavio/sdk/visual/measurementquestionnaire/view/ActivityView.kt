/*
 * Layout that inflates the activity grid and uses IdMap to translate between card view ids and
 * Activity values. setListener turns a tapped id into an UpdateActivity intent, and
 * setSelectedActivity goes the other way to mark a card. configureCardsHeight reads the cards'
 * current heights, so it gives useful results only after they have been laid out.
 */
package de.garlavio.sdk.visual.measurementquestionnaire.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import de.garlavio.sdk.headless.domain.model.questionnaire.Activity
import de.garlavio.sdk.visual.R
import de.garlavio.sdk.visual.databinding.QuestionnaireItemActivityBinding
import de.garlavio.sdk.visual.measurementquestionnaire.MeasurementQuestionnaireFragment
import de.garlavio.sdk.visual.utils.IdMap

import kotlin.math.max

internal class ActivityView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding by viewBinding<QuestionnaireItemActivityBinding>(CreateMethod.INFLATE)
    private val idMap = IdMap(
        R.id.activity_reading to Activity.READING,
        R.id.activity_working to Activity.WORKING,
        R.id.activity_holiday to Activity.HOLIDAY,
        R.id.activity_labour_work to Activity.LABOUR_WORK,
        R.id.activity_meditation to Activity.MEDITATING,
        R.id.activity_sleeping to Activity.SLEEPING,
        R.id.activity_learning to Activity.LEARNING,
        R.id.activity_sport to Activity.SPORT,
        R.id.activity_walking to Activity.WALKING,
        default = Activity.NONE
    )

    fun setListener(listener: (MeasurementQuestionnaireFragment.Intent.UpdateActivity) -> Unit) {
        // If getSecond yields null for an id, the listener is not called, so no intent is sent.
        binding.activityItems.listener = { id ->
            idMap.getSecond(id)
                ?.let { listener(MeasurementQuestionnaireFragment.Intent.UpdateActivity(it)) }
        }
    }

    fun setSelectedActivity(activity: Activity) {
        // The id from getFirst is handed straight to setSelected on the grid.
        idMap.getFirst(activity)
            .let(binding.activityItems::setSelected)
    }

    // Gives every activity card the height of the tallest one.
    fun configureCardsHeight() {
        // Ids with no matching view in this layout are dropped, so only cards that exist are
        // resized.
        val buttons = binding.activityItems.referencedIds.map { findViewById<View>(it) }.filterNotNull()
        var height = 0
        // For heights 120, 150 and 90, height ends at 150. If no card has been laid out yet, it
        // stays 0.
        buttons.forEach { height = max(it.height, height) }
        buttons.forEach {
            val params = it.layoutParams
            params!!.height = height
            // The params are assigned back so that the view applies the new height in its next
            // layout.
            it.layoutParams = params
        }
    }
}
