/*
 * Takes pending navigation URLs from a flow and loads each one into the fragment's WebView once
 * the WebView shows signs of use, then asks the view model to clear the pending value. Null values
 * are skipped, and a URL that arrives before the WebView is ready is not loaded or cleared here.
 */
package com.solsaria.features.b2bdashboard.ui.webcontainer

import logging.Logger
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class PendingUrlCollector(
    private val scope: CoroutineScope,
    private val fragment: DashboardWebContainerFragment,
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        onPendingUrl(value)
    }

    private suspend fun onPendingUrl(url: String?) {
        if (url == null) return
        Logger.forScope(scope).log("Observed pending navigation URL: $url")
        val webView = fragment.binding.webView
        // A URL that is already set, or any progress above zero, counts as ready.
        val isWebViewReady = webView.url != null || webView.progress > 0
        if (!isWebViewReady) {
            Logger.forScope(scope).log("WebView not yet initialized; pending URL will be loaded during setupWebView.")
            return
        }
        // Clear the pending URL a little later, once loading has started.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            delay(2000L)
            fragment.viewModel.clearPendingUrl()
        }
        Logger.forScope(scope).log("WebView ready, loading pending URL immediately: $url")
        webView.loadUrl(url)
    }
}
