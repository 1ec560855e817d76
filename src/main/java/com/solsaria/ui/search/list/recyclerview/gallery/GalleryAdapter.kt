/*
 * Shows a list of image URLs as rounded images, each reporting its position to a click callback.
 * setData swaps the URL list and the callback together and redraws every row. Until setData is
 * called, the list is empty and the callback does nothing.
 */
package com.solsaria.ui.search.list.recyclerview.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.solsaria.R
import com.solsaria.utilities.coil.clearImage
import com.solsaria.utilities.coil.loadRoundedImage

class GalleryAdapter : RecyclerView.Adapter<GalleryAdapter.ViewHolder>() {

    var urls: List<String> = emptyList()
        private set
    private var clickListener: (position: Int) -> Unit = {}

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_gallery_image, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The view is cleared before loading, since a holder can be reused for a different URL.
        viewHolder.imageView.clearImage()
        viewHolder.imageView.loadRoundedImage(urls[position])
        // The lambda captures the position at bind time, which stays correct because every data
        // change goes through setData's full refresh.
        viewHolder.imageView.setOnClickListener { clickListener.invoke(position) }
    }

    override fun getItemCount(): Int = urls.size

    fun setData(urls: List<String>, clickListener: (position: Int) -> Unit) {
        this.urls = urls
        this.clickListener = clickListener
        // A full refresh with no diffing rebinds every visible image.
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = itemView.findViewById(R.id.image)
    }
}
