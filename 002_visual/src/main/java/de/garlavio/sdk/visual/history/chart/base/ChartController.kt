/*
 * Sets up an MPAndroidChart LineChart for a history view and feeds it one styled line of entries.
 * The constructor switches off zoom, drag, scaling, the description and the legend. Subclasses
 * supply setupAxes. generateXAxis and generateYAxis are open building blocks with shared label
 * styling. The Y range follows indexType, and updateIndexType stores a new type and re-runs only
 * the Y-axis setup. generateLines replaces the chart's data with a single data set coloured from
 * the current theme.
 */
package de.garlavio.sdk.visual.history.chart.base

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.utils.Utils
import de.garlavio.sdk.visual.R
import de.garlavio.sdk.visual.extensions.getAttr

internal abstract class ChartController(
    open val chart: LineChart,
    private val indexPeriod: IndexPeriod,
    private var indexType: IndexType
) {

    /**
     * Runs inside the base constructor, before any subclass property initializers have run.
     */
    init {
        initChartView()
    }

    private fun initChartView() = chart.run {
        setPinchZoom(false)
        setDoubleTapToZoomEnabled(false)
        isDragEnabled = false
        setScaleEnabled(false)
        setNoDataTextColor(Color.BLACK)
        description.run {
            isEnabled = false
        }
        legend.run {
            isEnabled = false
        }
    }

    open fun generateXAxis() = chart.xAxis.run {
        position = XAxis.XAxisPosition.BOTTOM
        // Shifts the outermost labels inward so the first and last are not cut off at the chart
        // edges.
        setAvoidFirstLastClipping(true)
        setAxisTextSettings(this)
        val dashSize = Utils.convertDpToPixel(3f)
        // Grid dashes are 3 dp long with 3 dp gaps, starting at phase 0.
        enableGridDashedLine(dashSize, dashSize, 0f)
        gridLineWidth = 1f
        gridColor = Color.parseColor("#EDEDED")
        // X positions start at 1, so slot 1 is the leftmost point, matching the formatters that
        // map x = 1 to the first hour, day or week.
        axisMinimum = 1f
    }

    open fun generateYAxis() {
        // For example, Pulse gives a 0 to 120 range, and TensionIndex or Recovery gives 0 to 100.
        val maxAxisValue = when (indexType) {
            IndexType.TensionIndex -> AXIS_Y_MAX_VALUE_100
            IndexType.Recovery -> AXIS_Y_MAX_VALUE_100
            IndexType.Pulse -> AXIS_Y_MAX_VALUE_120
        }
        chart.axisLeft.run {
            // Hidden but given the same range, because MPAndroidChart plots data sets against the
            // left axis by default while the right axis shows the labels.
            isEnabled = false
            axisMinimum = AXIS_Y_MIN_VALUE
            axisMaximum = maxAxisValue
        }
        chart.axisRight.run {
            gridLineWidth = 1f
            gridColor = Color.parseColor("#EDEDED")
            axisMinimum = AXIS_Y_MIN_VALUE
            axisMaximum = maxAxisValue
            // A granularity of 1 keeps the label step from dropping below one unit.
            granularity = AXIS_Y_GRANULARITY
            labelCount = AXIS_Y_LABEL_COUNT
            setAxisTextSettings(this)
        }
    }

    abstract fun setupAxes()

    open fun generateLines(entries: List<Entry>) {
        LineDataSet(
            entries,
            this.javaClass.simpleName
        ).run {
            setDrawIcons(false)
            val typedValue = TypedValue()
            // Resolves the theme's colorPrimary through references, and its colour int is reused
            // for both the line and the circles.
            chart.context.theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
            color = typedValue.data
            lineWidth = 1f
            setDrawFilled(false)
            mode = LineDataSet.Mode.LINEAR
            setDrawValues(false)
            setDrawHorizontalHighlightIndicator(false)
            setDrawVerticalHighlightIndicator(false)
            setCircleColor(typedValue.data)
            circleRadius = 6f
            // The hole radius of 5 inside a circle radius of 6 leaves a thin ring in the line
            // colour around a colorSurface centre.
            setDrawCircleHole(true)
            circleHoleRadius = 5f
            setCircleHoleColor(chart.getAttr(R.attr.colorSurface))
            // Replaces any earlier data. The set's label is the runtime subclass's simple class
            // name.
            chart.data = LineData(this)
        }
    }

    private fun setAxisTextSettings(axis: AxisBase) {
        axis.textColor = ContextCompat.getColor(chart.context, R.color.history_chart_text)
        axis.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        axis.textSize = 11f
    }

    fun updateIndexType(indexType: IndexType) {
        this.indexType = indexType
        generateYAxis()
    }

    companion object {
        private const val AXIS_Y_GRANULARITY = 1f
        private const val AXIS_Y_MIN_VALUE = 0f
        private const val AXIS_Y_MAX_VALUE_100 = 100f
        private const val AXIS_Y_MAX_VALUE_120 = 120f
        private const val AXIS_Y_LABEL_COUNT = 5
    }

}
