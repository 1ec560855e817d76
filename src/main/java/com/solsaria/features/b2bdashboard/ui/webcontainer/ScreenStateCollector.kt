/*
 * Handles each screen state from the view model. When a reload is requested, it sets up the
 * WebView from scratch and resets redirect tracking. On every state, reload or not, it then
 * recomputes whether the progress indicator is shown.
 */
package com.solsaria.features.b2bdashboard.ui.webcontainer

import logging.Logger
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenStateCollector(
    private val scope: CoroutineScope,
    private val fragment: DashboardWebContainerFragment,
) : FlowCollector<DashboardWebContainerViewModel.DashboardContainerScreenState> {

    override suspend fun emit(value: DashboardWebContainerViewModel.DashboardContainerScreenState) {
        onScreenStateChanged(value)
    }

    private suspend fun onScreenStateChanged(screenState: DashboardWebContainerViewModel.DashboardContainerScreenState) {
        Logger.forScope(scope).log("ViewModel state changed - isContentNeedReload: ${screenState.isContentNeedReload}, isLoading: ${screenState.isLoading}, isBlobDownloading: ${screenState.isBlobDownloading}")
        if (screenState.isContentNeedReload) {
            Logger.forScope(scope).log("Content needs reload - clearing dashboardWebViewState to avoid stale state then setting up WebView")
            // This is cleared before runSetupWebView, so that call finds no earlier saved state.
            fragment.webViewState = null
            fragment.runSetupWebView(savedInstanceState = null)
            fragment.viewModel.resetScreenState()
            fragment.redirectCount = 0
            fragment.lastRedirectTime = 0L
        }
        // This is skipped when the fragment is not attached or has no view, because binding is
        // read below.
        if (fragment.isAdded && !fragment.isDetached && fragment.view != null) {
            // The indicator stays hidden while a file chooser callback is pending.
            val isLoadingVisible = screenState.isBlobDownloading || fragment.isLoading
            val shouldHide = !isLoadingVisible || fragment.fileCallback != null
            fragment.binding.progressIndicator.visibility = if (shouldHide) View.GONE else View.VISIBLE
        }
    }
}
