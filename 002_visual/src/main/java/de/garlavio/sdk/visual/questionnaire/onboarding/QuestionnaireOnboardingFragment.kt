/*
 * Shows the onboarding screen with skip and start buttons, wired up once the view exists. Skip
 * closes the host activity, and it sets a canceled result only when that activity was launched for
 * a result. Start hands control to the hosting QuestionnaireActivity to open the questionnaire.
 */
package de.garlavio.sdk.visual.questionnaire.onboarding

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import de.garlavio.sdk.visual.R
import de.garlavio.sdk.visual.databinding.QuestionnaireOnboardingFragmentBinding
import de.garlavio.sdk.visual.questionnaire.QuestionnaireActivity

class QuestionnaireOnboardingFragment : Fragment(R.layout.questionnaire_onboarding_fragment) {
    private val binding: QuestionnaireOnboardingFragmentBinding by viewBinding(CreateMethod.BIND)
    /**
     * Android sets callingActivity only for activities started for a result, so a plain launch
     * reads false.
     */
    private val startedForResult get() = activity?.callingActivity != null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonSkip.setOnClickListener { onSkipClick() }
        binding.buttonStart.setOnClickListener { onStartClick() }
    }

    private fun onSkipClick() {
        if (startedForResult) {
            activity?.setResult(Activity.RESULT_CANCELED)
        }
        activity?.finish()
    }

    private fun onStartClick() {
        val activity = activity
        // When the fragment is hosted by any other activity, or is detached, pressing start does
        // nothing.
        if (activity is QuestionnaireActivity) {
            activity.showQuestionnaire()
        }
    }
}
