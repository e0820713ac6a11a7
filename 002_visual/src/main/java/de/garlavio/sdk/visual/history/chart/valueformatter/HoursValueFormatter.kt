package de.garlavio.sdk.visual.history.chart.valueformatter

import com.github.mikephil.charting.formatter.ValueFormatter
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

internal class HoursValueFormatter : ValueFormatter() {

    private val hoursInDay = 24

    /**
     * x = 24 is the current hour and each step back is one hour earlier. At 14:30, value 20 gives
     * "10".
     */
    override fun getFormattedValue(value: Float): String =
        ZonedDateTime.ofInstant(Instant.now(), ZoneId.systemDefault())
            .minus(hoursInDay - value.toLong(), ChronoUnit.HOURS)
            .truncatedTo(ChronoUnit.HOURS)
            .let { dateTime -> "${dateTime.hour}" }

}
