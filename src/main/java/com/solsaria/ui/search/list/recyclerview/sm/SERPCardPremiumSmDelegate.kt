/*
 * Claims every SERPCardPremiumItem in a mixed list and gives it the small premium card layout
 * without filling any of its views. The list adapter checks isForViewType per item, creates
 * holders through onCreateViewHolder and calls onBindViewHolder whenever a position is displayed.
 */
package com.solsaria.ui.search.list.recyclerview.sm

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import listitem.ListItem

import com.solsaria.databinding.ItemCardPremiumSmBinding
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.model.interactor.search.RepoValue
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.ui.search.list.recyclerview.items.SERPCardPremiumItem
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate

class SERPCardPremiumSmDelegate(
    private val debug: DebugSettingsHolder,
    private val uiLocalizer: UiLocalizer,
    private val favClickListener: (ListingIdWithClass, Boolean) -> Unit,
    private val contactFormClickListener: (Long) -> Unit,
    private val clickListener: (Long) -> Unit,
    private val toggleFiltersClick: (List<RepoValue>, List<RepoValue>, List<RepoValue>) -> Unit
) : ListItemAdapterDelegate<SERPCardPremiumItem, SERPCardPremiumSmDelegate.ViewHolder>() {

    /**
     * Matching is by runtime type alone; the list and position arguments do not take part in the
     * decision.
     */
    override fun isForViewType(item: ListItem, items: List<ListItem>, position: Int): Boolean {
        return item is SERPCardPremiumItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(
        item: SERPCardPremiumItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any?>
    ) {
        // Nothing is bound for this card.
    }

    /**
     * The layout is inflated against the parent without attaching it, so RecyclerView can add the
     * view itself; the binding object is dropped after its root is taken.
     */
    class ViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            ItemCardPremiumSmBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
        )
}
