/*
 * Renders AboutInfoItem rows in a delegate-based list adapter and claims any item of that type.
 * Each holder is inflated once with a nested list that gets its own AvatarsAdapter and flexbox
 * layout. Binding then sets the two texts and hands the avatar URLs to that nested adapter.
 */
package com.solsaria.features.sell.landing.contentRecycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import listitem.ListItem

import com.google.android.flexbox.FlexboxLayoutManager
import com.solsaria.databinding.ItemSellLandingAboutBinding
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate

class AboutInfoItemDelegate : ListItemAdapterDelegate<AboutInfoItem, AboutInfoItemDelegate.ViewHolder>()
{
    override fun isForViewType(data: ListItem, items: MutableList<ListItem>, position: Int) = data is AboutInfoItem

    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder.create(parent)

    override fun onBindViewHolder(data: AboutInfoItem, holder: ViewHolder, payloads: MutableList<Any>) { holder.bind(data) }

    /**
     * Returning true lets RecyclerView reuse the holder even if its views still report transient
     * state.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = true



    class ViewHolder(private val binding: ItemSellLandingAboutBinding) : RecyclerView.ViewHolder(binding.root)
    {
        fun bind(data: AboutInfoItem): ViewHolder
        {
            // The title goes to textSecond and the subtitle to textFirst, so the fields are
            // crossed relative to the binding's names.
            binding.textSecond.text = data.title
            binding.textFirst.text = data.subtitle

            // The cast holds because create installs an AvatarsAdapter on every holder before it
            // can be bound.
            with(binding.list.adapter as AvatarsAdapter) { setUrls(data.avatars) }

            return this
        }

        companion object
        {
            fun create(parent: ViewGroup): ViewHolder
            {
                val binding = ItemSellLandingAboutBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                binding.configureAvatarList(parent.context)

                return ViewHolder(binding)
            }

            private fun ItemSellLandingAboutBinding.configureAvatarList(context: Context)
            {
                list.adapter = AvatarsAdapter()

                list.layoutManager = FlexboxLayoutManager(context).apply {
                    justifyContent = 2
                    alignItems = 2
                    flexDirection = 0
                    flexWrap = 1
                }

                list.setHasFixedSize(false)
            }
        }
    }
}
