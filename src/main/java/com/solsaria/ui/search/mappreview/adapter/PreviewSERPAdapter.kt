/*
 * RecyclerView adapter for the map preview list that renders listing cards through
 * PreviewSERPCardDelegate and a trailing loading row through ProgressItemDelegate. The caller
 * replaces the whole list with submitItems and toggles the loading row with setProgressVisible.
 * The adapter calls nextListener while binding rows near the end of the real items.
 */
package com.solsaria.ui.search.mappreview.adapter

import androidx.recyclerview.widget.RecyclerView
import listitem.ListItem
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.ui.search.list.recyclerview.ProgressItemDelegate
import com.solsaria.ui.search.list.recyclerview.items.ProgressItem
import com.valsarex.system.ui.recycler.AsyncListDifferDelegationAdapterForListItem

class PreviewSERPAdapter(
    uiLocalizer: UiLocalizer,
    favClickListener: (ListingIdWithClass, Boolean) -> Unit,
    clickListener: (Long, Boolean) -> Unit,
    private val nextListener: () -> Unit
) : AsyncListDifferDelegationAdapterForListItem() {

    init {
        delegatesManager.addDelegate(
            PreviewSERPCardDelegate(
                uiLocalizer = uiLocalizer,
                favClickListener = favClickListener,
                clickListener = clickListener,
            )
        )
        // view type of the progress item
        delegatesManager.addDelegate(
            100,
            ProgressItemDelegate(true)
        )
    }

    fun submitItems(list: List<ListItem>) {
        items = list
    }

    /**
     * Works on a copy and submits only when the visibility actually changes, so the trailing
     * ProgressItem is never added twice or removed when absent.
     */
    fun setProgressVisible(isVisible: Boolean) {
        val listData = items.toMutableList()
        val hasProgress = listData.hasProgressItem()

        if (isVisible && !hasProgress) {
            listData.add(ProgressItem())
            submitItems(listData)
        } else if (!isVisible && hasProgress) {
            listData.remove(listData.last())
            submitItems(listData)
        }

    }

    private fun List<ListItem>.hasProgressItem(): Boolean {
        return this.isNotEmpty() && this.last() is ProgressItem
    }

    private companion object {
        const val OFFSET = 5
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        super.onBindViewHolder(holder, position, payloads)

        // Counts only real items: with 20 cards plus a progress row, positions 16 to 20 give 4
        // down to 0, which is below OFFSET, so each bind there calls nextListener, while position
        // 15 gives 5 and does not.
        if (items.size - (if (items.hasProgressItem()) 1 else 0) - position < OFFSET) {
            nextListener.invoke()
        }
    }
}
