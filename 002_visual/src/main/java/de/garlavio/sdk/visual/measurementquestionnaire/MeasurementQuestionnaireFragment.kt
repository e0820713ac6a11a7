/*
 * Runs a paged questionnaire shown after a measurement. It turns pager swipes, button taps and
 * adapter events into Intent values for the view model, and renders each QuestionnaireState it
 * gets back. A render updates the adapter, switches between the proceed and done buttons, and
 * moves the pager to the state's screen. Tapping done converts the state to answers and saves them
 * with the Measurement taken from the arguments. When measurementData then emits, it becomes the
 * host activity's result and the activity finishes.
 */
package de.garlavio.sdk.visual.measurementquestionnaire

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import de.garlavio.sdk.headless.domain.model.measurement.Measurement
import de.garlavio.sdk.headless.domain.model.measurement.PostMeasurementQuestionnaireAnswers
import de.garlavio.sdk.headless.domain.model.questionnaire.Activity
import de.garlavio.sdk.visual.R
import de.garlavio.sdk.visual.databinding.MeasurementQuestionnaireFragmentBinding
import de.garlavio.sdk.visual.extensions.hideKeyboard
import de.garlavio.sdk.visual.extensions.setVisible
import de.garlavio.sdk.visual.measurementquestionnaire.models.QuestionnaireState
import de.garlavio.sdk.visual.measurementquestionnaire.models.toAnswers
import de.garlavio.sdk.visual.utils.PageChangedListener
import de.garlavio.sdk.visual.utils.enableBackpressureConfirmation
import kotlinx.coroutines.InternalCoroutinesApi

internal class MeasurementQuestionnaireFragment : Fragment(R.layout.measurement_questionnaire_fragment) {

    private val binding: MeasurementQuestionnaireFragmentBinding by viewBinding(CreateMethod.BIND)
    private val adapter: MeasurementQuestionnaireAdapter by lazy { MeasurementQuestionnaireAdapter() }
    private val viewModel: MeasurementQuestionnaireViewModel by viewModels()

    private val backPressThreshold = 2000
    private var backPressTime: Long = 0

    /**
     * Actions sent to the view model.
     */
    internal sealed class Intent {
        object NextPage : Intent()
        /**
         * position is the pager page index reported by the page-change listener.
         */
        data class ChangePage(val position: Int) : Intent()
        data class UpdateMood(val mood: Int) : Intent()
        data class UpdateActivity(val activity: Activity) : Intent()

        sealed class Physical : Intent() {
            data class UpdatePhysical(val feeling: Int) : Physical()
            data class UpdateNote(val note: String) : Physical()
        }

        sealed class UpdateStimulant : Intent() {
            data class UpdateCaffeine(val caffeine: Int) : UpdateStimulant()
            data class UpdateNicotine(val nicotine: Int) : UpdateStimulant()
        }


    }

    @InternalCoroutinesApi
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            questionnairePager.adapter = adapter
            // Every page change, by swipe or by code, reports the new index and dismisses the soft
            // keyboard.
            questionnairePager.addOnPageChangeListener(PageChangedListener { viewModel.onIntent(Intent.ChangePage(it)); hideKeyboard() })
            buttonProceed.setOnClickListener { viewModel.onIntent(Intent.NextPage) }
            buttonDone.setOnClickListener {
                // Done is only visible for a valid state on the last page, but if no state was
                // ever emitted the tap throws.
                viewModel.state.value?.let { onFinished(it.toAnswers()) }
                    ?: throw NullPointerException("QuestionnaireState is null!")
            }

            // Returning false leaves the touch unconsumed, so the views' own handling and pager
            // swiping still work after the keyboard is hidden.
            root.setOnTouchListener { view, _ -> hideKeyboard(); view.performClick(); false }
            questionnairePager.setOnTouchListener { view, _ -> hideKeyboard(); view.performClick(); false }
        }

        viewModel.state.observe(viewLifecycleOwner) { display(it) }

        adapter.onIntent { viewModel.onIntent(it) }

        // The check holds whenever the pager is past its first page; the action steps back one
        // page with animation.
        enableBackpressureConfirmation(
            R.string.questionnaire_leave_message,
            additionalCheck = { binding.questionnairePager.currentItem != 0 },
            additionalAction = {
                with(binding) {
                    questionnairePager.setCurrentItem(questionnairePager.currentItem - 1, true)
                }
            }
        )

        viewModel.measurementData.observe(viewLifecycleOwner){

            val returnIntent = android.content.Intent()
            // The caller of the host activity reads the saved result under this key.
            returnIntent.putExtra("post_measurement_questionnaire_results", it)
            activity?.setResult(android.app.Activity.RESULT_OK, returnIntent)
            activity?.finish()
        }

    }

    private fun display(state: QuestionnaireState) {
        with(adapter) { updateState(state) }
        displayButton(state)
        // The enum ordinal is used as the pager index, so the screen enum's declaration order must
        // match the adapter's page order.
        setCurrentScreen(state.currentScreen.ordinal)
    }

    private fun displayButton(state: QuestionnaireState) = with(binding) {
        // For example, a valid state on page 1 of 3 shows only proceed, a valid state on page 3
        // shows only done, and an invalid state hides both.
        buttonProceed.setVisible(state.isValid() && !state.isLastPage())
        buttonDone.setVisible(state.isValid() && state.isLastPage())
    }

    @InternalCoroutinesApi
    private fun onFinished(questionnaireAnswers: PostMeasurementQuestionnaireAnswers) {
        // Without a "measurement" argument nothing is saved, so use newInstance to create this
        // fragment.
        arguments?.getParcelable<Measurement>("measurement")?.let {
            viewModel.savePostMeasurementQuestionnaireAnswers(it, questionnaireAnswers)
        }
    }


    private fun setCurrentScreen(item: Int) {
        // Setting the item fires the page listener, which sends ChangePage back to the view model.
        // Skipping an unchanged index keeps that round trip from repeating.
        if (item != binding.questionnairePager.currentItem) {
            binding.questionnairePager.currentItem = item
        }
    }

    companion object {
        fun newInstance(measurement: Measurement): MeasurementQuestionnaireFragment =
            MeasurementQuestionnaireFragment().apply {
                // This key must match the one read in onFinished.
                arguments = bundleOf("measurement" to measurement)
            }
    }
}
