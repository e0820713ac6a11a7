/*
 * A ConstraintLayout card that gets ResultCardRecoveryBinding from the viewBinding delegate with
 * CreateMethod.INFLATE, inflating its own layout rather than binding existing children, and fills
 * it from one RecoveryEvaluation.
 */
package de.garlavio.sdk.visual.result.card

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import de.garlavio.sdk.headless.domain.model.results.RecoveryEvaluation
import de.garlavio.sdk.visual.databinding.ResultCardRecoveryBinding

class RecoveryCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by viewBinding<ResultCardRecoveryBinding>(createMethod = CreateMethod.INFLATE)

    fun display(recovery: RecoveryEvaluation) {
        binding.recoveryView.display(recovery)
        // The description is set on its own view, outside the recovery view.
        binding.recoveryDescription.setText(recovery.description)
    }
}
