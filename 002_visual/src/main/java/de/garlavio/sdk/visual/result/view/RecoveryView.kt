/*
 * Compound view that inflates its own layout and fills it from a RecoveryEvaluation, passing the
 * cell count and colour to the battery widget and setting the status title tinted in the same
 * colour.
 */
package de.garlavio.sdk.visual.result.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import de.garlavio.sdk.headless.domain.model.results.RecoveryEvaluation
import de.garlavio.sdk.visual.databinding.ResultViewRecoveryBinding
import de.garlavio.sdk.visual.extensions.tint

class RecoveryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by viewBinding<ResultViewRecoveryBinding>(createMethod = CreateMethod.INFLATE)

    fun display(recovery: RecoveryEvaluation) {
        binding.recoveryBattery.display(recovery.cells, recovery.color)
        // Shown out of a fixed 100, so a value of 64 reads as "64/100".
        binding.recoveryLevel.text = "${recovery.value}/100"
        binding.recoveryStatus.setText(recovery.title)
        binding.recoveryStatus.tint(recovery.color)
    }

}
