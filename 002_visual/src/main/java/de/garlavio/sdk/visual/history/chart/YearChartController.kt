/*
 * Configures a line chart's axes for a year period, giving X six forced labels, a two-unit step
 * and YearValueFormatter labels built with the chart's context, then animates along X for 200 ms.
 */
package de.garlavio.sdk.visual.history.chart

import com.github.mikephil.charting.charts.LineChart
import de.garlavio.sdk.visual.history.chart.base.ChartController
import de.garlavio.sdk.visual.history.chart.base.IndexPeriod
import de.garlavio.sdk.visual.history.chart.base.IndexType
import de.garlavio.sdk.visual.history.chart.valueformatter.YearValueFormatter

internal class YearChartController(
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

        xAxis.setLabelCount(6, true)
        // Ends the axis two units past pointsCount, e.g. at 14 for 12 points, leaving space after
        // the last point.
        xAxis.axisMaximum = X_AXIS_OFFSET + indexPeriod.pointsCount
        xAxis.granularity = 2f
        xAxis.valueFormatter = YearValueFormatter(chart.context)
    }

    companion object {
        private const val X_AXIS_OFFSET = 2f
    }
}
