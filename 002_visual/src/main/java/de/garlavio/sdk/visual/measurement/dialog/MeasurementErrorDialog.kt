/*
 * Shows an alert dialog whose content is an inflated view binding with a close button and a
 * start-measurement button, and reports the user's choice through two optional callbacks set by
 * the host. Each button marks the dismissal as user-initiated, runs its callback and then
 * dismisses. onDismiss runs the close callback only for other dismissals, so every way out of the
 * dialog reports exactly one outcome.
 */
package de.garlavio.sdk.visual.measurement.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import de.garlavio.sdk.visual.R
import de.garlavio.sdk.visual.databinding.MeasurementErrorDialogBinding

class MeasurementErrorDialog : DialogFragment(R.layout.measurement_error_dialog) {

    private val binding by viewBinding<MeasurementErrorDialogBinding>(CreateMethod.INFLATE)

    /**
     * Set before dismiss() in both click handlers so that onDismiss can tell a button press from a
     * back press or system dismissal and does not run onCloseListener a second time.
     */
    private var initiatedByUser = false

    var onCloseListener: (() -> Unit)? = null
    var onStartListener: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireActivity())
            .setView(setupUI())
            .create()
            .apply {
                // Only outside touches are blocked; a back press still dismisses and reaches
                // onDismiss with initiatedByUser false.
                setCanceledOnTouchOutside(false)
            }
    }

    private fun setupUI(): View {
        binding.apply {
            buttonClose.setOnClickListener {
                initiatedByUser = true
                onCloseListener?.invoke()
                dismiss()
            }
            buttonStartMeasurement.setOnClickListener {
                initiatedByUser = true
                onStartListener?.invoke()
                dismiss()
            }
        }

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!initiatedByUser) onCloseListener?.invoke()
        super.onDismiss(dialog)
    }
}
