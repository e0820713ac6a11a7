/*
 * Hides the soft keyboard from a fragment, activity or context, and reads theme colors and night
 * mode from a context.
 */
package de.garlavio.sdk.visual.extensions

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment

fun Fragment.hideKeyboard() {
    view?.let {
        activity?.hideKeyboard(it)
    }
}

fun Activity.hideKeyboard() {
    // With nothing focused, a fresh View is passed; it is not attached, so its window token is
    // null.
    hideKeyboard(currentFocus ?: View(this))
}

fun Context.hideKeyboard(view: View?) {
    val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
}

@ColorInt
fun Context.themeColor(attrId: Int): Int {
    return TypedValue().let {
        theme.resolveAttribute(attrId, it, true)
        it.data
    }
}

/**
 * Masking uiMode keeps only the night bits, so only an explicit "not night" value counts as light;
 * undefined gives false.
 */
fun Context.isLightThemeOn(): Boolean =
    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_NO
