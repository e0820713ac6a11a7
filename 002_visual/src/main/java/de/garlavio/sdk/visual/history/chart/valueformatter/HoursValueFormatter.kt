package de.garlavio.sdk.visual.history.chart.valueformatter

import com.github.mikephil.charting.formatter.ValueFormatter
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

internal class HoursValueFormatter : ValueFormatter() {

    /**
     * x = 1 is the hour from midnight today and each step is one hour later, as the view model
     * places readings (x = h + 1 for hour h). Value 20 gives "19".
     */
    override fun getFormattedValue(value: Float): String =
        ZonedDateTime.ofInstant(Instant.now(), ZoneId.systemDefault())
            .truncatedTo(ChronoUnit.DAYS)
            .plus(value.toLong() - 1, ChronoUnit.HOURS)
            .let { dateTime -> "${dateTime.hour}" }

}
