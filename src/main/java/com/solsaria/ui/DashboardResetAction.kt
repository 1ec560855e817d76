/*
 * Suspending action that calls the presenter's onDashboardDeepLink, passing nothing.
 */
package com.solsaria.ui

class DashboardResetAction(private val activity: AppActivity) {
    suspend operator fun invoke() {
        activity.presenter.onDashboardDeepLink()
    }
}
