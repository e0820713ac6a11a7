/*
 * Shows a questionnaire as a vertical stack of input views and saves the answers. When the view is
 * created, the fragment observes the view model, wires the next button, then asks the view model
 * to load the questionnaire whose id comes from its arguments. Each screen-data emission rebuilds
 * the container with one view per question, prefilled with any matching answer. Pressing next
 * validates every question view and, only if all pass, gathers their answers and hands them to the
 * view model. When onboarding answers arrive, the hosting activity finishes, returning them first
 * if it was started for a result.
 */
package de.garlavio.sdk.visual.questionnaire.questionnaire

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import de.garlavio.sdk.headless.core.GarlavioSharedPrefs
import de.garlavio.sdk.headless.domain.model.anamnesis.Questionnaire
import de.garlavio.sdk.headless.domain.model.anamnesis.QuestionType
import de.garlavio.sdk.headless.domain.model.anamnesis.UIAnswer
import de.garlavio.sdk.visual.R
import de.garlavio.sdk.visual.databinding.QuestionnaireFragmentBinding
import de.garlavio.sdk.visual.questionnaire.questionnaire.views.ChoiceView
import de.garlavio.sdk.visual.questionnaire.questionnaire.views.IQuestionView
import de.garlavio.sdk.visual.questionnaire.questionnaire.views.NumberInputView

class QuestionnaireFragment : Fragment(R.layout.questionnaire_fragment) {

    private val binding by viewBinding<QuestionnaireFragmentBinding>()

    private val viewModel: QuestionnaireViewModel by viewModels()

    /**
     * Resolved lazily from the arguments set by create. Only null arguments throw, because getInt
     * returns 0 when the key is absent from an existing bundle.
     */
    private val questionnaireId: Int by lazy {
        arguments?.getInt(QUESTIONNAIRE_ID)
            ?: throw IllegalArgumentException("QUESTIONNAIRE_ID required")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeLiveData()

        binding.buttonNext.setOnClickListener {
            if (validateInput()) {
                saveQuestionnaire()
            }
        }

        viewModel.loadQuestionnaire(questionnaireId)
    }

    private fun observeLiveData() {
        // Binding to viewLifecycleOwner drops these observers when the view is destroyed.
        viewModel.liveScreenData.observe(viewLifecycleOwner) { (questionnaire, answers) ->
            handleQuestionnaire(questionnaire, answers)
        }

        viewModel.liveOnboardingAnswers.observe(viewLifecycleOwner) {
            // pass onboarding questionnaire results back if this fragment started for results
            if(startedForResult) {
                val result = Intent().putExtra("on_boarding_questionnaire_answers", it)
                activity?.setResult(Activity.RESULT_OK, result)
            }
            // The activity finishes whether or not a result was set.
            activity?.finish()
        }
    }

    private fun handleQuestionnaire(questionnaire: Questionnaire, answers: List<UIAnswer>) {
        // Read once per rebuild and applied to every number view.
        val garlavioSharedPrefsUnitSystem = GarlavioSharedPrefs(requireContext()).getUnitSystem()
        // Clearing first keeps a repeated emission from appending a second set of views.
        binding.contentContainer.removeAllViews()

        questionnaire.questions.forEach { question ->
            val inputView = when (question.type) {
                QuestionType.NUMBER -> NumberInputView(requireContext()).apply {
                    unitSystem = garlavioSharedPrefsUnitSystem
                }
                QuestionType.SINGLE_CHOICE -> ChoiceView(requireContext())
                else -> throw IllegalArgumentException("Wrong qustion type: ${question.type}")
            }.apply {
                id = View.generateViewId()
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            // Prefilled with the first answer whose questionId matches, or null when there is
            // none.
            inputView.bindQuestion(
                question,
                questionnaire.isRequired(question.id),
                answers.firstOrNull { it.questionId == question.id }
            )

            binding.contentContainer.addView(inputView)
        }
    }

    private fun validateInput(): Boolean {
        var isAllViewsValid = true
        // validate() runs on every child even after one fails, because it is called before the &&
        // combines results. Children that are not IQuestionView are skipped.
        binding.contentContainer.children.forEach {
            (it as? IQuestionView)?.validate()?.let {
                isAllViewsValid = isAllViewsValid && it
            }
        }
        return isAllViewsValid
    }

    private fun saveQuestionnaire() {
        val answers = mutableListOf<UIAnswer>()
        // Answers follow container order, which is the questions' order.
        binding.contentContainer.children.forEach {
            when(it) {
                is IQuestionView -> answers.add(it.getAnswer())
            }
        }
        viewModel.saveAnswers(questionnaireId, answers)
    }

    /**
     * True only when the activity was launched for a result, since callingActivity is null
     * otherwise.
     */
    private val startedForResult get() = activity?.callingActivity != null

    companion object {
        private const val QUESTIONNAIRE_ID = "questionnaire_id"

        /**
         * Use this factory so questionnaireId can find its argument.
         */
        fun create(id: Int): QuestionnaireFragment {
            val questionnaireFragment = QuestionnaireFragment()

            questionnaireFragment.arguments = Bundle().apply {
                putInt(QUESTIONNAIRE_ID, id)
            }

            return questionnaireFragment
        }
    }
}
