/*
 * Presents a mood question as a group of selectable items, and translates between item view ids
 * and Mood values through a two-way IdMap. The host registers a listener that receives
 * Intent.UpdateMood when an item is picked. It pushes the stored mood back with setSelectedMood so
 * the highlighted item matches the state.
 */
package de.garlavio.sdk.visual.measurementquestionnaire.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import de.garlavio.sdk.headless.domain.model.questionnaire.Mood
import de.garlavio.sdk.visual.R
import de.garlavio.sdk.visual.databinding.QuestionnaireItemMoodBinding
import de.garlavio.sdk.visual.measurementquestionnaire.MeasurementQuestionnaireFragment.Intent
import de.garlavio.sdk.visual.utils.IdMap

internal class MoodView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding by viewBinding<QuestionnaireItemMoodBinding>(createMethod = CreateMethod.INFLATE)

    private val idMap = IdMap(
        R.id.mood_happy to Mood.HAPPY,
        R.id.mood_good to Mood.GOOD,
        R.id.mood_okay to Mood.OKAY,
        R.id.mood_bad to Mood.BAD,
    )

    fun setListener(listener: (Intent.UpdateMood) -> Unit) {
        // Assigning replaces any earlier item listener. An id with no entry in idMap yields null,
        // so no intent is sent.
        binding.moodItems.listener = { viewId ->
            idMap.getSecond(viewId)?.let { mood -> listener(Intent.UpdateMood(mood)) }
        }
    }

    fun setSelectedMood(mood: Int?) {
        val moodViewId = idMap.getFirst(mood)
        binding.moodItems.setSelected(moodViewId)
    }
}
