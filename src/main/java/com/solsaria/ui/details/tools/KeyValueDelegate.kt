/*
 * Renders KeyValueItem entries as key/value rows for the delegate-based list adapter: the delegate
 * claims items by their type, inflates a ViewHolder from the generated binding, and on bind the
 * holder shows the translated label for the item's id next to its raw value.
 */
package com.solsaria.ui.details.tools

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listitem.ListItem
import com.solsaria.databinding.CommonListItemKeyValueBinding
import com.solsaria.model.common.TranslateManager
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate
import ui.labels.getPropertyLabel

class KeyValueDelegate(private val translator: TranslateManager)
    : ListItemAdapterDelegate<KeyValueItem, KeyValueDelegate.ViewHolder>() {

    override fun isForViewType(item: ListItem, items: List<ListItem>, position: Int): Boolean =
        item is KeyValueItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder.create(parent)

    override fun onBindViewHolder(item: KeyValueItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        viewHolder.bind(item, translator)
    }

    /**
     * Returning true lets RecyclerView recycle the holder even when its view still has transient
     * state.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = true


    class ViewHolder(private val binding: CommonListItemKeyValueBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                val binding = CommonListItemKeyValueBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding)
            }
        }

        fun bind(item: KeyValueItem, translator: TranslateManager): ViewHolder {
            // The key text comes from getPropertyLabel on the translator with the item id; the
            // value is shown exactly as given.
            binding.keyView.text = translator.getPropertyLabel(item.id)
            binding.valueView.text = item.value
            return this
        }
    }
}
