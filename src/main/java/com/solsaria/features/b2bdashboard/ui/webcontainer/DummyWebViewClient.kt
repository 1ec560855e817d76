/*
 * A single-use WebViewClient: once a page's content becomes visible, it hands that URL to the
 * fragment to open as a deep link and then destroys its own WebView.
 */
package com.solsaria.features.b2bdashboard.ui.webcontainer

import logging.Logger
import android.webkit.WebView
import android.webkit.WebViewClient

class DummyWebViewClient(
    private val fragment: DashboardWebContainerFragment,
) : WebViewClient() {

    override fun onPageCommitVisible(view: WebView, url: String?) {
        Logger.forOwner(this).log("Dummy WebView captured URL: $url")

        url?.let {
            // Both branches open the URL the same way; the download check only adds a log line.
            if (fragment.isDownloadLink(it)) {
                Logger.forOwner(this).log("Detected likely download link via dummy WebView, handling externally: $it")
                fragment.openDeepLink(it)
            } else {
                fragment.openDeepLink(it)
            }
        }

        // Runs even when the URL is null, so the view never serves more than one page commit.
        view.destroy() // cleanup
    }
}
