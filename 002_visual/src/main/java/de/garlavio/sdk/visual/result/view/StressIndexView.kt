/*
 * A custom ConstraintLayout that inflates its own binding and renders one StressIndexEvaluation:
 * the numeric value drives both a nested gauge and a text label, while the evaluation's title and
 * color style the status label.
 */
package de.garlavio.sdk.visual.result.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import de.garlavio.sdk.headless.domain.model.results.StressIndexEvaluation
import de.garlavio.sdk.visual.databinding.ResultViewStressIndexBinding
import de.garlavio.sdk.visual.extensions.tint

class StressIndexView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by viewBinding<ResultViewStressIndexBinding>(createMethod = CreateMethod.INFLATE)

    fun display(stress: StressIndexEvaluation) {
        binding.apply {
            stressIndex.display(stress.value)

            // The label is built inline rather than from a string resource; for example, a value
            // of 42 shows as "42/100".
            stressLevel.text = "${stress.value}/100"
            stressStatus.setText(stress.title)
            stressStatus.tint(stress.color)
        }
    }
}
