/*
 * Implements Animation.AnimationListener by forwarding each callback to a lambda that defaults to
 * a no-op. Callers pass only the callbacks they need, and the Animation argument is dropped.
 */
package de.garlavio.sdk.visual.utils

import android.view.animation.Animation

class AnimationListenerAdapter(
    private val onAnimationStart: () -> Unit = {},
    private val onAnimationRepeat: () -> Unit = {},
    private val onAnimationEnd: () -> Unit = {},
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        onAnimationStart.invoke()
    }

    override fun onAnimationEnd(animation: Animation?) {
        onAnimationEnd.invoke()
    }

    override fun onAnimationRepeat(animation: Animation?) {
        onAnimationRepeat.invoke()
    }
}
