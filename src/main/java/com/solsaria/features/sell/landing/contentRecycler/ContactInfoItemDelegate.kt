/*
 * Renders ContactInfoItem rows in a RecyclerView. The delegate claims any ContactInfoItem,
 * inflates the row in onCreateViewHolder, and on every bind passes the constructor's
 * pressCallListener into ViewHolder.bind. Bind writes title, subtitle and phone into the row and
 * wires the button, whose click hands the phone number to pressCallListener with all whitespace
 * removed.
 */
package com.solsaria.features.sell.landing.contentRecycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listitem.ListItem
import com.solsaria.databinding.ItemSellLandingContactBinding
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate

class ContactInfoItemDelegate(
    private val pressCallListener: (phone: String) -> Unit
) : ListItemAdapterDelegate<ContactInfoItem, ContactInfoItemDelegate.ViewHolder>() {


    override fun isForViewType(item: ListItem, list: List<ListItem>, position: Int): Boolean = item is ContactInfoItem

    /**
     * Returning true asks RecyclerView to recycle this holder even when its views report transient
     * state.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = true

    override fun onBindViewHolder(
        item: ContactInfoItem,
        viewHolder: ViewHolder,
        payloads: List<Any>
    ) {
        // Payloads are ignored, so every bind rewrites all texts and the click listener.
        viewHolder.bind(item, pressCallListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder.create(parent)
    }

    companion object

    class ViewHolder(private val binding: ItemSellLandingContactBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: ContactInfoItem,
            pressCallListener: (phone: String) -> Unit
        ) : ViewHolder {

            binding.textTwo.text = item.title
            binding.textOne.text = item.subtitle
            binding.button.text = item.phone

            // The listener is replaced on every bind, so a recycled holder calls back with the
            // item it currently shows, not one it showed earlier.
            binding.button.setOnClickListener { view -> onCallPressed(pressCallListener, item, view) }
            return this


        }


        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                return ViewHolder(ItemSellLandingContactBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            private fun onCallPressed(
                pressCallListener: (phone: String) -> Unit,
                item: ContactInfoItem,
                view: View?
            ) {

                // Only the callback gets the stripped number; for example "012 345 678" shown on
                // the button is passed on as "012345678".
                pressCallListener(item.phone.filter { !it.isWhitespace() })
            }
        }


    }
}
