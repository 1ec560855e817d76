/*
 * Adapter delegate that renders TransactionTypeItem rows and reports taps through the supplied
 * callback. isForViewType accepts every TransactionTypeItem. onCreateViewHolder inflates
 * ItemProptypeSelectBinding without attaching it to the parent. onBindViewHolder ignores payloads
 * and passes each item with the callback to ViewHolder.bind, which sets the title, the selection
 * mark and the click listener.
 */
package com.solsaria.ui.search.filter.subfilters.transactiontype

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listitem.ListItem
import com.solsaria.R
import com.solsaria.databinding.ItemProptypeSelectBinding
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.features.startpage.domain.getTitleRes
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate

class TransactionTypeItemDelegate(
    private val itemClickListener: (TransactionType) -> Unit
) : ListItemAdapterDelegate<TransactionTypeItem, TransactionTypeItemDelegate.ViewHolder>(){

    override fun isForViewType(item: ListItem, items: List<ListItem>, position: Int): Boolean = item is TransactionTypeItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding =
            ItemProptypeSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(
        item: TransactionTypeItem,
        viewHolder: ViewHolder,
        payloads: List<Any>
    ) {
        viewHolder.bind(item, itemClickListener)
    }

    class ViewHolder(private val binding: ItemProptypeSelectBinding) :
        RecyclerView.ViewHolder(binding.root) {



        fun bind(item: TransactionTypeItem, itemClickListener: (TransactionType) -> Unit): ViewHolder =
            with(binding) {
                // A type with no title resource falls back to the generic error string rather than
                // showing an empty label.
                textView.text = itemView.context.resources.getString(item.transactionType.getTitleRes() ?: R.string.error_oops)
                // INVISIBLE keeps the mark's space in the layout, unlike GONE, so unselected rows
                // do not collapse it.
                image.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
                // The listener is set on every bind, replacing the one from the holder's previous
                // item, so a tap reports the type of the item currently bound.
                container.setOnClickListener {
                    itemClickListener(item.transactionType)
                }
                this@ViewHolder
            }
    }

    companion object {}

    /**
     * Returning true tells RecyclerView to recycle the holder anyway when recycling failed, for
     * example because its view has transient state.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = true

}
