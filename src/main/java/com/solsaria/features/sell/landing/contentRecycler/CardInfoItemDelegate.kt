/*
 * Renders CardInfoItem rows and shows the heading and the coloured info card independently. A
 * blank title hides the heading. A blank logo hides the whole card, so its texts and colours are
 * then neither shown nor parsed.
 */
package com.solsaria.features.sell.landing.contentRecycler

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import listitem.ListItem

import com.solsaria.databinding.ItemSellLandingCardBinding
import com.solsaria.utilities.coil.loadListingImage
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate

import app.errorlog.setVisible

class CardInfoItemDelegate : ListItemAdapterDelegate<CardInfoItem, CardInfoItemDelegate.ViewHolder>()
{
    override fun isForViewType(data: ListItem, items: MutableList<ListItem>, position: Int) = data is CardInfoItem

    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder.create(parent)

    override fun onBindViewHolder(data: CardInfoItem, holder: ViewHolder, payloads: MutableList<Any>) { holder.bind(data) }

    /**
     * Returning true allows the holder to be reused despite any transient view state.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = true



    class ViewHolder(private val binding: ItemSellLandingCardBinding) : RecyclerView.ViewHolder(binding.root)
    {
        fun bind(data: CardInfoItem): ViewHolder
        {
            // isNotBlank treats whitespace-only text as empty, so a title of three spaces hides
            // the heading.
            if (data.title.isNotBlank()) {
                binding.title.text = data.title
                binding.title.setVisible(true)
            } else {
                binding.title.setVisible(false)
            }

            // The card is only filled in when a logo is given
            if (data.logo.isNotBlank()) {
                binding.infoCard.setVisible(true)

                binding.logo.loadListingImage(data.logo)

                binding.textSecond.text = data.cardTitle
                binding.textFirst.text = data.cardText

                // Color.parseColor throws IllegalArgumentException for strings it cannot read, so
                // both colour fields must be valid whenever a logo is set.
                binding.infoCard.setCardBackgroundColor(ColorStateList.valueOf(Color.parseColor(data.cardBgColor)))

                val textColor = Color.parseColor(data.textColor)
                binding.textSecond.setTextColor(textColor)
                binding.textFirst.setTextColor(textColor)
            } else {
                // Hiding the card leaves the texts, colours and logo from a previous bind in
                // place, only invisible.
                binding.infoCard.setVisible(false)
            }

            return this
        }

        companion object
        {
            fun create(parent: ViewGroup): ViewHolder
            {
                val binding = ItemSellLandingCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                return ViewHolder(binding)
            }
        }
    }
}
