/*
 * Shows ManualItem rows and routes a tap on any row to the single callback given to the delegate.
 * The delegate passes its clickListener into each holder at creation. bind sets the title and
 * installs a click handler that calls that callback with no arguments, so the receiver cannot tell
 * which row or title was tapped.
 */
package com.solsaria.features.estimate.ui.start.searchbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import listitem.ListItem

import com.solsaria.databinding.ItemAreasManualBinding
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate

class ManualItemDelegate(private val clickListener: () -> Unit) :
    ListItemAdapterDelegate<ManualItem, ManualItemDelegate.ViewHolder>() {

    override fun isForViewType(item: ListItem, items: List<ListItem>, position: Int) = item is ManualItem

    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(
        ItemAreasManualBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ), clickListener
    )

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder) = true

    override fun onBindViewHolder(
        item: ManualItem,
        viewHolder: ViewHolder,
        payloads: List<Any>
    ) {
        viewHolder.bind(item)
    }

    class ViewHolder(
        private val binding: ItemAreasManualBinding,
        private val clickListener: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ManualItem): ViewHolder {
            // A null title skips the assignment, so the text view keeps whatever it already shows.
            item.title?.let {
                binding.textView.text = it
            }

            itemView.setOnClickListener { onItemClick(this, it) }
            return this
        }

        private fun onItemClick(holder: ViewHolder, view: View) {
            holder.clickListener.invoke()
        }
    }

    companion object
}
