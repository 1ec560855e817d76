/*
 * Inflates and binds place-suggestion rows for PlaceItem entries in a delegate-based list adapter.
 * onCreateViewHolder builds a ViewHolder that holds the delegate's click callback.
 * onBindViewHolder passes each PlaceItem to bind, which fills the title and secondary text and
 * sends a row tap back to that callback with the item's prediction.
 */
package com.solsaria.features.startpage.ui.place.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solsaria.databinding.ItemPlaceSuggestionBinding
import com.solsaria.features.startpage.domain.interactors.PredictionUI
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate
import listitem.ListItem
import app.errorlog.setVisible

class PlaceItemDelegate(
    private val clickListener: (placeId: PredictionUI) -> Unit,
) : ListItemAdapterDelegate<PlaceItem, PlaceItemDelegate.ViewHolder>() {
    companion object

    class ViewHolder(
        private val binding: ItemPlaceSuggestionBinding,
        private val clickListener: (PredictionUI) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PlaceItem): ViewHolder =
            with(binding) {
                titleText.text = item.predictionUI.mainText
                secondText.text = item.predictionUI.secondText
                // Hidden whenever the prediction has no secondary text and shown otherwise, which
                // matters because holders are reused across items.
                secondText.setVisible(item.predictionUI.secondText.isNotEmpty())

                // Set on every bind, replacing the previous listener, so a reused holder reports
                // the prediction it now shows.
                itemView.setOnClickListener {
                    clickListener(item.predictionUI)
                }
                this@ViewHolder
            }
    }

    override fun isForViewType(
        item: ListItem,
        items: List<ListItem>,
        position: Int,
    ) = item is PlaceItem

    override fun onBindViewHolder(
        item: PlaceItem,
        viewHolder: ViewHolder,
        payloads: List<Any>,
    ) {
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup) =
        ViewHolder(
            binding =
                ItemPlaceSuggestionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
            clickListener = clickListener,
        )

    /**
     * Returning true lets RecyclerView recycle the holder even when it reports transient state.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder) = true
}
