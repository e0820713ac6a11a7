package de.garlavio.sdk.visual.extensions

import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * Set fragment arguments
 *
 * @param args the arguments of the fragment
 *
 * @return the fragment with the arguments
 */
fun Fragment.withArguments(vararg args: Pair<String, Any?>) = this.apply { arguments = bundleOf(*args) }

/**
 * Set dialog fragment arguments
 *
 * @param args the arguments of the fragment
 *
 * @return the fragment with the arguments
 */
fun DialogFragment.withArguments(vararg args: Pair<String, Any?>) = this.apply { arguments = bundleOf(*args) }

/**
 * Get a theme color for a resource attribute
 */
@ColorInt
fun Fragment.getAttr(@AttrRes attr: Int): Int = TypedValue().let {
    // requireContext throws while the fragment is not attached.
    requireContext().theme.resolveAttribute(attr, it, true)
    it.data
}

/**
 * Get a theme color for a resource attribute
 */
fun Fragment.attr(@AttrRes attr: Int): Lazy<Int> {
    // Resolved on first read, so the fragment must be attached by then; the value is cached after
    // that.
    return lazy { getAttr(attr) }
}
