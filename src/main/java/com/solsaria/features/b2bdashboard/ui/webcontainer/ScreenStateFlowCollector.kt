/*
 * Feeds the view model's screen state flow into a ScreenStateCollector bound to the caller's
 * scope; collect suspends while it runs.
 */
package com.solsaria.features.b2bdashboard.ui.webcontainer

import kotlinx.coroutines.CoroutineScope

internal class ScreenStateFlowCollector(private val fragment: DashboardWebContainerFragment) {
    suspend fun collectScreenState(scope: CoroutineScope) {
        fragment.viewModel.screenState.collect(ScreenStateCollector(scope, fragment))
    }
}
