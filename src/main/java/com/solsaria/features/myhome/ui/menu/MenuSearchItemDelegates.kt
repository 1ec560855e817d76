/*
 * Two RecyclerView adapter delegates render the home menu's saved and recent search rows. Each
 * delegate claims its items by type in isForViewType, inflates its own binding and fills it on
 * bind. Both row kinds share the new-listings subtitle built by newListingsText. Both report taps
 * back as the row's searchId through the lambdas given at construction.
 */
package com.solsaria.features.myhome.ui.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.errorlog.setVisible
import com.solsaria.R
import com.solsaria.databinding.MyHomeMenuRecentSearchItemBinding
import com.solsaria.databinding.MyHomeMenuSavedSearchItemBinding
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate
import listitem.ListItem

/** Saved search rows: a tap opens the search. */
class SavedSearchItemDelegate(private val clickListener: (Long) -> Unit) :
    ListItemAdapterDelegate<UiSavedSearchMenuItem, SavedSearchItemDelegate.ViewHolder>() {

    override fun isForViewType(item: ListItem, items: List<ListItem>, position: Int) = item is UiSavedSearchMenuItem

    /**
     * Inflated with attachToRoot false because RecyclerView adds the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(
        MyHomeMenuSavedSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    /**
     * payloads are ignored, so every bind, partial or not, resets all fields and listeners.
     */
    override fun onBindViewHolder(item: UiSavedSearchMenuItem, viewHolder: ViewHolder, payloads: List<Any>) {
        with(viewHolder.binding) {
            titleView.text = item.title
            // The subtitle is hidden for a count of zero or below, though its text is still set.
            // newListingsText caps the number: a count of 7 gives quantity 7 and text 7, while a
            // count of 150 gives quantity 99 and text 99+.
            subtitleView.setVisible(item.badgeCount > 0)
            subtitleView.text = newListingsText(root.resources, item.badgeCount)
            container.isSelected = item.isSelected
            // Listeners are set again on every bind, so a recycled holder reports the searchId of
            // the item it now shows, not the one it showed before.
            root.setOnClickListener { clickListener(item.searchId) }
        }
    }

    class ViewHolder(val binding: MyHomeMenuSavedSearchItemBinding) : RecyclerView.ViewHolder(binding.root)
}

/** Recent search rows: a tap opens the search, the action button saves it. */
class RecentSearchItemDelegate(
    private val clickListener: (Long) -> Unit,
    private val saveClickListener: (Long) -> Unit
) : ListItemAdapterDelegate<UiRecentSearchMenuItem, RecentSearchItemDelegate.ViewHolder>() {

    override fun isForViewType(item: ListItem, items: List<ListItem>, position: Int) = item is UiRecentSearchMenuItem

    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(
        MyHomeMenuRecentSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(item: UiRecentSearchMenuItem, viewHolder: ViewHolder, payloads: List<Any>) {
        with(viewHolder.binding) {
            primaryText.text = item.title
            secondaryText.setVisible(item.badgeCount > 0)
            secondaryText.text = newListingsText(root.resources, item.badgeCount)
            container.isSelected = item.isSelected
            // Opening and saving are separate tap targets. contentLayout opens the search, and
            // actionButton passes the same searchId to the save callback.
            contentLayout.setOnClickListener { clickListener(item.searchId) }
            actionButton.setOnClickListener { saveClickListener(item.searchId) }
        }
    }

    class ViewHolder(val binding: MyHomeMenuRecentSearchItemBinding) : RecyclerView.ViewHolder(binding.root)
}

// Counts over 99 show as "99+", as on the start page's saved search rows.
private fun newListingsText(resources: android.content.res.Resources, count: Int): String =
    resources.getQuantityString(
        R.plurals.saved_search_menu_item_new_ads_badge,
        if (count < 100) count else 99,
        if (count < 100) count.toString() else "99+"
    )
