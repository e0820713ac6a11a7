/*
 * Labels week-chart x positions with localized short weekday names, counting back from now in the
 * default time zone. x = 7 is today and each lower x is one day earlier.
 */
package de.garlavio.sdk.visual.history.chart.valueformatter

import android.content.Context
import com.github.mikephil.charting.formatter.ValueFormatter
import de.garlavio.sdk.visual.R
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

internal class WeekDaysValueFormatter(context: Context) : ValueFormatter() {

    /**
     * Index 0 is blank because DayOfWeek.value runs from 1 for Monday to 7 for Sunday.
     */
    val shortWeekdays = arrayOf(
        "",
        context.getString(R.string.measurement_history_mon),
        context.getString(R.string.measurement_history_tue),
        context.getString(R.string.measurement_history_wed),
        context.getString(R.string.measurement_history_thu),
        context.getString(R.string.measurement_history_fri),
        context.getString(R.string.measurement_history_sat),
        context.getString(R.string.measurement_history_sun)
    )
    val daysInWeek = 7

    /**
     * For example, value 5 subtracts 2 days, so on a Wednesday it yields the Monday label.
     * Fractional x values are truncated first.
     */
    override fun getFormattedValue(value: Float): String =
        ZonedDateTime.ofInstant(Instant.now(), ZoneId.systemDefault())
            .minus(daysInWeek - value.toLong(), ChronoUnit.DAYS)
            .truncatedTo(ChronoUnit.DAYS)
            .let { dateTime -> shortWeekdays[dateTime.dayOfWeek.value] }

}
