/*
 * Presents the caffeine and nicotine questions, each as its own group of selectable items sharing
 * the Intake values YES, NEVER and NO. Two separate IdMaps keep each group's view ids apart, so
 * the same Intake value resolves to a different item in each group. setListener routes picks to
 * UpdateCaffeine or UpdateNicotine, and setSelectedStimulants pushes both stored values back.
 * configureCardsHeight evens out card heights once the cards have been measured.
 */
package de.garlavio.sdk.visual.measurementquestionnaire.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.updateLayoutParams

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import de.garlavio.sdk.headless.domain.model.questionnaire.Intake
import de.garlavio.sdk.visual.R
import de.garlavio.sdk.visual.databinding.QuestionnaireItemStimulantsBinding
import de.garlavio.sdk.visual.measurementquestionnaire.MeasurementQuestionnaireFragment.Intent
import de.garlavio.sdk.visual.utils.IdMap

import kotlin.math.max

internal class StimulantsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding by viewBinding<QuestionnaireItemStimulantsBinding>(createMethod = CreateMethod.INFLATE)

    private val caffeineMap = IdMap(
        R.id.caffeine_yes to Intake.YES,
        R.id.caffeine_never to Intake.NEVER,
        R.id.caffeine_no to Intake.NO,
    )

    private val nicotineMap = IdMap(
        R.id.nicotine_yes to Intake.YES,
        R.id.nicotine_never to Intake.NEVER,
        R.id.nicotine_no to Intake.NO,
    )

    fun setListener(listener: (Intent.UpdateStimulant) -> Unit) {
        // Each group gets its own listener, so a pick in one group never touches the other group's
        // value; unmapped ids send nothing.
        binding.caffeineItems.listener = { viewId ->
            caffeineMap.getSecond(viewId)?.let { caffeine ->
                listener(Intent.UpdateStimulant.UpdateCaffeine(caffeine))
            }
        }
        binding.nicotineItems.listener = { viewId ->
            nicotineMap.getSecond(viewId)?.let { nicotine ->
                listener(Intent.UpdateStimulant.UpdateNicotine(nicotine))
            }
        }
    }

    fun setSelectedStimulants(caffeine: Int?, nicotine: Int?) {
        binding.caffeineItems.setSelected(caffeineMap.getFirst(caffeine))
        binding.nicotineItems.setSelected(nicotineMap.getFirst(nicotine))
    }

    /**
     * Reads measured heights, so call it after layout. Before the first layout pass every height
     * is 0, and the cards would all be set to height 0.
     */
    fun configureCardsHeight() {
        binding.caffeineItems.referencedIds.configureCardsHeight()
        binding.nicotineItems.referencedIds.configureCardsHeight()
    }

    // Gives every card of the group the height of the tallest one.
    private fun IntArray.configureCardsHeight() {
        // Ids with no matching view below this layout are dropped. An empty list leaves maxHeight
        // at 0 and changes nothing.
        val cards = map { findViewById<View>(it) }.filterNotNull()
        val maxHeight = cards.fold(0) { acc, view -> max(view.height, acc) }
        cards.forEach { view ->
            view.updateLayoutParams {
                // Example: cards that are 120, 96 and 140 px tall all get a fixed height of 140.
                height = maxHeight
            }
        }
    }
}
