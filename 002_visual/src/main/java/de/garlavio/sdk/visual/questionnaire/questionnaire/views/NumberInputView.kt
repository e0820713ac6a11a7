/*
 * A numeric answer field for one questionnaire question. bindQuestion uses the question's unit
 * validation for the current unitSystem to set the input type, an input filter and a unit label,
 * then fills in any earlier answer. validate checks the typed value against that range and shows a
 * formatted error, while getAnswer returns the parsed number or null. A text watcher clears the
 * error on each edit and switches the typeface when the field turns empty or non-empty. unitSystem
 * is read during binding, so it must be set before bindQuestion, and bindQuestion must run before
 * validate or getAnswer, which read the lateinit question.
 */
package de.garlavio.sdk.visual.questionnaire.questionnaire.views

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import de.garlavio.sdk.headless.core.service.measurement_system.SDKUnitSystem
import de.garlavio.sdk.headless.core.service.measurement_system.UnitSystemProvider
import de.garlavio.sdk.headless.domain.model.anamnesis.Question
import de.garlavio.sdk.headless.domain.model.anamnesis.UIAnswer
import de.garlavio.sdk.headless.domain.model.anamnesis.Unit
import de.garlavio.sdk.headless.domain.model.anamnesis.inRange
import de.garlavio.sdk.visual.R
import de.garlavio.sdk.visual.databinding.NumberInputViewBinding
import java.text.DecimalFormat

class NumberInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
), IQuestionView {
    private lateinit var question: Question

    /**
     * Last emptiness state applied to the typeface. init sets it to true, so the watcher restyles
     * only when emptiness actually flips.
     */
    private var isEmpty: Boolean? = null

    private val binding: NumberInputViewBinding by viewBinding(createMethod = CreateMethod.INFLATE)

    var unitSystem: Int? = null

    init {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Clears any range error from an earlier validate as soon as the user edits.
                binding.errorTextView.text = ""

                val isInputEmpty = binding.inputEditText.text?.toString()?.isEmpty() ?: true
                if (isEmpty != isInputEmpty) onTextStateChange(isInputEmpty)
            }
        }

        binding.inputEditText.addTextChangedListener(watcher)
        // Starts the empty field in italics and seeds isEmpty, so the first typed character flips
        // it to bold.
        onTextStateChange(true)
    }

    override fun bindQuestion(
        question: Question,
        isRequired: Boolean,
        answer: UIAnswer?
    ) {
        this.question = question
        binding.titleTextView.setText(question.titleLocalizationId)

        question.hintLocalizationId?.let(binding.inputEditText::setHint)
        // The digit count is the integer length of maxValue, so 250.0 gives "250" and 3.
        // Dimensionless answers accept only unsigned whole numbers of that many characters. Other
        // units also allow a sign and a decimal point. If there is no validation, the input type
        // and filters stay unchanged.
        question.unitValidation(question.unit, unitSystem)?.also { validation ->
            val digits = validation.maxValue.toInt().toString().length

            if (question.unit == Unit.DIMENSIONLESS) {
                binding.inputEditText.inputType = InputType.TYPE_CLASS_NUMBER
                binding.inputEditText.filters = arrayOf<InputFilter>(LengthFilter(digits))
            } else {
                binding.inputEditText.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
                binding.inputEditText.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(digits, 2))
            }
        }

        if (isRequired) binding.titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_required,
            0
        )

        val unit = getUnitText()
        binding.unitTextView.text = unit
        // The label is hidden whenever getUnitText finds no text, as for dimensionless questions
        // or an unknown unit system.
        binding.unitTextView.visibility = if (unit.isNotBlank()) View.VISIBLE else View.GONE

        // A stored 72.5 is shown as "72.5" and a missing answer as empty. This fires the watcher,
        // which restyles the field.
        binding.inputEditText.setText(answer?.numberValue?.toString() ?: "")
    }

    override fun validate(): Boolean {
        val textNumb = binding.inputEditText.text.toString().trim()
        // Empty input is checked as 0.0, so it passes only if the range includes 0. A lone sign or
        // point is no number and fails the range check.
        val valueNumb = if (textNumb.isEmpty()) 0.0 else textNumb.toDoubleOrNull() ?: Double.NaN
        val isValid = question.unitValidation(question.unit, unitSystem).inRange(valueNumb)

        if (!isValid) showRangeError()

        return isValid
    }

    /**
     * min fills the first placeholder, and max with the unit label fills the second. For example,
     * 30.0 and 250.5 become "30" and "250.5 <unit>". Dimensionless bounds are cut to whole
     * numbers, so 1.9 shows as "1".
     */
    private fun showRangeError() = question.unitValidation(question.unit, unitSystem)?.let {
        val format = DecimalFormat("#.##")
        val min: String
        var max: String

        if (question.unit == Unit.DIMENSIONLESS) {
            min = it.minValue.toInt().toString()
            max = it.maxValue.toInt().toString()
        } else {
            min = format.format(it.minValue)
            max = format.format(it.maxValue)
        }

        binding.errorTextView.text = String.format(
            context.getString(it.errorText),
            min,
            "$max ${getUnitText()}"
        )
    }


    /**
     * Empty or unparsable text gives a null value here, whereas validate treats empty text as 0.0.
     */
    override fun getAnswer(): UIAnswer =
        UIAnswer(
            question.id,
            binding.inputEditText.text.toString().toDoubleOrNull()
        )

    private fun onTextStateChange(isEmpty: Boolean) {
        // Italic marks an empty field and bold marks an entered value.
        binding.inputEditText.setTypeface(null, if (isEmpty) Typeface.ITALIC else Typeface.BOLD)
        this.isEmpty = isEmpty
    }

    private fun getUnitText(): String {
        // Any unit system other than METRIC or IMPERIAl produces no label.
        val realUnitSystem = UnitSystemProvider.convertUnitSystem(unitSystem)

        return when (realUnitSystem) {
            SDKUnitSystem.METRIC -> getMetricText()
            SDKUnitSystem.IMPERIAl -> getImperialText()
            else -> ""
        }
    }

    /**
     * Only kilogram and centimeter questions get a label; every other unit shows none.
     */
    private fun getMetricText(): String = when (question.unit) {
        Unit.KILOGRAM -> context.getString(R.string.personaldata_weight_kg)
        Unit.CENTIMETER -> context.getString(R.string.personaldata_height_cm)
        else -> ""
    }

    /**
     * The question's unit stays KILOGRAM or CENTIMETER, and only the shown label changes to the
     * imperial one.
     */
    private fun getImperialText(): String = when (question.unit) {
        Unit.KILOGRAM -> context.getString(R.string.personaldata_weight_lbs)
        Unit.CENTIMETER -> context.getString(R.string.personaldata_height_ft)
        else -> ""
    }
}
