/*
 * Shows a detail dialog for one of four evaluation kinds: stress index, recovery, pulse or mood.
 * Each companion show overload stores the evaluation's fields and a type key in the fragment
 * arguments, then shows the dialog under a tag. onCreateDialog wraps the view from getDialogView
 * in an AlertDialog. getDialogView reads the type key back, rebuilds the evaluation from the
 * arguments and passes it to the matching createView overload, which fills the shared binding. The
 * dialog is therefore rebuilt from stored primitives rather than from the original evaluation
 * object.
 */
package de.garlavio.sdk.visual.result.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.plusAssign
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import de.garlavio.sdk.headless.domain.model.results.MoodEvaluation
import de.garlavio.sdk.headless.domain.model.results.PulseEvaluation
import de.garlavio.sdk.headless.domain.model.results.RecoveryEvaluation
import de.garlavio.sdk.headless.domain.model.results.StressIndexEvaluation
import de.garlavio.sdk.visual.R
import de.garlavio.sdk.visual.databinding.ResultDetailDialogBinding
import de.garlavio.sdk.visual.extensions.setVisible
import de.garlavio.sdk.visual.extensions.withArguments
import de.garlavio.sdk.visual.result.view.MoodView
import de.garlavio.sdk.visual.result.view.PulseView
import de.garlavio.sdk.visual.result.view.RecoveryView
import de.garlavio.sdk.visual.result.view.StressIndexView

class ResultDetailDialog : DialogFragment(R.layout.result_detail_dialog) {

    /**
     * The binding inflates its own layout, because onCreateDialog needs the view before any
     * fragment view exists.
     */
    private val binding: ResultDetailDialogBinding by viewBinding(CreateMethod.INFLATE)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireActivity())
            .setView(getDialogView())
            .create()
    }

    private fun getDialogView(): View {
        binding.buttonClose.setOnClickListener { dismiss() }

        with(requireArguments()) {
            // TYPE selects the branch, so every show overload must set it; a missing or unknown
            // type throws.
            return when (getString(TYPE)) {
                // Getter types must match what show stored: pulse is read as a float, the other
                // values as ints, and a missing key yields 0.
                PULSE -> createView(PulseEvaluation(getInt(EVAL), getFloat(PULSE)))
                RECOVERY -> createView(RecoveryEvaluation(getInt(EVAL), getInt(RECOVERY)))
                STRESS_INDEX -> createView(StressIndexEvaluation(getInt(EVAL), getInt(STRESS_INDEX)))
                // Mood carries only a level, stored under MOOD, and no EVAL entry.
                MOOD -> createView(MoodEvaluation(getInt(MOOD)))
                else -> throw IllegalArgumentException("Reslt detail dialog type not recognised")
            }
        }
    }

    /**
     * Sets the texts, appends the chart view into dialogView and returns root for setView; the
     * stress index and recovery overloads follow the same pattern.
     */
    private fun createView(stressIndex: StressIndexEvaluation) = binding.apply {
        dialogTitle.setText(R.string.result_dialog_title_stress)
        dialogMeaning.setText(R.string.result_dialog_meaning_stress)
        dialogAffect.setText(stressIndex.affect)
        dialogView += StressIndexView(requireContext()).apply { display(stressIndex) }
    }.root

    private fun createView(recovery: RecoveryEvaluation) = binding.apply {
        dialogTitle.setText(R.string.result_dialog_title_recovery)
        dialogMeaning.setText(R.string.result_dialog_meaning_recovery)
        dialogAffect.setText(recovery.affect)
        dialogView += RecoveryView(requireContext()).apply { display(recovery) }
    }.root

    private fun createView(pulse: PulseEvaluation) = binding.apply {
        dialogTitle.setText(R.string.result_dialog_title_pulse)
        // Pulse level: 20 is "okay" (high pulse), 30 is "good" (normal pulse)
        dialogMeaning.setText(when (pulse.level) {
            20 -> R.string.result_dialog_meaning_pulse_high
            30 -> R.string.result_dialog_meaning_pulse_normal
            else -> R.string.result_dialog_meaning_pulse_low
        })
        // Unlike the other kinds, the pulse affect text is fixed and does not come from the
        // evaluation.
        dialogAffect.setText(R.string.result_dialog_affect_pulse)
        dialogView += PulseView(requireContext()).apply { display(pulse) }
    }.root

    private fun createView(mood: MoodEvaluation) = binding.apply {
        dialogTitle.setText(R.string.result_dialog_title_mood)
        // Mood hides the meaning section and the affect title, but still shows the affect text.
        dialogMeaningTitle.setVisible(false)
        dialogMeaning.setVisible(false)
        dialogAffectTitle.setVisible(false)
        dialogAffect.setText(mood.affect)
        dialogView += MoodView(requireContext()).apply { display(mood) }
    }.root

    companion object {

        /**
         * These values are both the argument keys and the fragment tags, so writer and reader must
         * use the same constants.
         */
        private const val TYPE = "dialog_type"
        private const val STRESS_INDEX = "stress_index"
        private const val RECOVERY = "recovery"
        private const val PULSE = "pulse"
        private const val MOOD = "mood"
        private const val EVAL = "eval"

        fun show(stressIndex: StressIndexEvaluation, fragmentManager: FragmentManager) =
            ResultDetailDialog()
                .withArguments(
                    TYPE to STRESS_INDEX, STRESS_INDEX to stressIndex.value, EVAL to stressIndex.eval)
                .show(fragmentManager, STRESS_INDEX)

        fun show(recovery: RecoveryEvaluation, fragmentManager: FragmentManager) =
            ResultDetailDialog()
                .withArguments(
                    TYPE to RECOVERY, RECOVERY to recovery.value, EVAL to recovery.eval)
                .show(fragmentManager, RECOVERY)

        /**
         * pulse.level is stored under EVAL and becomes the first PulseEvaluation argument again;
         * createView then maps level 20 or 30 to its meaning text.
         */
        fun show(pulse: PulseEvaluation, fragmentManager: FragmentManager) =
            ResultDetailDialog()
                .withArguments(
                    TYPE to PULSE, PULSE to pulse.value, EVAL to pulse.level)
                .show(fragmentManager, PULSE)

        /**
         * The level is rebuilt with MoodEvaluation(getInt(MOOD)) in getDialogView.
         */
        fun show(mood: MoodEvaluation, fragmentManager: FragmentManager) =
            ResultDetailDialog()
                .withArguments(
                    TYPE to MOOD, MOOD to mood.level
                )
                .show(fragmentManager, MOOD)
    }
}
