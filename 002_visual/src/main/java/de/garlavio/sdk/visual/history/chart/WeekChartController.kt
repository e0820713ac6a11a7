/*
 * Configures a line chart's axes for a week period. The base generateXAxis runs first, then X gets
 * eight forced labels, a one-unit step and weekday names from WeekDaysValueFormatter, and the
 * chart animates along X for 200 ms.
 */
package de.garlavio.sdk.visual.history.chart

import com.github.mikephil.charting.charts.LineChart
import de.garlavio.sdk.visual.history.chart.base.ChartController
import de.garlavio.sdk.visual.history.chart.base.IndexPeriod
import de.garlavio.sdk.visual.history.chart.base.IndexType
import de.garlavio.sdk.visual.history.chart.valueformatter.WeekDaysValueFormatter

/**
 * Controller of the History Chart
 *
 * @param chart - MPAndroidChart that would be controlled
 */
internal class WeekChartController(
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

        xAxis.setLabelCount(8, true)
        xAxis.axisMaximum = X_AXIS_OFFSET + indexPeriod.pointsCount
        xAxis.granularity = 1f
        xAxis.valueFormatter = WeekDaysValueFormatter(chart.context)
    }

    companion object {
        /**
         * One unit, where the other period controllers use two, so a 7-point week would end the
         * axis at 8.
         */
        private const val X_AXIS_OFFSET = 1f
    }
}
