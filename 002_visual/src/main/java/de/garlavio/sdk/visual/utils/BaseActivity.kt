/*
 * Base activity that receives its layout resource through the constructor and wraps the base
 * context with LocaleHelper. It also offers a helper that swaps a fragment into a container with
 * custom enter and exit animations.
 */
package de.garlavio.sdk.visual.utils

import android.content.Context
import android.util.Log
import androidx.annotation.AnimRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import de.garlavio.sdk.headless.core.locale.LocaleHelper
import de.garlavio.sdk.visual.R

abstract class BaseActivity(@LayoutRes layout: Int) : AppCompatActivity(layout) {

    override fun attachBaseContext(base: Context?) {
        // A null base cannot be wrapped, so it is passed through unchanged and the locale setup is
        // logged as failed.
        if (base != null) {
            super.attachBaseContext(LocaleHelper.onAttach(base))
        } else {
            super.attachBaseContext(base)
            Log.e(javaClass.toString(), "Failed to initialize LocaleHelper")
        }
    }

    protected fun openFragment(
        @IdRes containerId: Int,
        fragment: Fragment,
        tag: String? = null,
        replace: Boolean = true,
        @AnimRes enterAnim: Int = R.anim.fade_in,
        @AnimRes exitAnim: Int = R.anim.fade_out
    ) {
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(enterAnim, exitAnim)
            replace(containerId, fragment, tag)
            // With replace set to false, the transaction still replaces the container's fragment,
            // but it is also pushed onto the back stack under tag, so Back restores the previous
            // one.
            if (!replace) {
                addToBackStack(tag)
            }
        }.commit()
    }
}
