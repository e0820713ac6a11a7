/*
 * Shows past measurements in a RecyclerView, one row per measurement with its end time and a
 * status label for the selected index. setItems copies the list and sets the index together, while
 * setIndexType rebinds the same rows for another index, and both redraw every row. Each bind reads
 * the index type from the adapter at that moment, so the setters take effect without new items.
 */
package de.garlavio.sdk.visual.history.adapter.measurements

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import de.garlavio.sdk.headless.domain.model.measurement.Measurement
import de.garlavio.sdk.visual.R
import de.garlavio.sdk.visual.extensions.tint
import de.garlavio.sdk.visual.history.chart.base.IndexType
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class HistoryMeasurementsAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var measurementClickListener: OnMeasurementClickListener? = null
    private var indexType = IndexType.TensionIndex

    /**
     * Filled only through setItems, which copies the caller's list, so later changes to that list
     * don't reach the rows.
     */
    private var items = mutableListOf<Measurement>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_history_measurement, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ViewHolder)?.bind(items[position])
    }

    override fun getItemCount() = items.size

    fun setItems(items: List<Measurement>, indexType: IndexType) {
        this.indexType = indexType
        this.items = items.toMutableList()
        notifyDataSetChanged()
    }

    fun setIndexType(indexType: IndexType) {
        this.indexType = indexType
        notifyDataSetChanged()
    }

    fun setOnMeasurementClickListener(measurementClickListener: OnMeasurementClickListener) {
        this.measurementClickListener = measurementClickListener
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(measurement: Measurement) {
            // The !! makes bind throw if the row layout lacks either view.
            val dateTimeTextView = itemView.findViewById<TextView>(R.id.date_time_text_view)!!
            val statusView = itemView.findViewById<TextView>(R.id.status_view)!!

            dateTimeTextView.text = getMeasurementDateTime(measurement.endMsec)

            // Resource ids, set by the branch matching indexType.
            var title = 0
            var color = 0

            // Each index reads its own evaluation of the measurement's hrv, giving a string
            // resource for the label and a color resource for its tint.
            when (indexType) {
                IndexType.TensionIndex -> {
                    val stressIndex = measurement.hrv.stressIndexEvaluation()
                    title = stressIndex.title
                    color = stressIndex.color
                }

                IndexType.Recovery -> {
                    val recovery = measurement.hrv.recoveryEvaluation()
                    title = recovery.title
                    color = recovery.color
                }

                IndexType.Pulse -> {
                    val pulse = measurement.hrv.pulseEvaluation()
                    title = pulse.title
                    color = pulse.color
                }

            }
            updateStatusView(statusView, title, color)

            // The listener is looked up when the row is tapped, so one set after binding still
            // receives the click; if none is set, the tap does nothing.
            itemView.setOnClickListener {
                measurementClickListener?.onMeasurementClicked(measurement)
            }
        }

        private fun getMeasurementDateTime(instant: Long): String {
            // Day and month names follow the default locale, and the hour is unpadded 24-hour
            // time, e.g. 9:05 or 21:30.
            val dtf = DateTimeFormatter.ofPattern("EEE, d MMM yyyy / H:mm")
            val date = LocalDateTime.ofInstant(Instant.ofEpochMilli(instant), ZoneId.systemDefault())
            return dtf.format(date)
        }

        private fun updateStatusView(
            statusView: TextView,
            @StringRes title: Int,
            @ColorRes color: Int
        ) {
            statusView.setText(title)
            statusView.tint(color)
        }
    }

    interface OnMeasurementClickListener {
        fun onMeasurementClicked(measurement: Measurement)
    }
}
