/*
 * Starts the dashboard fragment's flow collectors in a caller-supplied scope. Three collectors run
 * in their own classes, and a fourth inline coroutine reacts to changes in the view model's
 * connection state. On each change it shows or hides the error container and, when going from
 * OFFLINE to ONLINE, reloads the WebView and resets the redirect counters. It keeps the last seen
 * state in the fragment's networkState, which the next change reads to detect that transition.
 */
package com.solsaria.features.b2bdashboard.ui.webcontainer

import android.view.View
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

class ObserverLauncher(
    private val fragment: DashboardWebContainerFragment,
) {

    /**
     * Launches the fragment's flow collectors in the given scope.
     */
    fun observe(scope: CoroutineScope) {

        // Each collector gets its own coroutine so they run side by side and are all cancelled
        // with the scope.
        scope.launch {
            ScreenStateFlowCollector(fragment).collectScreenState(this)
        }

        scope.launch {
            PendingUrlFlowCollector(fragment).collectPendingUrl(this)
        }

        scope.launch {
            UiEventFlowCollector(fragment).collectUiEvents(this)
        }

        scope.launch {
            // drop(1) skips the first value a state flow gives on subscription, so only later
            // changes reach this handler.
            fragment.viewModel.connectionState
                .drop(1)
                .collect { state ->
                    Logger.forOwner(this@launch).log("Network state changed: $state")
                    // binding needs a live view; without this check a change arriving after the
                    // view is gone would touch a dead binding.
                    if (fragment.isAdded && !fragment.isDetached && fragment.view != null) {
                        fragment.binding.errorContainer.visibility =
                            if (state == DashboardWebContainerViewModel.ConnectionState.OFFLINE)
                                View.VISIBLE
                            else View.GONE
                    }
                    // This reads the state from before this change, because networkState is only
                    // overwritten at the end of the handler.
                    val wasOffline =
                        fragment.networkState == DashboardWebContainerViewModel.ConnectionState.OFFLINE

                    if (state == DashboardWebContainerViewModel.ConnectionState.ONLINE && wasOffline) {
                        val currentUrl = fragment.binding.webView.url

                        // No reload happens when the WebView has no URL, when a file callback is
                        // still pending, or when the view is gone.
                        if (
                            !currentUrl.isNullOrBlank() &&
                            fragment.fileCallback == null &&
                            fragment.isAdded &&
                            !fragment.isDetached &&
                            fragment.view != null
                        ) {
                            Logger.forOwner(this@launch).log(
                                "Transition OFFLINE->ONLINE detected, reloading WebView to recover"
                            )
                            fragment.isLoading = true
                            fragment.binding.progressIndicator.visibility = View.VISIBLE
                            fragment.binding.webView.reload()

                            // The reload starts a fresh navigation, so the redirect count and time
                            // are cleared.
                            fragment.redirectCount = 0
                            fragment.lastRedirectTime = 0L
                        }
                    }

                    if (!fragment.navigationFlag) {
                        fragment.navigationFlag = true
                    }
                    // This stores the state so the next change can compare against it.
                    fragment.networkState = state
                }
        }
    }
}
