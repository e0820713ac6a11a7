/*
 * A card that inflates its own layout and fills it from one stress-index evaluation: the
 * evaluation goes on to the nested index view, and its description is set as the text below it.
 */
package de.garlavio.sdk.visual.result.card

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import de.garlavio.sdk.headless.domain.model.results.StressIndexEvaluation
import de.garlavio.sdk.visual.databinding.ResultCardStressIndexBinding

class StressIndexCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * CreateMethod.INFLATE has the delegate inflate the layout itself instead of binding views
     * that already exist.
     */
    private val binding by viewBinding<ResultCardStressIndexBinding>(createMethod = CreateMethod.INFLATE)

    fun display(stressIndex: StressIndexEvaluation) {
        binding.stressIndexView.display(stressIndex)
        binding.stressDescription.setText(stressIndex.description)
    }
}
