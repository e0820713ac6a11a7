/*
 * Shows a finished measurement read from the fragment arguments and hands it back to the launching
 * activity. When a Measurement parcelable is present, display fills the header, stress index,
 * recovery, pulse and meaning cards, plus the mood and details cards when pmqa is set.
 * setMeasurementResult then stores the same measurement as the activity's OK result. Each
 * evaluation card opens a ResultDetailDialog on tap, and after layout the stress index and
 * recovery cards are made equally tall. Back presses and the finish button close the activity.
 */
package de.garlavio.sdk.visual.result

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import de.garlavio.sdk.headless.domain.model.measurement.Measurement
import de.garlavio.sdk.headless.domain.model.results.MoodEvaluation
import de.garlavio.sdk.headless.domain.model.results.PulseEvaluation
import de.garlavio.sdk.headless.domain.model.results.RecoveryEvaluation
import de.garlavio.sdk.headless.domain.model.results.StressIndexEvaluation
import de.garlavio.sdk.visual.GarlavioSDKVisual
import de.garlavio.sdk.visual.R
import de.garlavio.sdk.visual.activityresults.GarlavioResultsMapper
import de.garlavio.sdk.visual.databinding.ResultFragmentBinding
import de.garlavio.sdk.visual.result.dialog.ResultDetailDialog
import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.math.max

class ResultFragment : Fragment(R.layout.result_fragment) {

    private val binding by viewBinding<ResultFragmentBinding>(CreateMethod.BIND)

    @InternalCoroutinesApi
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // If the arguments or the measurement are missing, nothing is displayed and the activity's
        // result is not set here.
        arguments
            ?.getParcelable<Measurement>(GarlavioSDKVisual.MEASUREMENT)
            ?.let {
                display(it)
                setMeasurementResult(it)
            }

        // The callback is tied to the view lifecycle, so it goes away with the view. It finishes
        // the activity when the parent manager's back stack is empty and otherwise pops one entry.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            if (parentFragmentManager.backStackEntryCount == 0) {
                activity?.finish()
            } else {
                parentFragmentManager.popBackStack()
            }
        }

        binding.finishButton.setOnClickListener { activity?.finish() }
    }

    @InternalCoroutinesApi
    private fun setMeasurementResult(measurementResults: Measurement) {
        val result = Intent().apply {
            putExtra(GarlavioResultsMapper.KEY_MEASUREMENT_RESULTS_PRESENTATION, measurementResults)
        }
        // RESULT_OK is set as soon as the measurement is shown, so it holds even if the user
        // leaves with back instead of the finish button.
        activity?.setResult(Activity.RESULT_OK, result)
    }

    /**
     * Returns whether the height pass was queued on the stress index card's message queue.
     */
    private fun display(measurement: Measurement): Boolean {
        with(binding) {
            headerCard.display(measurement.endMsec)
            displayStressIndex(measurement.hrv.stressIndexEvaluation())
            displayRecovery(measurement.hrv.recoveryEvaluation())
            displayPulse(measurement.hrv.pulseEvaluation())
            meaningCard.display(
                measurement.hrv.stressIndexEvaluation(),
                measurement.hrv.recoveryEvaluation()
            )
            // Mood and details need pmqa; when it is null, those cards keep whatever the layout
            // gives them.
            measurement.pmqa?.let {
                displayMood(MoodEvaluation(it.mood))
                detailsCard.display(it)
            }
        }

        // Heights are only known after layout, so equalize the cards afterwards
        return binding.stressIndexCard.post {
            calculateCardsHeight()
        }
    }

    private fun displayStressIndex(stressIndex: StressIndexEvaluation) {
        binding.stressIndexCard.apply {
            display(stressIndex)
            setOnClickListener { ResultDetailDialog.show(stressIndex, parentFragmentManager) }
        }
    }

    private fun displayRecovery(recovery: RecoveryEvaluation) {
        binding.recoveryCard.apply {
            display(recovery)
            setOnClickListener { ResultDetailDialog.show(recovery, parentFragmentManager) }
        }
    }

    private fun displayPulse(pulse: PulseEvaluation) {
        binding.pulseCard.apply {
            display(pulse)
            setOnClickListener { ResultDetailDialog.show(pulse, parentFragmentManager) }
        }
    }

    private fun displayMood(mood: MoodEvaluation) {
        binding.moodCard.apply {
            display(mood)
            setOnClickListener { ResultDetailDialog.show(mood, parentFragmentManager) }
        }
    }

    // Gives both cards the height of the taller one
    private fun calculateCardsHeight() {
        // For example, measured heights of 300 and 420 pixels give both cards 420.
        val cardsHeight = max(
            binding.stressIndexCard.height,
            binding.recoveryCard.height
        )
        binding.stressIndexCard.updateLayoutParams {
            height = cardsHeight
        }
        binding.recoveryCard.updateLayoutParams {
            height = cardsHeight
        }
    }
}
