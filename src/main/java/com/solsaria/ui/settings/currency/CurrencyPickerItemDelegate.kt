/*
 * Renders one currency row in the picker list. The adapter calls isForViewType to find
 * CurrencyPickerItem rows, onCreateViewHolder to inflate a row, and onBindViewHolder to fill it
 * and attach a click handler. A tap passes the row's CurrencyInfo to the callback given to the
 * constructor, so the screen that builds the adapter decides what a selection does.
 */
package com.solsaria.ui.settings.currency

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listitem.ListItem
import com.solsaria.databinding.CurrencyPickerListItemCurrencyBinding
import com.solsaria.features.localepicker.CurrencyInfo
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate

class CurrencyPickerItemDelegate(
    private val onClickListener: (CurrencyInfo) -> Unit
) : ListItemAdapterDelegate<CurrencyPickerItem, CurrencyPickerItemDelegate.ViewHolder>() {

    override fun isForViewType(
        item: ListItem,
        items: MutableList<ListItem>,
        position: Int
    ): Boolean = item is CurrencyPickerItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder.create(parent)

    override fun onBindViewHolder(
        item: CurrencyPickerItem,
        viewHolder: ViewHolder,
        payloads: List<Any>
    ) {
        viewHolder.bind(item, onClickListener)
    }

    /**
     * Returning true lets RecyclerView reuse a holder even when its view still has transient
     * state, such as a running animation.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = true


    class ViewHolder(
        private val binding: CurrencyPickerListItemCurrencyBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {

            fun create(parent: ViewGroup): ViewHolder {
                val binding = CurrencyPickerListItemCurrencyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ViewHolder(binding)
            }
        }

        fun bind(
            item: CurrencyPickerItem,
            onClickListener: (CurrencyInfo) -> Unit
        ): ViewHolder {
            // The listener is set again on every bind and replaces the one from the holder's
            // previous item, so a recycled row reports its current item.
            binding.itemLayout.setOnClickListener {
                onItemClick(onClickListener, item, it)
            }
            binding.codeView.text = item.currencyInfo.displayName
            val displaySymbol = item.currencyInfo.displaySymbol
            // The symbol is shown only when it differs from the code: "USD" with "$" gives "USD
            // ($)", while "CHF" with "CHF" gives just "CHF".
            val isSame = item.currencyInfo.currencyCode == item.currencyInfo.displaySymbol
            binding.nameView.text = "${item.currencyInfo.currencyCode}${
                if (isSame) ""
                else " (${displaySymbol})"
            }"
            binding.iconView.setImageResource(item.flagResId)
            return this
        }

    }

}

private fun onItemClick(
    onClickListener: (CurrencyInfo) -> Unit,
    item: CurrencyPickerItem,
    it: View?
) {
    onClickListener.invoke(item.currencyInfo)
}
