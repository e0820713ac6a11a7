/*
 * Adds a density-scaled bottom gap below every RecyclerView item except the last, so spacing
 * appears only between items.
 */
package de.garlavio.sdk.visual.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.garlavio.sdk.visual.extensions.dip

class VerticalSpaceItemDecoration(private val verticalSpaceHeight: Int = 8) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Without an attached adapter, no offset is set for any item.
        val itemCount = parent.adapter?.itemCount ?: return
        if (parent.getChildAdapterPosition(view) != itemCount - 1) {
            outRect.bottom = parent.dip(verticalSpaceHeight)
        }
    }
}
