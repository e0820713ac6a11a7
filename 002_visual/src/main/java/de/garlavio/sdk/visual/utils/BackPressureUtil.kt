/*
 * Installs a back handler for a fragment that asks for a second press within two seconds before
 * finishing its activity, unless the caller's check claims the press first. The last press time
 * lives in a local captured by the callback, so each call keeps its own timer.
 */
package de.garlavio.sdk.visual.utils

import android.widget.Toast
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun Fragment.enableBackpressureConfirmation(
    @StringRes toastText: Int,
    additionalCheck: () -> Boolean = { false },
    additionalAction: () -> Unit = {}
) {
    // Starting at 0 sends the first press to the toast branch, because 0 + 2000 lies far below the
    // current epoch clock.
    var backPressTime = 0L
    val backpressureThreshold = 2000

    // Tied to viewLifecycleOwner, so it must be called once the fragment's view exists and is
    // removed with it.
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
        when {
            // When this holds, the toast and timer are skipped entirely.
            additionalCheck() -> {
                additionalAction()
            }
            // Second press within 2000 ms finishes, e.g. presses at 10000 and 11500.
            backPressTime + backpressureThreshold > System.currentTimeMillis() -> {
                activity?.finish()
            }
            else -> {
                Toast.makeText(context, getString(toastText), Toast.LENGTH_SHORT).show()
                backPressTime = System.currentTimeMillis()
            }
        }
    }
}
