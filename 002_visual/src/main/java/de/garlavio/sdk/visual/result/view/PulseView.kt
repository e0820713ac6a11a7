/*
 * Shows one pulse evaluation as a tinted icon, the measured value as a whole number and a status
 * label tinted with the same color. As in the mood view, `display` can be called any number of
 * times, and each call replaces the previous content.
 */
package de.garlavio.sdk.visual.result.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import de.garlavio.sdk.headless.domain.model.results.PulseEvaluation
import de.garlavio.sdk.visual.databinding.ResultViewPulseBinding
import de.garlavio.sdk.visual.extensions.imageTint
import de.garlavio.sdk.visual.extensions.tint
import kotlin.math.roundToInt

class PulseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by viewBinding<ResultViewPulseBinding>(CreateMethod.INFLATE)

    fun display(
        pulse: PulseEvaluation,
    ) {
        binding.pulseIcon.imageTint(pulse.color)
        // roundToInt rounds half up, so 72.5 shows as 73 and 72.4 as 72; a NaN value throws
        // IllegalArgumentException.
        binding.pulseValue.text = pulse.value.roundToInt().toString()
        binding.pulseStatus.setText(pulse.title)
        binding.pulseStatus.tint(pulse.color)
    }
}
