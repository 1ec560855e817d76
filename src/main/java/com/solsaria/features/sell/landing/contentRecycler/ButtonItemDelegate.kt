/*
 * Renders ButtonItem rows by setting each button's label and wiring its click to a single callback
 * given at construction. The callback takes no arguments, so every button bound by one delegate
 * instance triggers the same action whatever its label.
 */
package com.solsaria.features.sell.landing.contentRecycler

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import listitem.ListItem

import com.solsaria.databinding.ItemSellLandingButtonBinding
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate

class ButtonItemDelegate(private val clickListener: () -> Unit) : ListItemAdapterDelegate<ButtonItem, ButtonItemDelegate.ViewHolder>()
{
    override fun isForViewType(data: ListItem, items: MutableList<ListItem>, position: Int) = data is ButtonItem

    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder.create(parent)

    override fun onBindViewHolder(data: ButtonItem, holder: ViewHolder, payloads: MutableList<Any>) { holder.bind(data, clickListener) }

    /**
     * Returning true lets RecyclerView reuse the holder even when its views report transient
     * state.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = true



    class ViewHolder(private val binding: ItemSellLandingButtonBinding) : RecyclerView.ViewHolder(binding.root)
    {
        fun bind(data: ButtonItem, clickListener: () -> Unit): ViewHolder
        {
            binding.button.text = data.title

            // The listener is replaced on every bind, so a reused holder never keeps an earlier
            // callback.
            binding.button.setOnClickListener { clickListener() }

            return this
        }

        companion object
        {
            fun create(parent: ViewGroup): ViewHolder
            {
                val binding = ItemSellLandingButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                return ViewHolder(binding)
            }
        }
    }
}
