/*
 * Draws a battery gauge with an outlined body, a filled tip on the right and up to four colored
 * cells inside. onSizeChanged works out all the geometry once per size into shared rectangles and
 * paths. `display` only stores the cell count and color and asks for a redraw, so it can be called
 * before layout. onDraw then paints the stored shapes in a fixed order.
 */
package de.garlavio.sdk.visual.result.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import de.garlavio.sdk.visual.R
import de.garlavio.sdk.visual.extensions.dipF
import de.garlavio.sdk.visual.extensions.getAttr
import de.garlavio.sdk.visual.extensions.getColor

class RecoveryBatteryView : View {
    private val radius = dipF(5)
    private val hatRadius = radius / 2
    /**
     * Horizontal depth of the tip; the body is shortened by this much on the right.
     */
    private val hatHeight = dipF(6)
    private val outlinePaint = Paint().apply {
        color = getAttr(R.attr.colorOnSurface)
        strokeWidth = dipF(2)
        isAntiAlias = true
    }
    private val backgroundPaint = Paint().apply {
        color = getAttr(android.R.attr.colorBackground)
        style = Paint.Style.FILL
        // Paint alpha runs from 0 to 255, so this fill is only partly opaque.
        alpha = 88
    }
    private val cellPaint = Paint().apply {
        isAntiAlias = true
    }
    private val bodyRect = RectF()
    private val hatRect = RectF()
    private val cells = Array(4) { Path() }

    /**
     * Number of paths drawn, counted from the leftmost cell (index 0).
     */
    private var displayedCellCount = 0

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    )

    init {
        // Shows a full gauge in the layout editor preview.
        if (isInEditMode) {
            display(4, R.color.color_value_a)
        }
    }

    fun display(cells: Int, @ColorRes color: Int) {
        displayedCellCount = cells
        cellPaint.color = getColor(color)
        invalidate()
    }

    /**
     * The body is inset by half the stroke so the outline stays inside the view. With w=100, h=40,
     * stroke 4 and hatHeight 12, bodyRect is (2,2,86,38) and hatRect is (84,13.3,98,26.7), so the
     * tip slightly overlaps the body edge.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val lineWidth: Float = outlinePaint.strokeWidth
        val halfLineWidth = lineWidth / 2
        bodyRect.set(
            halfLineWidth, halfLineWidth, (w - halfLineWidth - hatHeight), (h - halfLineWidth)
        )
        hatRect.set((w - lineWidth - hatHeight), (h / 3f), (w - halfLineWidth), (h * 2 / 3f))

        val availableCellRect = RectF(bodyRect).apply {
            // The vertical inset is 1.5 strokes, more than the horizontal inset, which leaves a
            // gap between the outline and the cells.
            inset(lineWidth, (lineWidth + halfLineWidth))
        }

        // The corner radius shrinks by the stroke and the gap, so the cell corners follow the
        // body's inner curve: with radius 10 and stroke 4, it comes to 4.
        val cornerRadius = radius - lineWidth - halfLineWidth
        cells.forEachIndexed { index, path ->
            val cellWidth = availableCellRect.width() / this.cells.size
            val cellRect = RectF(availableCellRect).apply {
                // Absolute right edge: left is lineWidth + halfLineWidth, so each cell is cellWidth
                // wide. With lineWidth 4 and a 76 wide area, cellWidth is 19 and cells span 8..23
                // and 27..42, leaving lineWidth gaps.
                right = (cellWidth + lineWidth + halfLineWidth)
                offset(index * cellWidth, 0f)
                inset(halfLineWidth, 0f)
            }

            // Only the outer cells get rounded corners: left side on the first, right side on the last.
            val roundedRectArray = when (index) {
                // The radii come as (x,y) pairs in the order top-left, top-right, bottom-right,
                // bottom-left.
                0 -> floatArrayOf(
                    cornerRadius, cornerRadius,
                    0f, 0f,
                    0f, 0f,
                    cornerRadius, cornerRadius
                )

                this.cells.lastIndex -> floatArrayOf(
                    0f, 0f,
                    cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius,
                    0f, 0f
                )

                else -> FloatArray(8)
            }

            // The paths are reused on every size change, so without a reset the old shapes would
            // pile up.
            path.reset()
            path.addRoundRect(cellRect, roundedRectArray, Path.Direction.CW)
        }
    }

    override fun onDraw(canvas: Canvas) {
        with(canvas) {
            // One paint serves as the tip fill and the body stroke, so its style is set before
            // each use. The background is drawn before the stroke so the outline lies on top.
            outlinePaint.style = Paint.Style.FILL
            drawRoundRect(hatRect, hatRadius, hatRadius, outlinePaint)
            drawRoundRect(bodyRect, radius, radius, backgroundPaint)

            outlinePaint.style = Paint.Style.STROKE
            drawRoundRect(bodyRect, radius, radius, outlinePaint)

            // Cells are drawn left to right for the stored count.
            repeat(displayedCellCount) {
                drawPath(cells[it], cellPaint)
            }
        }
    }
}
