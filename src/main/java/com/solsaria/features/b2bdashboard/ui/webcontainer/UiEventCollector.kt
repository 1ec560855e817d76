/*
 * Routes one-off view model events to the fragment. URLs to open go to navigateTo, JWT payloads go
 * to injectJwt, and OtherEvent is dropped.
 */
package com.solsaria.features.b2bdashboard.ui.webcontainer

import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class UiEventCollector(
    private val scope: CoroutineScope,
    private val fragment: DashboardWebContainerFragment,
) : FlowCollector<DashboardWebContainerViewModel.UiEvent> {

    override suspend fun emit(value: DashboardWebContainerViewModel.UiEvent) {
        onUiEvent(value)
    }

    private suspend fun onUiEvent(event: DashboardWebContainerViewModel.UiEvent) {
        Logger.forScope(scope).log("ViewModel event received: $event")
        // Each event is logged before dispatch, so even an ignored OtherEvent leaves a log line.
        when (event) {
            is DashboardWebContainerViewModel.UiEvent.OpenUrl -> fragment.navigateTo(url = event.url)
            is DashboardWebContainerViewModel.UiEvent.JwtResponse -> fragment.injectJwt(jwt = event.payload)
            is DashboardWebContainerViewModel.UiEvent.OtherEvent -> Unit
        }
    }
}
