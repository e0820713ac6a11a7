/*
 * Feeds a spinner with one text row per IndexType, each row showing the type's localized name.
 * setItems swaps the list and notifies the spinner, and getCount and getView then read that list.
 * The closed spinner and its dropdown share one row layout through getDropDownView.
 */
package de.garlavio.sdk.visual.history.adapter.indexselector

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import de.garlavio.sdk.visual.R
import de.garlavio.sdk.visual.history.chart.base.IndexType
import de.garlavio.sdk.visual.history.chart.base.getString

/**
 * Rows come from items, not the list given to ArrayAdapter, which stays empty; getCount, getView
 * and getDropDownView are overridden so the spinner reads items instead.
 */
internal class IndexSelectorAdapter(context: Context) : ArrayAdapter<String>(
    context, R.layout.item_history_index, emptyList()
) {

    /**
     * Starts empty, so the spinner shows no rows until setItems is called.
     */
    private var items: List<IndexType> = arrayListOf()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        // A recycled row already carries its ViewHolder in its tag, so inflation and holder
        // creation happen only for new rows.
        if (convertView == null) {
            val inflater = LayoutInflater.from(parent.context)
            val view: View = inflater.inflate(R.layout.item_history_index, parent, false)
            holder = ViewHolder(view)
            holder.view.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        // position must be below items.size; getCount keeps the spinner within that bound.
        holder.bind(items[position])
        return holder.view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        getView(position, convertView, parent)

    override fun getCount(): Int = items.size

    fun setItems(items: List<IndexType>) {
        // Keeps the caller's list itself, not a copy.
        this.items = items
        notifyDataSetChanged()
    }

    inner class ViewHolder(val view: View) {
        fun bind(index: IndexType) {
            view.findViewById<TextView>(R.id.name)?.text = index.getString(view.context)
        }
    }
}
