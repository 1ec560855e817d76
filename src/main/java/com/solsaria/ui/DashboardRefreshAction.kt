/*
 * Suspending action that calls the presenter's onDashboardDeepLink with no arguments.
 */
package com.solsaria.ui

class DashboardRefreshAction(private val activity: AppActivity) {
    suspend operator fun invoke() {
        activity.presenter.onDashboardDeepLink()
    }
}
