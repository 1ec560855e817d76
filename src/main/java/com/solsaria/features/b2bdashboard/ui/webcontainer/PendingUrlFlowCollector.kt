/*
 * Feeds the view model's pending URL flow into a new PendingUrlCollector bound to the caller's
 * scope.
 */
package com.solsaria.features.b2bdashboard.ui.webcontainer

import kotlinx.coroutines.CoroutineScope

internal class PendingUrlFlowCollector(private val fragment: DashboardWebContainerFragment) {
    suspend fun collectPendingUrl(scope: CoroutineScope) {
        fragment.viewModel.pendingUrl.collect(PendingUrlCollector(scope, fragment))
    }
}
