/*
 * Sets up the X and Y axes of a line chart for a single day, labelling X through
 * HoursValueFormatter, then plays a 200 ms animation along X.
 */
package de.garlavio.sdk.visual.history.chart

import com.github.mikephil.charting.charts.LineChart
import de.garlavio.sdk.visual.history.chart.base.ChartController
import de.garlavio.sdk.visual.history.chart.base.IndexPeriod
import de.garlavio.sdk.visual.history.chart.base.IndexType
import de.garlavio.sdk.visual.history.chart.valueformatter.HoursValueFormatter

internal class DayChartController(
    chart: LineChart,
    private val indexPeriod: IndexPeriod,
    private val indexType: IndexType
) : ChartController(chart, indexPeriod, indexType) {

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

        val xAxis = this.chart.xAxis

        // Forces exactly five evenly spaced labels; the axis then ends X_AXIS_OFFSET units past
        // pointsCount, so 24 points would end it at 26.
        xAxis.setLabelCount(5, true)
        xAxis.axisMaximum = X_AXIS_OFFSET + indexPeriod.pointsCount
        xAxis.valueFormatter = HoursValueFormatter()
    }

    companion object {
        private const val X_AXIS_OFFSET = 2f
    }
}
