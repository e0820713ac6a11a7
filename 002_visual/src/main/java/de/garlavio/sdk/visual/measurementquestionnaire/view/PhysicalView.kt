/*
 * Presents the physical-feeling question as a group of selectable items plus a free-text note.
 * Item ids map both ways to PhysicalFeeling values through IdMap. setListener wires both inputs
 * into one callback, which gets UpdatePhysical for a picked item and UpdateNote for each text
 * change. setSelectedPhysicalFeeling pushes the stored feeling back into the item group.
 */
package de.garlavio.sdk.visual.measurementquestionnaire.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.LinearLayout

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import de.garlavio.sdk.headless.domain.model.questionnaire.PhysicalFeeling
import de.garlavio.sdk.visual.R
import de.garlavio.sdk.visual.databinding.QuestionnaireItemPhysicalBinding
import de.garlavio.sdk.visual.measurementquestionnaire.MeasurementQuestionnaireFragment.Intent
import de.garlavio.sdk.visual.utils.IdMap

internal class PhysicalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding by viewBinding<QuestionnaireItemPhysicalBinding>(createMethod = CreateMethod.INFLATE)

    private val idMap = IdMap(
        R.id.physically_great to PhysicalFeeling.GREAT,
        R.id.physically_tired to PhysicalFeeling.TIRED,
        R.id.physically_sick to PhysicalFeeling.SICK,
        R.id.physically_pain to PhysicalFeeling.TENSE,
    )

    fun setListener(listener: (Intent.Physical) -> Unit) {
        // Replaces any earlier item listener. Ids missing from idMap are dropped without an
        // intent.
        binding.physicalItems.listener = { viewId ->
            idMap.getSecond(viewId)?.let { physicalFeeling ->
                listener(Intent.Physical.UpdatePhysical(physicalFeeling))
            }
        }

        // Each setListener call adds another watcher on top of earlier ones, so after repeated
        // calls each note change is delivered once per call.
        binding.physicalNote.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(text: Editable?) {
                    // Runs after every edit, including text set from code, and always sends the
                    // whole current text. A null Editable becomes an empty string, so the note is
                    // never null.
                    listener(Intent.Physical.UpdateNote(text?.toString() ?: ""))
                }
            }
        )
    }

    fun setSelectedPhysicalFeeling(physicalFeeling: Int?) {
        val physicalFeelingViewId = idMap.getFirst(physicalFeeling)
        binding.physicalItems.setSelected(physicalFeelingViewId)
    }
}
