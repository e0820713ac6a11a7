/*
 * Shows a quality value as five horizontal bars centred vertically, lighting each bar whose
 * threshold the value reaches. display stores the value and posts a redraw.
 */
package de.garlavio.sdk.visual.measurement.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import de.garlavio.sdk.visual.R
import de.garlavio.sdk.visual.extensions.attr
import de.garlavio.sdk.visual.extensions.dipF

class SignalQualityGraph : View {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    companion object {
        private const val BARS_COUNT = 5
    }

    private var value = 0f
    private val thickness = dipF(3.5f)
    private val offset = dipF(1.5f)
    private val themeColor by attr(R.attr.colorOnPrimary)
    private val linePaint: Paint = Paint().apply {
        color = themeColor
        strokeCap = Paint.Cap.ROUND
        strokeWidth = thickness
    }

    init {
        if (isInEditMode) {
            value = 0.5f
        }
    }

    fun display(newValue: Float) {
        value = newValue

        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val startY = height / 2f

        val step = width / BARS_COUNT

        // Thresholds run 0.1, 0.3, 0.5, 0.7 and 0.9. A value of 0.5 lights the first three bars,
        // since 0.5 < 0.5 is false. Values are not clamped.
        repeat(BARS_COUNT) {
            // Round caps extend each line by half its thickness, so a bar fills its slot minus
            // offset on each side. step uses integer division, which leaves any remainder of the
            // width blank on the right.
            val startX = it * step + (thickness / 2) + offset
            val stopX = startX + step - thickness - offset * 2
            val threshold = (it * 0.2f) + 0.1f
            linePaint.alpha = if (value < threshold) 76 else 200
            canvas.drawLine(startX, startY, stopX, startY, linePaint)
        }
    }
}
