/*
 * Supplies list rows for SERPCardProjectItem entries, using the project card layout rather than
 * the premium one. The adapter routes an item here through isForViewType and asks
 * onCreateViewHolder for a holder built from ItemCardProjectMdBinding.
 */
package com.solsaria.ui.search.list.recyclerview.md

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import listitem.ListItem

import com.solsaria.databinding.ItemCardProjectMdBinding
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.model.interactor.search.RepoValue
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.ui.search.list.recyclerview.items.SERPCardProjectItem
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate

/**
 * Beyond the premium card delegates, this one also takes tour form and units view callbacks.
 */
class SERPCardProjectMdDelegate(
    debug: DebugSettingsHolder,
    uiLocalizer: UiLocalizer,
    favClickListener: (ListingIdWithClass, Boolean) -> Unit,
    contactFormClickListener: (Long) -> Unit,
    tourFormClickListener: (Long) -> Unit,
    clickListener: (Long) -> Unit,
    toggleFiltersClick: (List<RepoValue>, List<RepoValue>, List<RepoValue>) -> Unit,
    unitsViewListener: (Long) -> Unit,
) : ListItemAdapterDelegate<SERPCardProjectItem, SERPCardProjectMdDelegate.ViewHolder>() {

    private val debugSettingsHolder = debug
    private val uiLocalizer = uiLocalizer
    private val favClickListener = favClickListener
    private val contactFormClickListener = contactFormClickListener
    private val tourFormClickListener = tourFormClickListener
    private val clickListener = clickListener
    private val toggleFiltersClick = toggleFiltersClick
    private val unitsViewListener = unitsViewListener

    /**
     * The decision rests on the item's runtime type alone, so list contents and position never
     * affect it.
     */
    override fun isForViewType(item: ListItem, items: MutableList<ListItem>, position: Int): Boolean {
        return item is SERPCardProjectItem
    }

    override fun onBindViewHolder(
        item: SERPCardProjectItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        return
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent)
    }

    /**
     * Inflates against the parent for correct layout params but leaves attachToRoot false so
     * RecyclerView can add the view itself; only the root view survives in the holder.
     */
    class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
            ItemCardProjectMdBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
            ).root
    )
}
