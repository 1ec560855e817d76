/*
 * Plain RecyclerView adapter that shows one image per URL. setUrls swaps the whole list and
 * triggers a full redraw, and each bind loads the URL at its position into the holder's image
 * view.
 */
package com.solsaria.features.sell.landing.contentRecycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.solsaria.R
import com.solsaria.utilities.coil.clearImage
import com.solsaria.utilities.coil.loadListingImage

class AvatarsAdapter : RecyclerView.Adapter<AvatarsAdapter.ViewHolder>()
{
    private var urls = emptyList<String>()

    fun setUrls(urls: List<String>)
    {
        this.urls = urls
        notifyDataSetChanged()
    }

    override fun getItemCount() = urls.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_sell_landing_about_avatar, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int)
    {
        // The view is cleared first so that a reused holder drops its previous image before the
        // new URL is loaded.
        holder.avatarView.clearImage()
        holder.avatarView.loadListingImage(urls[position])
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
    {
        val avatarView: ImageView = view.findViewById(R.id.avatar_view)
    }
}
