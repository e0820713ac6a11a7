/*
 * Draws a pulse waveform as a filled area or a stroked line, scaling the buffered samples so the
 * smallest sits at the bottom of the graph height and the largest at the top. insertValues sizes
 * the buffer from its first batch and posts a redraw, and onDraw rebuilds one Path from every
 * buffered value on each frame. Peak indices from insertPeaksValues become red dots only when
 * isDevBuild returns true.
 */
package de.garlavio.sdk.visual.measurement.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import de.garlavio.sdk.headless.core.math.Queue
import de.garlavio.sdk.visual.BuildConfig
import de.garlavio.sdk.visual.R
import de.garlavio.sdk.visual.extensions.dipF
import de.garlavio.sdk.visual.extensions.getAttr
import java.util.Random
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.math.cos

class PulseWaveChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val TYPE_FILL = 0
        private const val TYPE_STROKE = 1
    }

    private var maxValues = 800
    private val path = Path()
    private var graphHeight = dipF(64f)
    private lateinit var graphValues: Queue<Float>

    private lateinit var peaksValues: ConcurrentLinkedQueue<Int>

    /**
     * Reused when all buffered values are equal, which avoids a division by zero and keeps the
     * previous frame's height.
     */
    private var lastNormalY = 0f

    private val fillPaint: Paint
    private val peaksPaint: Paint

    init {
        graphValues = Queue(Array(maxValues) { 0f })
        peaksValues = ConcurrentLinkedQueue()
        peaksPaint = Paint().apply {
            color = Color.RED
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        val styledAttributes = context.theme.obtainStyledAttributes(attrs, R.styleable.PulseWaveChart, 0, 0)
        val chartColor = styledAttributes.getColor(R.styleable.PulseWaveChart_chart_color, getAttr(R.attr.colorPrimary))
        val chartType = styledAttributes.getInt(R.styleable.PulseWaveChart_chart_type, TYPE_FILL)
        val strokeWidth = styledAttributes.getDimension(R.styleable.PulseWaveChart_stroke_width, dipF(2f))

        fillPaint = Paint().apply {
            color = chartColor
            if (chartType == TYPE_FILL) {
                style = Paint.Style.FILL
            } else {
                this.strokeWidth = strokeWidth
                style = Paint.Style.STROKE
            }
            isAntiAlias = true
        }

        // -1 means the attribute is absent. The height then comes from the view on its first
        // pre-draw, less the stroke width at top and bottom, and the listener then removes itself.
        val height = styledAttributes.getDimension(R.styleable.PulseWaveChart_chart_height, -1f)
        if (height == -1f) {
            viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    if (viewTreeObserver.isAlive) viewTreeObserver.removeOnPreDrawListener(this)
                    graphHeight = (this@PulseWaveChart.height - 2 * fillPaint.strokeWidth)
                    return true
                }
            })
        } else {
            graphHeight = height
        }

        styledAttributes.recycle()

        if (isInEditMode) {
            graphValues.putAll(randomData())
        }
    }

    fun insertValues(points: List<Float>) {
        // Only an empty buffer is resized, so a first batch of 500 points makes 500 samples span
        // the full width.
        if (maxValues != points.size && graphValues.size == 0) {
            resetMaxValues(points.size)
        }

        if (graphValues.size == 0)
            if (points.isNotEmpty())
                graphValues.reset(points.first())

        graphValues.putAll(points)
        postInvalidate()
    }

    /**
     * Replaces the previous peaks. The indices refer to positions in the buffer as onDraw reads
     * it.
     */
    fun insertPeaksValues(peaks: List<Int>) {
        peaksValues.clear()
        peaksValues.addAll(peaks)
    }

    private fun resetMaxValues(maxValues: Int) {
        this.maxValues = maxValues
        graphValues = Queue(Array(maxValues) { 0f })
    }

    override fun onDraw(canvas: Canvas) {
        path.reset()
        // Starting at the bottom-left corner lets a fill close along the bottom edge.
        path.moveTo(0f, height.toFloat())

        val minValue = graphValues.minOrNull() ?: 0f
        val maxValue = graphValues.maxOrNull() ?: 0f

        val peaksCoordinates = mutableListOf<Pair<Float, Float>>()

        // x spreads the samples so the last one lands on the right edge: width 800 with maxValues
        // 800 puts index 799 at x = 800.
        graphValues.readAll().forEachIndexed { index, data ->
            val x = index * width / (maxValues - 1f)
            // With graphHeight 64, min 0 and max 2, a value of 1 maps to y = 32, the max maps to 0
            // and the min to 64. The stroke width is then added as a top margin.
            val normalizedY = if (maxValue == minValue) lastNormalY else graphHeight - ((data - minValue) * graphHeight) / (maxValue - minValue)
            lastNormalY = normalizedY
            path.lineTo(x, normalizedY + fillPaint.strokeWidth)
            if (isDevBuild() && peaksValues.contains(index))
                peaksCoordinates.add(Pair(x, normalizedY + fillPaint.strokeWidth))
        }

        if (fillPaint.style == Paint.Style.FILL) {
            path.lineTo(width.toFloat(), height.toFloat())
            path.close()
        }

        canvas.drawPath(path, fillPaint)

        peaksCoordinates.forEach { (x, y) ->
            canvas.drawCircle(x, y, 10f, peaksPaint)
        }
    }

    /**
     * Edit-mode preview: a cosine that repeats every 60 samples, plus noise of up to 0.2.
     */
    private fun randomData(): List<Float> {
        val rand = Random()
        return List(maxValues) {
            val input = (it * Math.PI) / 30f
            cos(input).toFloat() + (rand.nextFloat() / 5)
        }
    }

    // The build environment is fixed to "prod", so peak markers are never drawn.
    private fun isDevBuild(): Boolean {
        return BuildConfig.FLAVOR == "dev"
    }
}
