/*
 * Draws a circular progress ring: a thin translucent full circle as the track and a thick
 * round-capped arc that starts at the top and sweeps clockwise by progress times 360 degrees.
 * Progress is set directly, animated linearly from its current value to a target over a given
 * duration, or forced to full by animatePop, which also plays a view animation. Each of these
 * entry points first cancels a running animator so that only one source writes progress. The
 * drawing rect is filled in onSizeChanged, which must run before onDraw produces a sized ring.
 */
package de.garlavio.sdk.visual.measurement.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import de.garlavio.sdk.visual.R
import de.garlavio.sdk.visual.extensions.attr
import de.garlavio.sdk.visual.extensions.dipF
import de.garlavio.sdk.visual.utils.AnimationListenerAdapter
import de.garlavio.sdk.visual.utils.MeasurementProgress

class ProgressView : View {
    private var progress: Float = 0f
    private val rect = RectF()
    /**
     * Strokes are centred on the path, so onSizeChanged insets rect by half this width to keep the
     * arc inside the view.
     */
    private val thickness = dipF(10)
    private var animator: ValueAnimator? = null
    private val themeColor by attr(R.attr.colorPrimary)

    private val paint = Paint().apply {
        color = themeColor
        style = Paint.Style.STROKE
        strokeWidth = thickness
        strokeCap = Paint.Cap.ROUND
        isAntiAlias = true
    }

    private val backgroundPaint = Paint().apply {
        color = themeColor
        // An alpha of 50 out of 255 draws the track at about 20 percent opacity.
        alpha = 50
        style = Paint.Style.STROKE
        strokeWidth = thickness / 5
        isAntiAlias = true
    }

    constructor(context: Context?) : super(context) {
        // Layout previews show the arc at 62.5 percent, a 225 degree sweep.
        if (isInEditMode) progress = 0.625f
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        if (isInEditMode) progress = 0.625f
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        if (isInEditMode) progress = 0.625f
    }

    fun setProgress(value: Float) {
        // Without the cancel, the next animation frame would overwrite the value set here.
        animator?.let { if (it.isRunning) it.cancel() }
        progress = value
        invalidate()
    }

    fun updateAnimation(measurementProgress: MeasurementProgress) {
        animate(
            measurementProgress.progress.toFloat(),
            animationDuration = measurementProgress.updateDuration
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // For example, with a 30 px thickness and a width of 200, rect spans 15 to 185, so the
        // ring is 170 px across and its outer edge touches the view bounds.
        val halfStrokeWidth = thickness / 2f
        rect.set(halfStrokeWidth, halfStrokeWidth, w - halfStrokeWidth, h - halfStrokeWidth)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width() / 2f, backgroundPaint)
        // -90 degrees is the top of the circle; a progress of 0.25 sweeps 90 degrees clockwise to
        // the right side.
        canvas.drawArc(rect, -90f, 360f * progress, false, paint)
    }

    private fun animate(newProgress: Float, animationDuration: Long) {
        animator?.let { if (it.isRunning) it.cancel() }

        // Starting from the current progress lets a new target taken mid-animation continue from
        // where the arc is drawn instead of jumping.
        animator = ValueAnimator.ofFloat(progress, newProgress).apply {
            duration = animationDuration
            interpolator = LinearInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Float
                postInvalidateOnAnimation()
            }
            start()
        }
    }

    fun animatePop(
        listener: AnimationListenerAdapter = AnimationListenerAdapter(
            onAnimationRepeat = {}
        )
    ) {
        animator?.let { if (it.isRunning) it.cancel() }

        // The ring is shown complete before the pop animation plays.
        progress = 1f
        invalidate()
        val animation = AnimationUtils.loadAnimation(context, R.anim.pop)
        startAnimation(animation)
        animation.setAnimationListener(listener)
    }
}
