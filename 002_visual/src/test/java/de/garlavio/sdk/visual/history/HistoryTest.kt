/*
 * Robolectric tests of the history screen a host opens with GarlavioSDKVisual.presentHistory. They
 * cover the average shown per index and period, the index popup, chart labels per period, the
 * measurements listed under a tapped point and the results screen those rows open. All times are
 * built from the real current day in the system time zone, so the checked buckets hold the same
 * measurements whichever day the tests run. Chart taps are sent as raw touch events at the pixel a
 * plot value maps to. Each step is followed by idle(), so posted UI work has run before the
 * assertions.
 */
package de.garlavio.sdk.visual.history

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import de.garlavio.sdk.headless.domain.model.measurement.HRData
import de.garlavio.sdk.headless.domain.model.measurement.HrvIndices
import de.garlavio.sdk.headless.domain.model.measurement.Measurement
import de.garlavio.sdk.headless.domain.model.measurement.PostMeasurementQuestionnaireAnswers
import de.garlavio.sdk.visual.GarlavioSDKVisual
import de.garlavio.sdk.visual.HostActivity
import de.garlavio.sdk.visual.R
import de.garlavio.sdk.visual.history.models.ChartEntryData
import de.garlavio.sdk.visual.initializeSdk
import de.garlavio.sdk.visual.launched
import de.garlavio.sdk.visual.result.ResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.UUID

/** The history screen a host opens with its measurements. */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {

    private val startOfToday = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS)
    /**
     * A minute ago, but never before today's midnight: at 00:00:30 this gives midnight plus 1 ms,
     * so the measurement always stays in today's bucket.
     */
    private val earlierToday = maxOf(startOfToday.toInstant().toEpochMilli() + 1, System.currentTimeMillis() - 60_000)

    /**
     * Epoch millis of a wall-clock time counted from a past midnight; for example, at(2, 10, 30)
     * is 10:30 two days before today.
     */
    private fun at(daysAgo: Long, hour: Long, minute: Long = 0) =
        startOfToday.minusDays(daysAgo).plusHours(hour).plusMinutes(minute).toInstant().toEpochMilli()

    /** A finished measurement with its answers, as getHistory() hands it to the host. */
    private fun measurement(end: Long, stress: Double, recovery: Double, pulse: Double, eval: Int) = Measurement(
        UUID.randomUUID(), UUID.randomUUID(), HRData.empty(),
        HrvIndices(pulse, eval, eval, 40.0, recovery, eval, stress, 150.0),
        PostMeasurementQuestionnaireAnswers(end, 30, 50, "", 2, 2), end - 60_000, end, true,
    )

    private fun open(history: List<Measurement>): HistoryActivity {
        initializeSdk()
        val host = HostActivity.create()
        GarlavioSDKVisual.presentHistory(host, history)
        return launched<HistoryActivity>(host).activity
    }

    private fun Activity.text(id: Int) = requireViewById<TextView>(id).text.toString()
    private fun Activity.click(id: Int) = requireViewById<View>(id).performClick()
    /**
     * Runs main looper work due within the next 300 ms, not only what is due now, so short delayed
     * posts also run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    private val Activity.chart get() = requireViewById<LineChart>(R.id.chart)
    /**
     * single() fails the test if the chart holds more or fewer than one data set.
     */
    private val Activity.entries get() = (chart.data.dataSets.single() as LineDataSet).entries
    /**
     * Finds the one point whose ChartEntryData ids include the measurement, and fails when none or
     * several do.
     */
    private fun Activity.entryOf(m: Measurement) = entries.single { m.id in (it.data as ChartEntryData).ids }

    /** A finger's tap on the chart at plot position (x, y). */
    private fun LineChart.tap(x: Float, y: Float) {
        val r = contentRect
        // This inverts the chart's own mapping: the value's fraction of the axis range is scaled
        // to the content rect, with y counted up from the bottom. For example, an x halfway
        // between minimum and maximum lands at the middle of the width. It reads the axes' set
        // minimum and maximum, which are NaN when unset, so the screen must have fixed both
        // ranges.
        val px = r.left + (x - xAxis.axisMinimum) / (xAxis.axisMaximum - xAxis.axisMinimum) * r.width()
        val py = r.bottom - (y - axisLeft.axisMinimum) / (axisLeft.axisMaximum - axisLeft.axisMinimum) * r.height()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // The chart selects on ACTION_UP; sending DOWN first gives it a whole gesture.
            dispatchTouchEvent(MotionEvent.obtain(0, 0, action, px, py, 0))
        }
        idle()
    }

    private fun LineChart.tap(entry: Entry) = tap(entry.x, entry.y)

    private fun date(millis: Long, pattern: String) =
        DateTimeFormatter.ofPattern(pattern).format(Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()))

    @Test
    fun historyShowsAveragesAndOpensTheResultsOfATappedPoint() {
        val today = measurement(earlierToday, 30.0, 60.0, 70.0, 20)
        val older = measurement(at(2, 10), 50.0, 40.0, 80.0, 30)
        val newer = measurement(at(2, 10, 30), 70.0, 20.0, 90.0, 10)
        // The twenty-day-old measurement falls outside today and the last seven days, so it counts
        // in none of the averages below.
        val activity = open(listOf(older, today, measurement(at(20, 9), 10.0, 80.0, 60.0, 40), newer))

        // Day: today's stress index only.
        assertEquals("Average", activity.text(R.id.display_value_title))
        assertEquals("30", activity.text(R.id.display_value))
        assertEquals(date(earlierToday, "dd MMM, yyyy"), activity.text(R.id.display_value_date))

        // The toolbar opens the index list and turns the arrow; a tap outside closes it, a new tap opens it.
        val arrow = activity.requireViewById<View>(R.id.selector_dropdown_icon)
        // The toolbar click shows the popup; after idling, the application's latest popup window
        // is the index list.
        activity.click(R.id.toolbar)
        idle()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        assertEquals(180f, arrow.rotation)
        // An ACTION_OUTSIDE touch at (-1, -1) on the popup's root view must dismiss it and turn
        // the arrow back to 0.
        popup.contentView.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -1f, -1f, 0))
        idle()
        assertFalse(popup.isShowing)
        assertEquals(0f, arrow.rotation)
        activity.click(R.id.toolbar)
        idle()
        assertTrue(popup.isShowing)

        // Recovery ability: the title and today's average change.
        val list = popup.contentView as ListView
        // Position 1 of the list is recovery ability, as the title check shows; picking it also
        // closes the popup.
        list.performItemClick(list.getChildAt(1), 1, 1)
        idle()
        assertFalse(popup.isShowing)
        assertEquals("Recovery ability", activity.text(R.id.title_text))
        assertEquals("60", activity.text(R.id.display_value))

        // Week: the average over the last seven days, with its date range.
        activity.click(R.id.week_radio_button)
        idle()
        // Recovery over the week is today's 60 plus 40 and 20 from two days ago, so the average is
        // (60 + 40 + 20) / 3 = 40.
        assertEquals("40", activity.text(R.id.display_value))
        val day = 24 * 3_600_000L
        // The range covers seven days including today, from midnight six days back to the last
        // millisecond before tomorrow's midnight.
        assertEquals(date(at(0, 0) - 6 * day, "dd MMM, yyyy") + " – " + date(at(0, 0) + day - 1, "dd MMM, yyyy"),
            activity.text(R.id.display_value_date))

        // The point two days ago lists its two measurements, newest first; empty space clears the list.
        val rows = activity.requireViewById<RecyclerView>(R.id.history_measurements_rv)
        // older and newer share one point in week view, so its list has two rows, with newer
        // (10:30) above older (10:00).
        activity.chart.tap(activity.entryOf(older))
        assertTrue(activity.requireViewById<View>(R.id.measurement_list_title).isShown)
        assertEquals(2, rows.childCount)
        fun row(i: Int, id: Int) = rows.getChildAt(i).requireViewById<TextView>(id).text.toString()
        assertEquals(date(newer.endMsec, "EEE, d MMM yyyy / H:mm"), row(0, R.id.date_time_text_view))
        assertEquals("Poor", row(0, R.id.status_view))
        assertEquals(date(older.endMsec, "EEE, d MMM yyyy / H:mm"), row(1, R.id.date_time_text_view))
        assertEquals("Good", row(1, R.id.status_view))
        // This is a plot position with no point within reach, so the selection and the list are
        // cleared.
        activity.chart.tap(2f, 95f)
        assertFalse(activity.requireViewById<View>(R.id.measurement_list_title).isShown)
        assertEquals(0, rows.childCount)

        // Tapping a listed measurement opens its results.
        activity.chart.tap(activity.entryOf(older))
        // Row 0 is newer, so the results screen must receive newer in its MEASUREMENT extra.
        rows.getChildAt(0).performClick()
        val results = launched<ResultActivity>(activity)
        assertEquals(newer.id, results.activity.intent.getParcelableExtra<Measurement>(GarlavioSDKVisual.MEASUREMENT)?.id)

        activity.click(R.id.back_button)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun chartPointsAreLabelledWithTheBucketTheyHold() {
        val now = measurement(earlierToday, 30.0, 60.0, 70.0, 20)
        val twoDaysAgo = measurement(at(2, 10), 50.0, 40.0, 80.0, 30)
        val twentyDaysAgo = measurement(at(20, 9), 10.0, 80.0, 60.0, 40)
        val weeksAgo = measurement(at(196, 12), 40.0, 30.0, 75.0, 30)
        val activity = open(listOf(now, twoDaysAgo, twentyDaysAgo, weeksAgo))

        // Each period must label a measurement's point by its end time: the hour for day, the
        // weekday for week, the day of month for month, and month and day for year.
        for ((button, m, pattern) in listOf(
            Triple(R.id.day_radio_button, now, "H"),
            Triple(R.id.week_radio_button, twoDaysAgo, "EEE"),
            Triple(R.id.month_radio_button, twentyDaysAgo, "d"),
            Triple(R.id.year_radio_button, weeksAgo, "MMM d"),
        )) {
            activity.click(button)
            idle()
            val label = activity.chart.xAxis.valueFormatter.getFormattedValue(activity.entryOf(m).x)
            assertEquals(date(m.endMsec, pattern), label)
        }
    }

    @Test
    fun anEmptyHistoryShowsAZeroAverageAndNoPoints() {
        // With no measurements the average reads 0 for day and year alike, the data set is empty,
        // and a tap finds no point, so no list is shown.
        val activity = open(emptyList())

        assertEquals("0", activity.text(R.id.display_value))
        activity.click(R.id.year_radio_button)
        idle()
        assertEquals("0", activity.text(R.id.display_value))
        assertTrue(activity.entries.isEmpty())
        activity.chart.tap(30f, 50f)
        assertFalse(activity.requireViewById<View>(R.id.measurement_list_title).isShown)
    }
}
