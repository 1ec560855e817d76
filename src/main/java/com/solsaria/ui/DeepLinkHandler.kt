/*
 * Routes a dashboard deep link by login state and logs the raw link through the caller's
 * coroutine-scope logger in both branches. Logged-out users have the link passed to
 * loginAndOpenDashboard instead.
 */
package com.solsaria.ui

import auth.AuthMode
import kotlinx.coroutines.CoroutineScope
import logging.Logger

class DeepLinkHandler(private val activity: AppActivity, private val deepLink: String) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Logged-in users get the dashboard URL once the app is in B2B mode.
        if (activity.presenter.isUserLoggedIn()) {
            Logger.of(scope).log("Dashboard deep link detected, user logged in: $deepLink")
            // The open call sits inside a lambda, so handleDeepLinkWithModeCheck decides whether
            // and when it runs.
            activity.presenter.handleDeepLinkWithModeCheck(AuthMode.B2B) {
                activity.presenter.openDashboardUrl(deepLink)
            }
        } else {
            Logger.of(scope).log("Dashboard deep link detected, user NOT logged in, prompting login: $deepLink")
            activity.presenter.loginAndOpenDashboard(deepLink)
        }
    }
}
