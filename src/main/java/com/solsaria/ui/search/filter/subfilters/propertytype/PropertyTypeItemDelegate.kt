/*
 * Renders PropertyTypeItem rows in a RecyclerView through the delegate adapter. isForViewType
 * claims only those items, and onCreateViewHolder inflates the row binding. Each bind sets the
 * label from the type's short-name resource, shows the image only for a selected row and sends
 * taps on the container to the listener with the row's property type.
 */
package com.solsaria.ui.search.filter.subfilters.propertytype

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listitem.ListItem
import com.solsaria.databinding.ItemProptypeSelectBinding
import com.solsaria.model.interactor.filter.PropertyTypeUi
import com.solsaria.model.interactor.filter.getShortNameResId
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate

class PropertyTypeItemDelegate(private val itemClickListener: (PropertyTypeUi) -> Unit)
    : ListItemAdapterDelegate<PropertyTypeItem, PropertyTypeItemDelegate.ViewHolder>() {
    /**
     * Returning true tells RecyclerView to recycle the holder even when transient state blocked
     * normal recycling.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    override fun isForViewType(item: ListItem, items: MutableList<ListItem>, position: Int): Boolean {
        return item is PropertyTypeItem
    }

    /**
     * Payloads are ignored, so every bind redraws the whole row.
     */
    override fun onBindViewHolder(item: PropertyTypeItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        viewHolder.bind(item, itemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = ItemProptypeSelectBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
        return ViewHolder(binding)
    }

    class ViewHolder(private val binding: ItemProptypeSelectBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PropertyTypeItem, itemClickListener: (PropertyTypeUi) -> Unit): ViewHolder {
            itemView.context.resources.let { resources ->
                binding.textView.text = resources.getString(item.propertyType.getShortNameResId())
            }
            // INVISIBLE rather than GONE keeps the image's space, so the row layout stays the same
            // whether or not the row is selected.
            binding.image.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
            // The listener is replaced on every bind, so a recycled holder reports the property
            // type of the row it now shows.
            binding.container.setOnClickListener({ itemClickListener(item.propertyType) })
            return this
        }
    }

}
