/*
 * Turns a list of measurements into what a history screen shows: an average for the selected
 * period, a date-range label, chart points grouped by hour, day or week, and the measurements
 * behind a tapped point. indexPeriod and indexType are read each time history emits. That is why
 * showPeriodAverage sets history to its own value: it makes every mapped LiveData recompute. A
 * forever observer on the period-filtered list keeps periodAverage current; it is registered in
 * init and removed in onCleared.
 */
package de.garlavio.sdk.visual.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.github.mikephil.charting.data.Entry
import de.garlavio.sdk.headless.domain.model.measurement.Measurement
import de.garlavio.sdk.visual.R
import de.garlavio.sdk.visual.history.chart.base.IndexPeriod
import de.garlavio.sdk.visual.history.chart.base.IndexType
import de.garlavio.sdk.visual.history.models.ChartEntryData
import de.garlavio.sdk.visual.history.models.MeasurementEntryMapData
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class HistoryViewModel : ViewModel() {
    internal var indexPeriod = IndexPeriod.Day
    var indexType = IndexType.TensionIndex

    private val history = MutableLiveData<List<Measurement>>()
    private val displayValue = MutableLiveData<String>()
    private val displayValueTitleId = MutableLiveData<Int>()
    private var displayValueDate = MutableLiveData<String>()
    private val displayHistoryList = MutableLiveData<List<Measurement>>()
    private val statusValue = MutableLiveData<Pair<Int?, Int?>>()
    /**
     * Written only by the period observer, which runs during setValue on history, so
     * showPeriodAverage reads a value computed from the latest list.
     */
    private var periodAverage = 0

    private val dateFormatter = DateTimeFormatter.ofPattern("dd MMM, yyyy")

    fun displayValue() = displayValue as LiveData<String>
    fun displayValueTitleId() = displayValueTitleId as LiveData<Int>
    fun displayValueDate() = displayValueDate as LiveData<String>
    fun displayStatus() = statusValue as LiveData<Pair<Int?, Int?>?>
    fun displayHistoryList() = displayHistoryList as LiveData<List<Measurement>?>

    /**
     * Start of the local day daysCount - 1 days before today, so the window covers today plus
     * earlier days; with daysCount 7 it begins at midnight six days ago.
     */
    private fun getEarliestDate(): Instant {
        val time = getStartOfDayInMillis() - (indexPeriod.daysCount - 1L) * ONE_DAY_MILLIS

        return Instant.ofEpochMilli(time)
    }

    private fun getLatestDate(): Instant {
        return Instant.ofEpochMilli(getEndOfDayInMillis())
    }

    /**
     * Each call builds a new mapped LiveData over history, so the chart and the average each run
     * their own copy of this filter.
     */
    private fun getPeriodMeasurements() = Transformations.map(history) { measurements ->
        measurements.filter {
            // Strict bounds drop a measurement that ends exactly at the earliest midnight, or at
            // or after now.
            it.endMsec > getEarliestDate().toEpochMilli() && it.endMsec < Instant.now()
                .toEpochMilli()
        }
    }

    fun setHistory(history: List<Measurement>) {
        this.history.value = history
        showPeriodAverage()
    }

    fun selectEntry(entry: Entry?) {
        val data = entry?.data as? ChartEntryData
        if (data != null) {
            // Searches the whole history, not just the period, and puts the newest start first; a
            // null entry, or data that is not ChartEntryData, clears the list.
            val list = history.value
                ?.filter { measurement ->
                    data.ids.any { it == measurement.id }
                }?.sortedByDescending { it.startMsec }
            displayHistoryList.value = list
        } else {
            displayHistoryList.value = null
        }
    }

    /**
     * The bucket index counts how many hours, days or weeks a measurement lies before the end of
     * today, and x is pointsCount minus that index, so x grows toward the present.
     */
    fun getChartEntries() = Transformations.map(getPeriodMeasurements()) { measurements ->
        val entries = mutableListOf<Entry>()
        measurements
            .map {
                MeasurementEntryMapData(
                    it.endMsec,
                    it.id,
                    when (indexType) {
                        IndexType.TensionIndex -> it.hrv.stressIndex()
                        IndexType.Recovery -> it.hrv.recovery()
                        IndexType.Pulse -> it.hrv.pulse()
                    }
                )
            } // extract the pieces we want
            .groupBy {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = it.date
                // Measured back from 23:59:59.999 today, so TimeUnit truncation puts a measurement
                // 3 h 40 min before that point into hour bucket 3.
                val diff = getEndOfDayInMillis() - calendar.timeInMillis

                when (indexPeriod) {
                    IndexPeriod.Day -> {
                        TimeUnit.MILLISECONDS.toHours(diff)
                    }
                    IndexPeriod.Week -> {
                        TimeUnit.MILLISECONDS.toDays(diff)
                    }
                    IndexPeriod.Month -> {
                        TimeUnit.MILLISECONDS.toDays(diff)
                    }
                    IndexPeriod.Year -> {
                        // Whole weeks back: 13 days gives 13 / 7 = 1.
                        TimeUnit.MILLISECONDS.toDays(diff) / 7 // days in week
                    }
                }
            } // group by hours or days index
            .forEach {
                val index = it.key
                val data = it.value

                // average value for points on the index of day/week
                val y = data.map { it.index }.average().toFloat()
                val ids = data.map { it.id }

                entries += Entry(indexPeriod.pointsCount - index.toFloat(), y).apply {
                    this.data = ChartEntryData(ids)
                }
            } // calculate entries

        // Needed because groupBy keeps buckets in the order they first appear in the measurement
        // list.
        entries.sortedBy { it.x }
    }

    private val periodMeasurementsObserver = Observer<List<Measurement>> {
        updatePeriodAverage(it)
    }

    private val periodMeasurements = getPeriodMeasurements()

    init {
        periodMeasurements.observeForever(periodMeasurementsObserver)
    }

    override fun onCleared() {
        super.onCleared()

        periodMeasurements.removeObserver(periodMeasurementsObserver)
    }

    private fun updatePeriodAverage(measurements: List<Measurement>) {
        // An empty period reports 0 instead of dividing by zero, which for a floating sum gives
        // NaN, and roundToInt throws on NaN.
        if (measurements.isEmpty()) {
            periodAverage = 0

            return
        }

        val sum = measurements
            .map {
                when (indexType) {
                    IndexType.TensionIndex -> it.hrv.stressIndex()
                    IndexType.Recovery -> it.hrv.recovery()
                    IndexType.Pulse -> it.hrv.pulse()
                }
            }
            .sum()

        // For example, values 40, 41 and 43 sum to 124; 124 / 3 = 41.33, which rounds to 41.
        periodAverage = (sum / measurements.size).roundToInt()
    }

    fun showPeriodAverage() {
        // Re-emits the same list so the observer recomputes periodAverage with the current
        // indexType and indexPeriod before it is read below; call this after changing either one.
        history.value = history.value
        val zone = ZoneId.systemDefault()
        val earliestDate = dateFormatter.format(getEarliestDate().atZone(zone))
        val latestDate = dateFormatter.format(getLatestDate().atZone(zone))

        displayValue.value = periodAverage.toString()
        // The Day period covers only today, so it shows a single date; longer periods show a
        // range.
        displayValueDate.value = if (indexPeriod == IndexPeriod.Day) {
            earliestDate
        } else {
            "$earliestDate – $latestDate"
        }
        displayValueTitleId.value = R.string.average
        statusValue.value = Pair(null, null)
    }

    private fun getStartOfDayInMillis(): Long {
        val calendar = Calendar.getInstance()

        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        return calendar.timeInMillis
    }

    private fun getEndOfDayInMillis(): Long {
        // With ONE_DAY_MILLIS = 86,400,000 this is 23:59:59.999 of today.
        return getStartOfDayInMillis() + ONE_DAY_MILLIS - 1 // so end of day exists in the index
    }

    companion object {
        private const val ONE_DAY_MILLIS = 24 * 60 * 60 * 1000 // always 24h even during DST
    }
}
