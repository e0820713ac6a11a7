package de.garlavio.sdk.visual.extensions

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

/**
 * Set view visible or not
 */
fun View.setVisible(visible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view takes no layout space.
    val newVisibility = if (visible) View.VISIBLE else View.GONE
    if (visibility != newVisibility) {
        visibility = newVisibility
    }
}

/**
 * Convert dp to pixels
 */
fun View.dip(value: Int): Int = dipF(value).toInt()

/**
 * Convert dp to pixels
 */
fun View.dip(value: Float): Int = dipF(value).toInt()

/**
 * Convert dp to pixels
 */
fun View.dipF(value: Int): Float = dipF(value.toFloat())

/**
 * Convert dp to pixels
 */
fun View.dipF(value: Float): Float = value * resources.displayMetrics.density

/**
 * Get a color
 */
fun View.getColor(@ColorRes value: Int): Int = ContextCompat.getColor(context, value)

/**
 * Get a color
 */
fun View.color(@ColorRes value: Int): Lazy<Int> {
    // Resolved once on first read and cached afterwards.
    return lazy { ContextCompat.getColor(context, value) }
}

/**
 * Get a theme color for a resource attribute
 */
@ColorInt
fun View.getAttr(@AttrRes attr: Int): Int = TypedValue().let {
    // True resolves references, so data holds the final value.
    context.theme.resolveAttribute(attr, it, true)
    it.data
}

/**
 * Get a theme color for a resource attribute
 */
fun View.attr(@AttrRes attr: Int): Lazy<Int> {
    // Cached after first read; a later theme change is not picked up.
    return lazy { getAttr(attr) }
}

/**
 * Set the background tint list of the view
 */
fun View.tint(@ColorRes value: Int) {
    // A single-color list gives the same tint in every view state.
    backgroundTintList = ColorStateList.valueOf(getColor(value))
}

/**
 * One tint for every state of the image.
 */
fun ImageView.imageTint(@ColorRes color: Int) = setImageTintList(ColorStateList.valueOf(getColor(color)))

/**
 * Inflate a view
 */
fun ViewGroup.inflate(@LayoutRes layoutId: Int, attach: Boolean = false): View =
        LayoutInflater.from(context).inflate(layoutId, this, attach)
