/*
 * Pages a ViewPager through media embeds followed by still images: pages 0 until mediaUrls.size
 * are web views, and the rest are images offset by that count. instantiateItem picks the holder
 * kind by position, reuses a pooled holder or builds one, binds it and attaches its view.
 * destroyItem unloads and detaches the view, clears the holder's key and returns the holder to the
 * pool. After updateUrls, getItemPosition looks up each holder's stored url or mediaUrl, so a page
 * whose item survives the change keeps its holder.
 */
package com.solsaria.ui.details.images

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.extensions.NotificationUtil
import com.solsaria.R
import com.solsaria.utilities.coil.clearImage
import com.solsaria.utilities.coil.loadListingPreview
import com.solsaria.utilities.ui.InteractableScrollableWebView
import java.util.LinkedList

class ImageSliderAdapter(
    private val context: Context,
    private var urls: List<String>,
    private var mediaUrls: List<String>,
    private val onClickListener: (Int) -> Unit,
    private val onScrollClick: (Boolean) -> Unit
) : PagerAdapter() {

    /**
     * The holder is what instantiateItem returns as the page key, so isViewFromObject and
     * getItemPosition match on its view and stored URL.
     */
    sealed class ViewHolder {
        class ImageViewHolder(
            val imageView: ImageView,
            var url: String? = null
        ) : ViewHolder()

        class WebViewHolder(
            val webView: InteractableScrollableWebView,
            var mediaUrl: String? = null
        ) : ViewHolder()
    }

    /**
     * Pool of detached holders of both kinds, filled by destroyItem and drained by
     * instantiateItem.
     */
    private val recycledViews = LinkedList<ViewHolder>()

    override fun getCount(): Int {
        return mediaUrls.size + urls.size
    }

    fun updateUrls(newUrls: List<String>, newMediaUrls: List<String>) {
        this.urls = newUrls
        this.mediaUrls = newMediaUrls
        // Makes the pager call getItemPosition for each live page to relocate or drop it.
        notifyDataSetChanged()
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return when (obj) {
            is ViewHolder.ImageViewHolder -> view == obj.imageView
            is ViewHolder.WebViewHolder -> view == obj.webView
            else -> false
        }
    }

    override fun getItemPosition(obj: Any): Int {
        when (obj) {
            is ViewHolder.ImageViewHolder -> {
                val index = obj.url?.let { urls.indexOf(it) } ?: -1
                // Images come after all media pages: with 2 media URLs, an image found at index 1
                // lands on page 3, and a URL no longer present gives POSITION_NONE, so that page
                // is destroyed.
                return if (index != -1) index + mediaUrls.size else POSITION_NONE
            }

            is ViewHolder.WebViewHolder -> {
                val index = obj.mediaUrl?.let { mediaUrls.indexOf(it) } ?: -1
                return if (index != -1) index else POSITION_NONE
            }
        }
        return POSITION_NONE
    }

    private fun bindImage(holder: ViewHolder.ImageViewHolder, position: Int) {
        val url = urls[position]
        holder.imageView.loadListingPreview(url)
        holder.url = url
        // The click reports the overall page index, not the index within urls.
        holder.imageView.setOnClickListener { onClickListener(position + mediaUrls.size) }
    }

    private fun bindWebView(holder: ViewHolder.WebViewHolder, position: Int) {
        var url = mediaUrls[position]

        // For video links, the URL is swapped for an embeddable player URL when an id or player
        // URL can be extracted; otherwise the URL is used as is.
        if (url.contains("youtu")) {
            NotificationUtil.extractYoutubeId(url)?.let {
                val youtubeEmbedUrl = "https://www.youtube.com/embed/$it?autoplay=0&mute=0&controls=1" +
                        "&origin=https://www.homes.example&playsinline=1&showinfo=0&rel=0&iv_load_policy=3" +
                        "&modestbranding=1&enablejsapi=1"
                url = youtubeEmbedUrl
            }
        }

        if (url.contains("vimeo.com")) {
            NotificationUtil.getVimeoPlayerUrl(url)?.let {
                url = it
            }
        }

        // The URL is HTML-encoded before it goes into the src attribute, so quotes or ampersands
        // in it do not break the markup.
        val html = """
        <html>
            <body style="margin:0;padding:0;">
                <iframe frameborder="0" allowfullscreen 
                        allow="accelerometer; autoplay; clipboard-write; encrypted-media; gyroscope; picture-in-picture; web-share"
                        referrerpolicy="strict-origin-when-cross-origin"
                        width="100%" height="100%" 
                        src="${TextUtils.htmlEncode(url)}">
                </iframe>
            </body>
        </html>
    """

        holder.webView.loadData(html, "text/html", "UTF-8")

        // Stores the URL before it was rewritten, so getItemPosition can find it in mediaUrls.
        holder.mediaUrl = mediaUrls[position]

        holder.webView.setOnClickListener { onClickListener(position) }

        holder.webView.setOnLeftButtonClick {
            onScrollClick(false)
        }

        holder.webView.setOnRightButtonClick {
            onScrollClick(true)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun createWebHolder(container: ViewGroup): ViewHolder.WebViewHolder {
        val webView = InteractableScrollableWebView(context)
        webView.webView.webViewClient = WebViewClient()
        webView.webView.webChromeClient = WebChromeClient()
        webView.webView.settings.javaScriptEnabled = true
        return ViewHolder.WebViewHolder(webView)
    }

    private fun createImageHolder(container: ViewGroup): ViewHolder.ImageViewHolder {
        return ViewHolder.ImageViewHolder(
            ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                setBackgroundResource(R.color.blueText)
            }
        )
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val total = mediaUrls.size + urls.size

        return when {
            position < mediaUrls.size -> {
                // A polled holder of the other kind fails the cast and is not reused; a fresh
                // holder is created instead.
                val holder = recycledViews.poll() as? ViewHolder.WebViewHolder
                    ?: createWebHolder(container)
                bindWebView(holder, position)

                // Arrows hide only at the ends of the whole pager: with 2 media URLs and 3 images,
                // page 0 hides the left arrow, and no media page hides the right one, since total
                // - 1 is 4.
                holder.webView.setLeftButtonVisible(position != 0)
                holder.webView.setRightButtonVisible(position < (total - 1))

                container.addView(holder.webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                holder
            }

            position < total -> {
                val holder = recycledViews.poll() as? ViewHolder.ImageViewHolder
                    ?: createImageHolder(container)
                // Image holders are bound with the index inside urls, found by subtracting the
                // media count.
                bindImage(holder, position - mediaUrls.size)
                container.addView(holder.imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                holder
            }

            else -> throw IllegalStateException("Invalid position")
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        when (obj) {
            is ViewHolder.ImageViewHolder -> {
                obj.imageView.clearImage()
                container.removeView(obj.imageView)
                // Clearing the image and the key before pooling means a reused holder shows
                // nothing stale until it is bound again.
                obj.url = null
                recycledViews.offer(obj)
            }

            is ViewHolder.WebViewHolder -> {
                // Loading a blank page unloads the embedded player before the view is pooled.
                obj.webView.loadUrl("about:blank")
                container.removeView(obj.webView)
                obj.mediaUrl = null
                recycledViews.offer(obj)
            }
        }
    }


}
