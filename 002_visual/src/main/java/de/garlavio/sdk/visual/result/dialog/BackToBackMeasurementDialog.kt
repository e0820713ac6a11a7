/*
 * Shows a dialog about back-to-back measurements with three bulleted points and a toggle that
 * shows or hides a longer explanation, and reports its dismissal to a caller's callback. The
 * companion show either finds the dialog already registered under TAG or creates one, and stores
 * the callback on it. onCreateDialog wraps the inflated binding root in an AlertDialog and wires
 * its buttons. The callback lives in a plain field, not in saved state, so a recreated dialog
 * keeps the no-op default until show is called again.
 */
package de.garlavio.sdk.visual.result.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BulletSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import de.garlavio.sdk.visual.R
import de.garlavio.sdk.visual.databinding.BackToBackMeasurementDialogBinding

class BackToBackMeasurementDialog : DialogFragment() {

    /**
     * The delegate inflates the layout itself because the view is handed to the AlertDialog, not
     * returned from onCreateView.
     */
    private val binding: BackToBackMeasurementDialogBinding by viewBinding(CreateMethod.INFLATE)

    private var dismissCallback: () -> Unit = {}
    /**
     * This flag isn't saved, so after recreation it restarts at false and the first tap sets it to
     * true.
     */
    private var isExpanded = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireActivity()).setView(inflateView()).create()
    }

    @SuppressLint("InflateParams")
    private fun inflateView(): View {
        setBulletSpan(binding.body1, R.string.measurement_backtoback_popup_body2_point1)
        setBulletSpan(binding.body2, R.string.measurement_backtoback_popup_body2_point2)
        setBulletSpan(binding.body3, R.string.measurement_backtoback_popup_body2_point3)
        binding.buttonContinue.setOnClickListener { dismiss() }
        binding.buttonSwapDescription.setOnClickListener {
            // The flag drives both the long description's visibility and the button label, so the
            // two stay in step on every tap.
            isExpanded = !isExpanded
            binding.dialogMeaningFull.isVisible = isExpanded
            binding.buttonSwapDescription.setText(
                if (isExpanded) R.string.measurement_backtoback_hide_more
                else R.string.measurement_backtoback_see_more
            )
        }
        return binding.root
    }

    private fun setBulletSpan(textView: TextView, @StringRes textRes: Int) {
        val text = getString(textRes)
        val spannable = SpannableString(text)
        // For example, at a density of 2.0 the 10dp gap becomes 20px; toInt drops any fraction.
        val gapWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics
        ).toInt()
        val color = textView.currentTextColor
        val radius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics
        ).toInt()
        // The constructor that takes a radius exists only from API 28, so older devices draw the
        // bullet at its default size.
        val span = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            BulletSpan(gapWidth, color, radius)
        } else {
            BulletSpan(gapWidth, color)
        }
        // The span covers the whole string, so the bullet sits at the start of the text.
        spannable.setSpan(span, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannable
    }

    /**
     * This runs on every dismissal, whether from the Continue button or otherwise, except the one
     * that tears the dialog down while its screen is recreated; the default callback does nothing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (activity?.isChangingConfigurations != true) dismissCallback.invoke()
    }

    companion object {
        const val TAG = "back_to_back_measurement"

        /** A dialog restored with its screen gets the callback again instead of a second dialog. */
        fun show(fragmentManager: FragmentManager, onDismiss: () -> Unit) {
            val restored = fragmentManager.findFragmentByTag(TAG) as? BackToBackMeasurementDialog
            (restored ?: BackToBackMeasurementDialog()).run {
                dismissCallback = onDismiss
                if (!isAdded) show(fragmentManager, TAG)
            }
        }
    }
}
