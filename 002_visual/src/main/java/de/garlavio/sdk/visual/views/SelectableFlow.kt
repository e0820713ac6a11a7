/*
 * Flow helper that turns its referenced sibling views into a single-choice group: a click marks
 * that view selected, clears the others and reports the chosen id to listener.
 */
package de.garlavio.sdk.visual.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.helper.widget.Flow

class SelectableFlow : Flow {
	var listener: (Int) -> Unit = {}
	var selectedItemId: Int = -1

	constructor(context: Context?) : super(context)
	constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
	constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()

		// The views are looked up through the parent, which is only set once attached; ids whose
		// views can't be found are skipped.
		referencedIds.toList().mapNotNull { parentView()?.findViewById<View>(it) }.forEach { view ->
			view.setOnClickListener {
				setSelected(view.id)
				listener(selectedItemId)
			}
		}
	}

	fun setSelected(id: Int) {
		unselect()
		this.selectedItemId = id

		// An id outside the group is still stored and still clears every selection, but no view is
		// marked.
		if (!referencedIds.contains(selectedItemId)) return

		parentView()?.findViewById<View>(selectedItemId)?.isSelected = true
	}

	private fun unselect() {
		referencedIds.forEach { parentView()?.findViewById<View>(it)?.isSelected = false }
	}

	private fun parentView() = parent as? View
}
