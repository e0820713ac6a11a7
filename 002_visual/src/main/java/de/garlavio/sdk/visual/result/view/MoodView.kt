/*
 * Shows one mood evaluation as an icon and a status label, both tinted with the evaluation's
 * color. The child layout is inflated through a view binding delegate on first access of
 * `binding`, and each call to `display` overwrites what the last call showed.
 */
package de.garlavio.sdk.visual.result.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import de.garlavio.sdk.headless.domain.model.results.MoodEvaluation
import de.garlavio.sdk.visual.databinding.ResultViewMoodBinding
import de.garlavio.sdk.visual.extensions.imageTint
import de.garlavio.sdk.visual.extensions.tint

class MoodView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The bound views are created on the first read of this property, so they only come into being
     * once `display` runs.
     */
    private val binding by viewBinding<ResultViewMoodBinding>(CreateMethod.INFLATE)

    fun display(
        mood: MoodEvaluation,
    ) {
        binding.moodIcon.setImageResource(mood.icon)
        binding.moodIcon.imageTint(mood.color)
        binding.moodStatus.setText(mood.title)
        binding.moodStatus.tint(mood.color)
    }
}
