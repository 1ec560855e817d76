/*
 * Renders WebItem rows in a RecyclerView. isForViewType claims any WebItem, onCreateViewHolder
 * inflates the web-view layout through ViewHolder.create, and each bind pushes the item's HTML
 * into that holder's WebView. The holder keeps no item state, so every bind reloads the page from
 * scratch.
 */
package com.solsaria.features.estimate.ui.start.contentrecycler

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import listitem.ListItem

import com.solsaria.databinding.ItemWebviewHtmlHolderBinding
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate

class WebItemDelegate : ListItemAdapterDelegate<WebItem, WebItemDelegate.ViewHolder>() {

    override fun isForViewType(item: ListItem, items: List<ListItem>, position: Int) = item is WebItem

    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder.create(parent)

    /**
     * Answers true for any holder, which under RecyclerView's contract lets the view be recycled
     * despite transient state.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder) = true

    override fun onBindViewHolder(
        item: WebItem,
        viewHolder: ViewHolder,
        payloads: List<Any>
    ) {
        viewHolder.bind(item)
    }

    class ViewHolder(private val binding: ItemWebviewHtmlHolderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: WebItem): ViewHolder {
            binding.webView.run {
                // clearCache(true) also drops disk-cached files, and it runs on every bind,
                // including rebinds of the same item.
                clearCache(true)
                settings.javaScriptEnabled = true
                loadData(item.content, "text/html", "UTF-8")
            }
            return this
        }

        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                val binding = ItemWebviewHtmlHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding)
            }
        }
    }

    companion object
}
