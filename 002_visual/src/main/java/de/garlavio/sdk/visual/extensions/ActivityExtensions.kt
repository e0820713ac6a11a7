/*
 * Sets an activity's status bar color and whether its icons are drawn for a light background.
 */
package de.garlavio.sdk.visual.extensions

import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.setStatusBarColor(@ColorInt color: Int, lightStatusBar: Boolean) {
    window.run {
        // The window must draw system bar backgrounds for the statusBarColor assignment to take
        // effect.
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = color
        WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = lightStatusBar
    }
}
