/*
 * Shows a measurement history screen: a list of measurements arrives through an intent extra, goes
 * to the activity's view model, and a history fragment is placed in the container. A tap on the
 * toolbar opens or closes a popup list of index types. Picking one sets the title and the view
 * model's index type, then asks the view model to show the period average. The dropdown arrow
 * turns to 180° when the popup opens and back to 0° on every dismissal, and isPopupVisible records
 * which state the toggle is in.
 */
package de.garlavio.sdk.visual.history

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.ListPopupWindow
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import de.garlavio.sdk.headless.domain.model.measurement.Measurement
import de.garlavio.sdk.visual.R
import de.garlavio.sdk.visual.databinding.HistoryActivityBinding
import de.garlavio.sdk.visual.history.adapter.indexselector.IndexSelectorAdapter
import de.garlavio.sdk.visual.history.chart.base.IndexType
import de.garlavio.sdk.visual.history.chart.base.getString
import de.garlavio.sdk.visual.utils.BaseActivity

class HistoryActivity : BaseActivity(R.layout.history_activity) {

    private val binding by viewBinding<HistoryActivityBinding>(CreateMethod.BIND)
    private val viewModel: HistoryViewModel by viewModels()

    private lateinit var selectorPopup: ListPopupWindow
    private lateinit var selectorPopupAdapter: IndexSelectorAdapter
    /**
     * Set by displayPopup, dismissPopup and the popup's dismiss listener, and read by
     * togglePopupVisibility to choose between opening and closing.
     */
    private var isPopupVisible = false

    private var currentIndexValue: IndexType = IndexType.TensionIndex
    private var initialIndices: List<IndexType> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // disable auto title
        supportActionBar?.hide()

        // The popup's click positions index straight into this list, so the adapter must be given
        // this same list in this same order.
        initialIndices = mutableListOf(
            IndexType.TensionIndex,
            IndexType.Recovery,
            IndexType.Pulse
        )

        // title selector
        setupHistoryTypeSelector()

        // read values
        intent?.getParcelableArrayListExtra<Measurement>(HISTORY_LIST)?.let(viewModel::setHistory)

        // open history
        showHistory()

        // back button
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
    }

    private fun setupHistoryTypeSelector() {
        selectorPopup = ListPopupWindow(this)
        selectorPopup.anchorView = binding.toolbar
        selectorPopup.inputMethodMode = ListPopupWindow.INPUT_METHOD_NOT_NEEDED

        selectorPopupAdapter = IndexSelectorAdapter(this)
        selectorPopupAdapter.setItems(initialIndices)
        selectorPopup.setAdapter(selectorPopupAdapter)

        selectorPopup.setOnItemClickListener { _, _, pos, _ ->
            val selectedIndex = initialIndices[pos]
            binding.titleText.text = selectedIndex.getString(this)
            viewModel.indexType = selectedIndex
            viewModel.showPeriodAverage()

            currentIndexValue = selectedIndex
            selectorPopupAdapter.setItems(initialIndices)
            // Dismissing also fires the dismiss listener below, which turns the arrow back and
            // clears the flag.
            dismissPopup()
        }

        // Runs on every dismissal, including a tap outside the popup, so the arrow always turns
        // back to 0° and the next toolbar tap opens the list again.
        selectorPopup.setOnDismissListener {
            isPopupVisible = false
            displayArrowAnimation(180f to 0f)
        }

        binding.toolbar.setOnClickListener {
            togglePopupVisibility()
        }
    }

    private fun togglePopupVisibility() {
        if (isPopupVisible) {
            dismissPopup()
        } else {
            displayPopup()
        }
    }

    private fun displayPopup() {
        selectorPopup.show()
        displayArrowAnimation(0f to 180f)
        isPopupVisible = true
    }

    private fun dismissPopup() {
        selectorPopup.dismiss()
        isPopupVisible = false
    }

    /**
     * Each call builds a new animator that starts from range.first, not from the icon's current
     * rotation, and runs for 200 ms.
     */
    private fun displayArrowAnimation(range: Pair<Float, Float>) {

        val startRotation = range.first
        val endRotation = range.second

        val animator = ObjectAnimator.ofFloat(
            binding.selectorDropdownIcon, View.ROTATION, startRotation, endRotation
        )
        animator.duration = 200
        animator.start()
    }

    /**
     * Called from every onCreate; the fragment goes into fragment_container under HISTORY_TAG.
     */
    private fun showHistory() = openFragment(
        containerId = R.id.fragment_container,
        fragment = HistoryFragment(),
        tag = HISTORY_TAG,
    )

    companion object {

        private const val HISTORY_TAG = "history_tag"

        private const val HISTORY_LIST = "history_list"

        // The list is copied into an ArrayList because the parcelable list extra requires one;
        // onCreate reads it back under HISTORY_LIST.
        fun createIntent(context: Context, history: List<Measurement>) = Intent(
            context,
            HistoryActivity::class.java
        ).apply {
            putParcelableArrayListExtra(HISTORY_LIST, ArrayList(history))
        }
    }
}
