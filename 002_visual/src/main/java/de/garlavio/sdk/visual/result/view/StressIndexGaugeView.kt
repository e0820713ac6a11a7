/*
 * Draws a half-circle gauge: a gradient arc over the top of a circle, three separators, and a
 * needle with a round thumb turned to the current value. onSizeChanged fits the circle and builds
 * both sweep shaders and the needle path, display only stores an angle and invalidates, and onDraw
 * reuses that geometry.
 */
package de.garlavio.sdk.visual.result.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View

import androidx.core.graphics.withRotation

import de.garlavio.sdk.visual.R
import de.garlavio.sdk.visual.extensions.dipF
import de.garlavio.sdk.visual.extensions.getAttr

class StressIndexGaugeView : View {

    private val gradientPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = dipF(7)
        strokeCap = Paint.Cap.ROUND
        isAntiAlias = true
    }

    private val separatorPaint = Paint().apply {
        color = getAttr(R.attr.colorSurface)
        style = Paint.Style.STROKE
        strokeWidth = dipF(2)
        isAntiAlias = true
    }

    private val thumbPaint = Paint().apply {
        isAntiAlias = true
    }

    private val pointerPaint = Paint().apply {
        color = getAttr(R.attr.colorOnSurface)
        isAntiAlias = true
    }

    private val rect = RectF()
    private val pointerPath = Path()
    private val colors = resources.getIntArray(R.array.stress_index_gradient)
    /**
     * With n colours the positions run from 0.5 - step up to exactly 1.0; for example, 6 colours
     * give a step of 0.125 and positions 0.375, 0.5, 0.625, 0.75, 0.875 and 1.0.
     */
    private val step = 0.5f / (colors.size - 2)

    // Positions span the upper half of the sweep (0.5 to 1), the first colour one step before it
    private val colorPositions = FloatArray(colors.size) { index ->
        0.5f - step + index * step
    }
    private var pointerAngle = 0f

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        if (isInEditMode) {
            display(76)
        }
    }

    fun display(value: Int, denominator: Int = 100) {
        // Degrees of clockwise turn from the left end: 76 of 100 gives 136.8°, and a value equal
        // to the denominator reaches 180° at the right end.
        pointerAngle = value * 180f / denominator

        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val offset = gradientPaint.strokeWidth / 2
        val thumbOuterRadius = dipF(6)

        // size is the radius; the circle's centre sits thumbOuterRadius above the bottom, so only
        // its upper half shows, with room for the thumb at both ends and for half the stroke at
        // the top.
        val maxSizeForWidth = w / 2f - thumbOuterRadius
        val maxSizeForHeight = h - offset - thumbOuterRadius
        val size = minOf(maxSizeForWidth, maxSizeForHeight)
        val left = w / 2f - size
        val top = h - size - thumbOuterRadius
        rect.set(left, top, left + size * 2, top + size * 2)

        // The two paints need separate shader instances because drawThumb changes the thumb
        // shader's local matrix, which would otherwise turn the arc's gradient too. Sweep position
        // 0.5 lies at the left and 1.0 at the right, covering the visible half.
        gradientPaint.shader = SweepGradient(rect.centerX(), rect.centerY(), colors, colorPositions)
        thumbPaint.shader = SweepGradient(rect.centerX(), rect.centerY(), colors, colorPositions)

        calculatePointerPath()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawArc(rect, -180f, 180f, false, gradientPaint)
        drawSeparators(canvas)

        canvas.withRotation(pointerAngle, rect.centerX(), rect.centerY()) {
            drawPointer(this)
            drawThumb(this)
        }
    }

    private fun drawSeparators(canvas: Canvas) {
        repeat(3) { index ->
            val angle = 45f + index * 45f

            // Turning the left end by 45°, 90° and 135° splits the arc into four equal parts.
            canvas.withRotation(angle, rect.centerX(), rect.centerY()) {
                val offset = gradientPaint.strokeWidth / 2
                drawLine(rect.left - offset, rect.centerY(), rect.left + offset, rect.centerY(), separatorPaint)
            }
        }
    }

    private fun drawPointer(canvas: Canvas) {
        canvas.drawPath(pointerPath, pointerPaint)
        canvas.drawCircle(rect.centerX(), rect.centerY(), dipF(1), separatorPaint)
    }

    private fun drawThumb(canvas: Canvas) {
        val matrix = Matrix()
        // This undoes the canvas rotation for the shader, so the thumb shows the arc colour
        // beneath it.
        matrix.preRotate(-pointerAngle, rect.centerX(), rect.centerY())
        thumbPaint.shader.setLocalMatrix(matrix)

        // The 2dp surface-coloured stroke reaches a radius of 6dp, matching thumbOuterRadius, and
        // rings the filled thumb.
        canvas.drawCircle(rect.left, rect.centerY(), dipF(5), separatorPaint)
        canvas.drawCircle(rect.left, rect.centerY(), dipF(5), thumbPaint)
    }

    private fun calculatePointerPath() {
        val offset = dipF(4)
        val baseRect = RectF(
            rect.centerX() - offset, rect.centerY() - offset,
            rect.centerX() + offset, rect.centerY() + offset,
        )
        // The needle is built pointing left and is rebuilt only when the size changes: the tip is
        // a third of the width in from the left edge, and the base is a 4dp half-circle bulging
        // right of the centre.
        pointerPath.apply {
            reset()
            moveTo(rect.left + rect.width() / 3, rect.centerY())
            lineTo(rect.centerX(), rect.centerY() - offset)
            arcTo(baseRect, -90f, 180f)
            close()
        }
    }

}
