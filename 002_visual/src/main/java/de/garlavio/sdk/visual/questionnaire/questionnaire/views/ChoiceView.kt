/*
 * Renders one single-choice question as a text field that opens a popup list of the question's
 * localized choice labels. bindQuestion stores the question, fills the title and error text, and
 * restores a prior answer by choice id. Picking an item records its index and shows its label.
 * Opening and closing the popup rotate an arrow, and the visibility flag is refreshed when each
 * rotation ends. validate and getAnswer both read the stored index.
 */
package de.garlavio.sdk.visual.questionnaire.questionnaire.views

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.Adapter
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import de.garlavio.sdk.headless.domain.model.anamnesis.Question
import de.garlavio.sdk.headless.domain.model.anamnesis.UIAnswer
import de.garlavio.sdk.visual.R
import de.garlavio.sdk.visual.databinding.ChoiceViewBinding

class ChoiceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), IQuestionView {

    private val binding: ChoiceViewBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * Stays null until a choice is picked or restored; null means italic placeholder text and
     * failed validation.
     */
    private var selectedPosition: Int? = null
    private var selectorPopup: ListPopupWindow = ListPopupWindow(context)
    /**
     * Changed only when an arrow animation ends, so a tap during the 200 ms rotation still sees
     * the previous state.
     */
    private var isPopupVisible = false

    // Question due to binding method
    private lateinit var boundQuestion: Question

    // Adapter over the localized labels of the bound question's choices
    private val adapter by lazy {
        // Built on first access from boundQuestion, so bindQuestion must run first. Rebinding
        // another question keeps these labels.
        ArrayAdapter(
            context,
            R.layout.choice_item_view,
            boundQuestion.choices.map { context.getString(it.localizationId) },
        )
    }

    init {

        //Change gender text textStyle
        onTextStateChange(true)

        // Popup Anchor
        selectorPopup.anchorView = binding.spinnerContainer

        // Popup doesn't need the soft keyboard
        selectorPopup.inputMethodMode = ListPopupWindow.INPUT_METHOD_NOT_NEEDED

        // Selector Item onclick listener
        selectorPopup.setOnItemClickListener { parent, _, position, _ ->
            onItemSelected(parent.adapter, position)
            // Dismissing fires the dismiss listener below, which rotates the arrow back and then
            // resyncs isPopupVisible.
            dismissPopup()
        }

        // update the arrow icon rotation
        selectorPopup.setOnDismissListener { displayArrowAnimation(-180f to 0f) }

        // Only the text view opens or closes the popup; the rest of the view does not.
        binding.genderTextView.setOnClickListener { togglePopupVisibility() }
    }

    // Show the selected item's text
    private fun onItemSelected(adapter: Adapter, position: Int) {
        // Only the first selection switches the text from italic to bold; later picks keep bold.
        if (selectedPosition == null) onTextStateChange(false)
        selectedPosition = position
        // A null adapter item leaves the field blank rather than showing "null".
        binding.genderTextView.text = adapter.getItem(position)?.toString() ?: ""
    }

    // Toggle popup visibility onClick TextView
    private fun togglePopupVisibility() {
        // Any tap on the field clears a shown validation error before toggling.
        binding.errorTextView.isInvisible = true
        when (isPopupVisible) {
            true -> dismissPopup()
            false -> displayPopup()
        }
    }

    // Animate the arrow rotation from the first to the second angle of the pair
    private fun displayArrowAnimation(rotation: Pair<Float, Float>) {
        // Opening passes 0 to -180 and dismissing passes -180 to 0, so the arrow flips and
        // returns.
        ObjectAnimator.ofFloat(binding.arrow, View.ROTATION, rotation.first, rotation.second)
            .setDuration(200).also {
                it.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // isPopupVisible is read from the popup itself here, so it matches
                        // whatever state the popup ended in.
                        isPopupVisible = selectorPopup.isShowing
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {}
                })
            }.start()
    }

    override fun bindQuestion(question: Question, isRequired: Boolean, answer: UIAnswer?) {
        boundQuestion = question
        // Without validation, the error view keeps whatever text it already had.
        question.validation?.let { binding.errorTextView.setText(it.errorText) }
        binding.errorTextView.isInvisible = true
        // For example, a title of "Sex *" is shown as "Sex", because required questions get an
        // icon instead.
        binding.titleTextView.text =
            context.getString(question.titleLocalizationId).removeSuffix(" *")

        if (isRequired) {
            //Display required icon
            binding.titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, R.drawable.ic_required, 0
            )
        }

        // Init adapter with question's choices
        selectorPopup.setAdapter(adapter)

        // Setup answer if exist
        question.choices.indexOfFirst { it.id == answer?.choiceIds?.first() }.takeIf { it != -1 }
            ?.let {
                // With choice ids [a, b, c] and a saved answer [b], index 1 is selected and "b"'s
                // label is shown bold; a null answer or an unmatched id gives -1, so nothing is
                // restored.
                selectorPopup.setSelection(it)
                onItemSelected(adapter, it)
            }
    }

    private fun displayPopup() {
        selectorPopup.show()
        displayArrowAnimation(0f to -180f)
    }

    private fun dismissPopup() {
        selectorPopup.dismiss()
    }

    override fun validate(): Boolean {
        // Any picked choice counts as valid; otherwise the error text is made visible.
        val isValid = selectedPosition != null
        binding.errorTextView.isInvisible = isValid
        return isValid
    }

    override fun getAnswer(): UIAnswer {
        // With no selection this falls back to index 0, the first choice, so callers should check
        // validate first.
        val choice = boundQuestion.choices[selectedPosition ?: 0]
        return UIAnswer(
            questionId = boundQuestion.id, choiceId = choice.id
        )
    }

    private fun onTextStateChange(isEmpty: Boolean) {
        binding.genderTextView.setTypeface(
            null, if (isEmpty) Typeface.ITALIC else Typeface.BOLD
        )
    }
}
