package de.garlavio.sdk.visual.history.chart.valueformatter

import com.github.mikephil.charting.formatter.ValueFormatter
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

internal class MonthValueFormatter : ValueFormatter() {

    private val daysInMonth = 31

    /**
     * x = 31 is today and each step back is one day earlier. The label is the day of the month.
     */
    override fun getFormattedValue(value: Float): String =
        ZonedDateTime.ofInstant(Instant.now(), ZoneId.systemDefault())
            .minus(daysInMonth - value.toLong(), ChronoUnit.DAYS)
            .truncatedTo(ChronoUnit.DAYS)
            .let { dateTime -> "${dateTime.dayOfMonth}" }

}
