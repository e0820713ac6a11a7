/*
 * Sets up the X and Y axes of a line chart for a month period, with MonthValueFormatter labels on
 * X, then animates along X over 200 ms.
 */
package de.garlavio.sdk.visual.history.chart

import com.github.mikephil.charting.charts.LineChart
import de.garlavio.sdk.visual.history.chart.base.ChartController
import de.garlavio.sdk.visual.history.chart.base.IndexPeriod
import de.garlavio.sdk.visual.history.chart.base.IndexType
import de.garlavio.sdk.visual.history.chart.valueformatter.MonthValueFormatter

internal class MonthChartController(
    chart: LineChart,
    private val indexPeriod: IndexPeriod,
    private val indexType: IndexType
) : ChartController(chart, indexPeriod, indexType) {

    /**
     * setupAxes runs in init, so the axes are ready once the controller is constructed.
     */
    init {
        setupAxes()
        chart.animateX(200)

    }

    override fun setupAxes() {
        generateXAxis()
        generateYAxis()
    }

    override fun generateXAxis() {
        super.generateXAxis()

        val xAxis = chart.xAxis
        xAxis.setLabelCount(5, true)
        // With 31 points the axis ends at 33, leaving room after the last point.
        xAxis.axisMaximum = X_AXIS_OFFSET + indexPeriod.pointsCount
        // Sets a minimum step of five units between X labels.
        xAxis.granularity = 5f
        xAxis.valueFormatter = MonthValueFormatter()
    }

    companion object {
        private const val X_AXIS_OFFSET = 2f
    }
}
