/*
 * Feeds the view model's uiEvents flow into a UiEventCollector bound to the caller's scope;
 * collect suspends while it runs.
 */
package com.solsaria.features.b2bdashboard.ui.webcontainer

import kotlinx.coroutines.CoroutineScope

internal class UiEventFlowCollector(private val fragment: DashboardWebContainerFragment) {
    suspend fun collectUiEvents(scope: CoroutineScope) {
        fragment.viewModel.uiEvents.collect(UiEventCollector(scope, fragment))
    }
}
