/*
 * Labels year-chart x positions with a localized month abbreviation and a day of month, counting
 * back in whole weeks from now. x = 52 is the current moment and each lower x is one week earlier.
 */
package de.garlavio.sdk.visual.history.chart.valueformatter

import android.content.Context
import com.github.mikephil.charting.formatter.ValueFormatter
import de.garlavio.sdk.visual.R
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

internal class YearValueFormatter(context: Context) : ValueFormatter() {

    /**
     * Index 0 is blank because Month.value runs from 1 for January to 12 for December.
     */
    val months = arrayOf(
        "",
        context.getString(R.string.measurement_history_jan),
        context.getString(R.string.measurement_history_feb),
        context.getString(R.string.measurement_history_mar),
        context.getString(R.string.measurement_history_apr),
        context.getString(R.string.measurement_history_may),
        context.getString(R.string.measurement_history_jun),
        context.getString(R.string.measurement_history_jul),
        context.getString(R.string.measurement_history_aug),
        context.getString(R.string.measurement_history_sep),
        context.getString(R.string.measurement_history_oct),
        context.getString(R.string.measurement_history_nov),
        context.getString(R.string.measurement_history_dec)
    )
    private val weeksInYear = 52

    /**
     * For example, value 50 subtracts 2 weeks, so on March 20 it yields the March label followed
     * by 6. Fractional values are truncated, and the current time of day is kept, since nothing
     * truncates it.
     */
    override fun getFormattedValue(value: Float): String =
        ZonedDateTime.ofInstant(Instant.now(), ZoneId.systemDefault())
            .minus(weeksInYear - value.toLong(), ChronoUnit.WEEKS)
            .let { dateTime -> "${months[dateTime.month.value]} ${dateTime.dayOfMonth}" }

}
