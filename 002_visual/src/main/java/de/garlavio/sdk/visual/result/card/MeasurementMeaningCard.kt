/*
 * Picks one explanatory sentence from a stress evaluation and a recovery evaluation and shows it
 * in a card. display pairs the two eval codes and matches the pair against sixteen fixed
 * combinations of 10, 20, 30 and 40.
 */
package de.garlavio.sdk.visual.result.card

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import de.garlavio.sdk.headless.domain.model.results.RecoveryEvaluation
import de.garlavio.sdk.headless.domain.model.results.StressIndexEvaluation
import de.garlavio.sdk.visual.R
import de.garlavio.sdk.visual.databinding.ResultCardMeaningBinding

class MeasurementMeaningCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by viewBinding<ResultCardMeaningBinding>(createMethod = CreateMethod.INFLATE)

    /**
     * Any eval outside 10, 20, 30 and 40 on either side ends in a plain Exception, and the text is
     * left unchanged.
     */
    fun display(stressIndex: StressIndexEvaluation, recovery: RecoveryEvaluation) {
        // Stress evaluation 40 is the lowest stress level, 10 the highest
        val meaningResourceId: Int = when (stressIndex.eval to recovery.eval) {
            // Pairs compare by value, so stress 40 with recovery 40 matches here. Recovery 40 is
            // read as very high recovery.
            40 to 40 -> R.string.stress_low_recovery_very_high
            40 to 30 -> R.string.stress_low_recovery_high
            40 to 20 -> R.string.stress_low_recovery_medium
            40 to 10 -> R.string.stress_low_recovery_low
            30 to 40 -> R.string.stress_medium_recovery_very_high
            30 to 30 -> R.string.stress_medium_recovery_high
            // Example: stress eval 30 and recovery eval 20 land here, giving medium stress with
            // medium recovery.
            30 to 20 -> R.string.stress_medium_recovery_medium
            30 to 10 -> R.string.stress_medium_recovery_low
            20 to 40 -> R.string.stress_high_recovery_very_high
            20 to 30 -> R.string.stress_high_recovery_high
            20 to 20 -> R.string.stress_high_recovery_medium
            20 to 10 -> R.string.stress_high_recovery_low
            10 to 40 -> R.string.stress_very_high_recovery_very_high
            10 to 30 -> R.string.stress_very_high_recovery_high
            10 to 20 -> R.string.stress_very_high_recovery_medium
            // Stress 10 with recovery 10 is the worst pairing: very high stress and low recovery.
            10 to 10 -> R.string.stress_very_high_recovery_low
            else -> throw Exception("Unknown pair of StressIndex.Level and Recovery.Level")
        }
        // The string is resolved through this view's resources, so it follows the current locale
        // and configuration.
        binding.meaning.text = resources.getString(meaningResourceId)
    }
}
