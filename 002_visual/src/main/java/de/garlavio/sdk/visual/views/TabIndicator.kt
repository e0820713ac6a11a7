/*
 * Row of dot ImageViews that mirrors a ViewPager's position. setupWithViewPager registers page and
 * adapter listeners, and each adapter swap or data change recomputes the dot count through
 * updateCount. That method rebuilds the views when the count changes and reapplies the selection
 * through onPageSelected. Page positions are shifted by offsetStart and trailing pages are trimmed
 * by offsetEnd, so the indicator hides on pages outside the indicated range.
 */
package de.garlavio.sdk.visual.views

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import de.garlavio.sdk.visual.R
import de.garlavio.sdk.visual.extensions.dip
import de.garlavio.sdk.visual.extensions.setVisible

class TabIndicator : LinearLayout, ViewPager.OnPageChangeListener {
	private var observer: AdapterChangeObserver? = null
	private var count: Int = 0
	/**
	 * A positive value overrides the adapter's page count; zero or less defers to the adapter.
	 */
	private var maxCount: Int = -1
	var offsetStart: Int = 0
	var offsetEnd: Int = 0

	var selectedIndex: Int = 0

	constructor(context: Context?) : super(context) {
		orientation = HORIZONTAL
		gravity = Gravity.CENTER
		// In the layout editor, five dots are shown with the second selected as a preview.
		if (isInEditMode) {
			selectedIndex = 1
			populate(5)
		}
	}
	constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
		orientation = HORIZONTAL
		gravity = Gravity.CENTER

		if (isInEditMode) {
			selectedIndex = 1
			populate(5)
		}
	}
	constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
		orientation = HORIZONTAL
		gravity = Gravity.CENTER

		if (isInEditMode) {
			selectedIndex = 1
			populate(5)
		}
	}

	fun setupWithViewPager(viewPager: ViewPager, count: Int = -1) {
		this.maxCount = count
		viewPager.addOnPageChangeListener(this)
		viewPager.addOnAdapterChangeListener { _, old, new ->
			observer?.let { old?.unregisterDataSetObserver(it) }
			new ?: return@addOnAdapterChangeListener
			val newCount = if(maxCount > 0) maxCount else new.count
			updateCount(newCount)

			new.registerDataSetObserver(AdapterChangeObserver(new).also { observer = it })
		}
	}

	override fun onPageScrollStateChanged(state: Int) {
	}

	override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
	}

	override fun onPageSelected(position: Int) {
		// With offsetStart 1, page 3 maps to dot 2, while page 0 maps to -1, which hides the
		// indicator.
		val newSelectedIndex = position - offsetStart
		getChildAt(selectedIndex)?.isSelected = selectedIndex == newSelectedIndex // clear
		getChildAt(newSelectedIndex)?.isSelected = true
		selectedIndex = newSelectedIndex
		setVisible(0 <= selectedIndex && selectedIndex < count)
	}

	private fun populate(count: Int) {
		removeAllViews()
		for (i in 0 until count) {
			val view = ImageView(context)
			view.layoutParams = LinearLayout.LayoutParams(view.dip(18), view.dip(10))
			view.setImageResource(R.drawable.step_indicator)
			view.isSelected = selectedIndex == i
			addView(view)
		}
	}

	fun updateCount(newCount: Int) {
		val oldCount = count
		// With 7 pages, offsetStart 1 and offsetEnd 1 this gives 5 dots, and the count never drops
		// below zero.
		count = (newCount - offsetStart - offsetEnd).coerceAtLeast(0)
		if (count != oldCount) populate(count)
		onPageSelected(selectedIndex + offsetStart)
	}

	inner class AdapterChangeObserver(private val adapter: PagerAdapter) : DataSetObserver() {
		override fun onChanged() {
			val newCount = if(maxCount > 0) maxCount else adapter.count
			updateCount(newCount)
		}
	}
}
