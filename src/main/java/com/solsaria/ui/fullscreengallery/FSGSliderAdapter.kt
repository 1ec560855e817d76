/*
 * Feeds a ViewPager pages where the first mediaUrls.size positions are video pages in a web view
 * and the rest are images from urls. Views removed by destroyItem are reset and queued;
 * instantiateItem takes the head of that queue and reuses it only if its type matches the page,
 * otherwise that view is dropped and a new one is built. Video pages embed the player URL in an
 * iframe and forward their arrow buttons to onScrollClick. Image pages get a fresh progress
 * indicator and a sized URL, then start loading after a short delay.
 */
package com.solsaria.ui.fullscreengallery

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.viewpager.widget.PagerAdapter
import com.github.piasy.biv.view.BigImageView
import com.solsaria.R
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.system.ResourceManager
import com.solsaria.utilities.coil.FilesApiUrl
import com.solsaria.utilities.ui.InteractableScrollableWebView
import androidx.appcompat.content.res.AppCompatResources
import app.extensions.NotificationUtil
import app.image.ImageCategory
import java.util.LinkedList
import logging.Logger

class FSGSliderAdapter(
    private val context: Context,
    private var urls: List<String>,
    private val resMan: ResourceManager,
    private val uiLocalizer: UiLocalizer,
    private var mediaUrls: List<String>,
    private val onScrollClick: (Boolean) -> Unit
) : PagerAdapter() {

    companion object {
        private const val MAX_IMAGE_WIDTH = 1920
        private const val MAX_IMAGE_HEIGHT = 1280
    }

    /**
     * Holds views from destroyItem for reuse; it mixes web views and image views, and poll always
     * takes the oldest.
     */
    private val recycledViews = LinkedList<Any>()

    override fun getCount(): Int {
        // Example: 2 media URLs and 3 image URLs give 5 pages, positions 0-1 video and 2-4 images.
        return urls.size + mediaUrls.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return if (position < mediaUrls.size + urls.size) {
            if (position < mediaUrls.size) {
                val web = recycledViews.poll() as? InteractableScrollableWebView ?: createWebView()
                loadWebPage(web, position)
                // корректно выставляем видимость стрелок при создании
                val total = urls.size + mediaUrls.size
                // With 2 videos and 3 images, page 0 hides only the left arrow and page 1 shows
                // both; the right arrow hides only when a video is the last page, that is when
                // urls is empty.
                web.setLeftButtonVisible(position != 0)
                web.setRightButtonVisible(position < total - 1)
                container.addView(web, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return web
            } else {
                val view = recycledViews.poll() as? BigImageView ?: createImageView()
                // Image indexes are shifted: page 3 with 2 media URLs loads urls[1].
                loadImage(view, position - mediaUrls.size)
                container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return view
            }
        } else {
            // Reached only for a position at or beyond getCount; error throws
            // IllegalStateException.
            error("Invalid position")
        }
    }

    /**
     * Stops an image load or blanks the web page so a recycled view does not keep loading or
     * playing, then detaches the view and queues it.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        when (`object`) {
            is BigImageView -> `object`.cancel()
            is InteractableScrollableWebView -> `object`.loadUrl("about:blank")
        }
        container.removeView(`object` as View)
        recycledViews.offer(`object`)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Items are the page views themselves, so comparing them directly is enough.
        return view == `object`
    }

    private fun createImageView(): BigImageView {
        val bigImageView = BigImageViewEx(context).apply {
            setInitScaleType(2)
            setBackgroundResource(R.color.fsg_background)
            setFailureImage(AppCompatResources.getDrawable(context, R.drawable.ic_no_image_gray))
            setOptimizeDisplay(true)
            
            // Устанавливаем кастомный loading view
            val loadingView = LayoutInflater.from(context).inflate(R.layout.layout_image_loading, null, false)
            startLoadingView = loadingView
        }
        Logger.tag(this).log("FSGSliderAdapter Created new BigImageViewEx instance with loading view")
        return bigImageView
    }

    private fun loadImage(bigImageView: BigImageView, position: Int) {
        val url = urls[position]
        Logger.tag(this).log("FSGSliderAdapter Loading image at position $position: $url")
        
        // Cancels any load left over from the view's previous page before it is reconfigured.
        bigImageView.cancel()
        (bigImageView as? BigImageViewEx)?.let { ex ->
            val loadingView = ex.startLoadingView
            // Android throws if a view that already has a parent is added again, so the loading
            // view is first detached from any old parent.
            loadingView?.let { view ->
                (view.parent as? ViewGroup)?.removeView(view)
            }
        }
        
        // Настройка progress indicator напрямую в адаптере
        bigImageView.setProgressIndicator(
            FSGProgressIndicator(
                onStartStringText = resMan.getString(R.string.fsg_load_image_text),
                onFinishText = "",
                progressToString = { progress -> 
                    val formatted = uiLocalizer.formatPercent(progress)
                    Logger.tag(this).log("FSGSliderAdapter progress: $progress%, text: $formatted")
                    formatted
                }
            )
        )
        
        // Применяем обработку URL напрямую в адаптере
        val finalUrl = FilesApiUrl(
            url = url,
            category = ImageCategory.FSG,
        ).buildUrl(
            MAX_IMAGE_WIDTH,
            MAX_IMAGE_HEIGHT
        )
        Logger.tag(this).log("FSGSliderAdapter Processed URL for FSG: $finalUrl")
        
        // Загружаем изображение с отложенной обработкой
        bigImageView.postDelayed({
            // After the 50 ms delay the view may already have been removed by destroyItem; a null
            // parent means it is off screen, so the load is skipped.
            if (bigImageView.parent != null) {
                Logger.tag(this).log("FSGSliderAdapter starting delayed image load for position $position")
                bigImageView.showImage(Uri.parse(finalUrl))
            } else {
                Logger.tag(this).log("FSGSliderAdapter skipping delayed image load - view no longer attached")
            }
        }, 50L)
    }

    private fun loadWebPage(webView: InteractableScrollableWebView, position: Int) {
        val url = mediaUrls[position]
        // Если youtube url — конвертируем в embed
        var embedUrl = url
        // A URL containing "youtu" is rewritten to an embed URL only when an id is extracted;
        // otherwise it is used as is.
        if (embedUrl.contains("youtu")) {
            if (NotificationUtil.extractYoutubeId(embedUrl) != null) {
                embedUrl = "https://www.youtube.com/embed/${NotificationUtil.extractYoutubeId(embedUrl)}?autoplay=0&mute=0&controls=1&origin=https://www.app.example&playsinline=1&showinfo=0&rel=0&iv_load_policy=3&modestbranding=1&enablejsapi=1"
            }
        }
        // Vimeo URLs are replaced by the player URL only when getVimeoPlayerUrl returns non-null.
        if (embedUrl.contains("vimeo.com")) {
            NotificationUtil.getVimeoPlayerUrl(embedUrl)?.let { embedUrl = it }
        }

        // Полностью заменяем html внутри webview на iframe с параметрами плеера
        webView.loadData(
            """
            <html>
                <body style="margin:0;padding:0;">
                    <iframe frameborder="0" allowfullscreen 
                            allow="accelerometer; autoplay; clipboard-write; encrypted-media; gyroscope; picture-in-picture; web-share"
                            referrerpolicy="strict-origin-when-cross-origin"
                            title="Video Player"
                            width="100%" height="100%" 
                            src="${TextUtils.htmlEncode(embedUrl)}">
                    </iframe>
                </body>
            </html>
        """,
            "text/html",
            "UTF-8"
        )

        // Устанавливаем обработчики для кнопок прокрутки
        webView.setOnLeftButtonClick { onScrollClick(false) }
        webView.setOnRightButtonClick { onScrollClick(true) }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun createWebView(): InteractableScrollableWebView {
        // A plain WebViewClient keeps link navigation inside the web view, and JavaScript is
        // enabled for the embedded iframe content.
        return InteractableScrollableWebView(context).apply {
            webView.webViewClient = WebViewClient()
            webView.webChromeClient = WebChromeClient()
            webView.settings.javaScriptEnabled = true
        }
    }

}
