/*
 * Renders each SearchReferenceListItem as a popular-country row. isForViewType claims only that
 * item type, onCreateViewHolder inflates the row through ViewHolder.create, and onBindViewHolder
 * passes the item and click callback to ViewHolder.bind.
 */
package com.solsaria.features.contentful.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listitem.ListItem
import com.solsaria.databinding.ItemPopularCountryBinding
import com.solsaria.features.contentful.domain.SearchReference
import com.solsaria.utilities.coil.loadPlaceImage
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate

class PopularCountryItemDelegate(
    private val clickListener: (SearchReference) -> Unit
) : ListItemAdapterDelegate<SearchReferenceListItem, PopularCountryItemDelegate.ViewHolder>() {

    /**
     * Payloads are ignored, so every bind, full or partial, rewrites all fields and replaces the
     * click listener.
     */
    override fun onBindViewHolder(
        item: SearchReferenceListItem,
        viewHolder: ViewHolder,
        payloads: List<Any>
    ) {
        viewHolder.bind(item, clickListener)
    }

    override fun isForViewType(item: ListItem, items: List<ListItem>, position: Int): Boolean =
        item is SearchReferenceListItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder.create(parent)

    /**
     * Returning true makes RecyclerView recycle the holder even when its view still has transient
     * state.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean =
        true

    class ViewHolder(private val binding: ItemPopularCountryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            /**
             * attachToRoot is false because RecyclerView attaches the item view itself, while the
             * parent still supplies layout params.
             */
            fun create(parent: ViewGroup): ViewHolder =
                ViewHolder(
                    ItemPopularCountryBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
        }

        fun bind(
            listItem: SearchReferenceListItem,
            clickListener: (item: SearchReference) -> Unit
        ) = with(binding) {
            subtitleText.text = listItem.item.searchTitle
            titleText.text = listItem.item.name
            imageBg.loadPlaceImage(listItem.item.imageUrl)
            // The lambda captures this bind's item, so a reused holder reports the row it
            // currently shows.
            container.setOnClickListener {
                clickListener(listItem.item)
            }
        }.let { this }
    }
}
