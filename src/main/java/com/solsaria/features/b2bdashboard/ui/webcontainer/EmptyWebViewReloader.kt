/*
 * Waits briefly, then reads the WebView's load progress, content height, URL and title, and calls
 * reload only when every reading points to a finished page with nothing drawn and no title.
 */
package com.solsaria.features.b2bdashboard.ui.webcontainer

import logging.Logger
import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class EmptyWebViewReloader(private val webView: WebView) {
    // Reloads the page when it finished loading but rendered nothing (ignoring about: pages).
    suspend fun reloadIfEmpty(scope: CoroutineScope) {
        delay(300L)
        val currentUrl = webView.url
        // Every check must hold for the page to count as empty; for example, progress 90 or any
        // positive content height returns at once without a reload.
        if (webView.progress != 100 || webView.contentHeight != 0 || currentUrl == null) return
        if (currentUrl.startsWith("about:")) return
        val title = webView.title
        if (title == null || title.isEmpty()) {
            Logger.forScope(scope).log("WebView appears empty (progress: ${webView.progress}, contentHeight: ${webView.contentHeight}, url: ${webView.url}), reloading")
            webView.reload()
        }
    }
}
