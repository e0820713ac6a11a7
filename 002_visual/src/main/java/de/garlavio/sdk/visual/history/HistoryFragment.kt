/*
 * Shows a measurement history screen. A period radio group picks day, week, month or year; that
 * rebuilds the chart controller and asks the activity-scoped view model for the period average.
 * LiveData observers then push chart entries, the selected value, the status and the measurement
 * list into the views. Chart selections go back to the view model through selectEntry, and list
 * taps open the results screen through GarlavioSDKVisual.
 */
package de.garlavio.sdk.visual.history

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import de.garlavio.sdk.headless.domain.model.measurement.Measurement
import de.garlavio.sdk.visual.GarlavioSDKVisual
import de.garlavio.sdk.visual.R
import de.garlavio.sdk.visual.databinding.HistoryFragmentBinding
import de.garlavio.sdk.visual.extensions.tint
import de.garlavio.sdk.visual.history.adapter.measurements.HistoryMeasurementsAdapter
import de.garlavio.sdk.visual.history.chart.DayChartController
import de.garlavio.sdk.visual.history.chart.MonthChartController
import de.garlavio.sdk.visual.history.chart.WeekChartController
import de.garlavio.sdk.visual.history.chart.YearChartController
import de.garlavio.sdk.visual.history.chart.base.ChartController
import de.garlavio.sdk.visual.history.chart.base.IndexPeriod
import de.garlavio.sdk.visual.utils.VerticalSpaceItemDecoration

class HistoryFragment : Fragment(R.layout.history_fragment), OnChartValueSelectedListener,
    HistoryMeasurementsAdapter.OnMeasurementClickListener {

    private val binding: HistoryFragmentBinding by viewBinding()
    /**
     * Scoped to the hosting activity, so indexPeriod and indexType live in the shared view model
     * rather than in this fragment's view.
     */
    private val viewModel: HistoryViewModel by activityViewModels()

    private lateinit var chartController: ChartController
    private lateinit var adapter: HistoryMeasurementsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These run before the observers are registered because adapter and chartController are
        // lateinit. LiveData that already holds a value calls the observer as soon as observe is
        // called, and displayChart and displayHistoryList would then read them.
        setupAdapter()
        setupPeriodListener()
        configureChart()

        viewModel.getChartEntries().observe(viewLifecycleOwner) {
            displayChart(it)
        }
        viewModel.displayValue().observe(viewLifecycleOwner) {
            binding.displayValue.text = it
        }
        viewModel.displayValueDate().observe(viewLifecycleOwner) {
            binding.displayValueDate.text = it
        }
        viewModel.displayValueTitleId().observe(viewLifecycleOwner) {
            binding.displayValueTitle.text = context?.getText(it)
        }
        viewModel.displayStatus().observe(viewLifecycleOwner) {
            // The status shows only when the pair and both of its parts are non-null; the !! calls
            // below rely on this check.
            val showStatus = it?.first != null && it.second != null
            binding.status.isVisible = showStatus

            if (showStatus) {
                binding.status.setText(it.first!!)
                binding.status.tint(it.second!!)
            }
        }
        viewModel.displayHistoryList().observe(viewLifecycleOwner) {
            displayHistoryList(it)
        }

        binding.chart.setOnChartValueSelectedListener(this)
        // Schedules a redraw on the UI thread once the listener is attached.
        binding.chart.postInvalidate()
    }

    private fun setupPeriodListener() {
        binding.periodRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            val radioButton = group.findViewById<RadioButton>(checkedId)
            // A cleared group reports checkedId -1, findViewById returns null, and the else branch
            // throws as well.
            val indexPeriod = when (radioButton?.id) {
                R.id.day_radio_button -> IndexPeriod.Day
                R.id.week_radio_button -> IndexPeriod.Week
                R.id.month_radio_button -> IndexPeriod.Month
                R.id.year_radio_button -> IndexPeriod.Year
                else -> throw IllegalStateException("Unhandled history period radio button!")
            }

            // The period is stored first because configureChart reads viewModel.indexPeriod to
            // choose the controller.
            viewModel.indexPeriod = indexPeriod
            // Passing null empties the list and hides its title until the view model sends new
            // measurements.
            displayHistoryList(null)
            viewModel.showPeriodAverage()
            configureChart()
        }
    }

    private fun setupAdapter() {
        adapter = HistoryMeasurementsAdapter()
        adapter.setOnMeasurementClickListener(this)
        binding.historyMeasurementsRv.addItemDecoration(VerticalSpaceItemDecoration())
        binding.historyMeasurementsRv.layoutManager = LinearLayoutManager(context)
        binding.historyMeasurementsRv.adapter = adapter
    }

    private fun displayChart(entries: List<Entry>) {
        // The index type is pushed again on each emission because it can change after the
        // controller was built.
        chartController.updateIndexType(viewModel.indexType)
        adapter.setIndexType(viewModel.indexType)
        chartController.generateLines(entries)
        // Animates the X axis over 200 ms.
        binding.chart.animateX(200)
    }

    private fun configureChart() {
        // A new controller is created on each call, receiving the chart and the current period and
        // type; the previous one is simply replaced.
        chartController = when (viewModel.indexPeriod) {
            IndexPeriod.Day -> DayChartController(
                binding.chart,
                viewModel.indexPeriod,
                viewModel.indexType
            )
            IndexPeriod.Week -> WeekChartController(
                binding.chart,
                viewModel.indexPeriod,
                viewModel.indexType
            )
            IndexPeriod.Month -> MonthChartController(
                binding.chart,
                viewModel.indexPeriod,
                viewModel.indexType
            )
            IndexPeriod.Year -> YearChartController(
                binding.chart,
                viewModel.indexPeriod,
                viewModel.indexType
            )
        }
    }

    private fun displayHistoryList(measurements: List<Measurement>?) {
        // The title is hidden for both null and empty lists.
        binding.measurementListTitle.isVisible = measurements.isNullOrEmpty().not()

        // A null list is turned into an empty one so the adapter still clears its rows.
        if (measurements != null) {
            adapter.setItems(measurements, viewModel.indexType)
        } else {
            adapter.setItems(emptyList(), viewModel.indexType)
        }
    }

    override fun onNothingSelected() {
        viewModel.selectEntry(null)
    }

    /**
     * The highlight is ignored; only the entry, which may be null, reaches the view model.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        viewModel.selectEntry(e)
    }

    override fun onMeasurementClicked(measurement: Measurement) {
        // The activity check means requireActivity is not reached when the fragment is detached,
        // so it cannot throw here.
        activity?.let { GarlavioSDKVisual.presentMeasurementResults(requireActivity(), measurement) }
    }
}
