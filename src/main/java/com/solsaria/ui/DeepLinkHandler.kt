package com.solsaria.ui

import auth.AuthMode
import kotlinx.coroutines.CoroutineScope
import logging.Logger

class DeepLinkHandler(private val activity: AppActivity, private val deepLink: String) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Logged-in users get the dashboard request only inside the B2B auth-result callback.
        if (activity.presenter.isUserLoggedIn2()) {
            Logger.of(scope).log("Dashboard deep link detected, user logged in: $deepLink")
            activity.presenter.onAuthResult(AuthMode.B2B) {
                activity.presenter.onDashboardRequest(deepLink)
            }
        } else {
            Logger.of(scope).log("Dashboard deep link detected, user NOT logged in, prompting login: $deepLink")
            // Users who are not logged in have the link handed over for the login prompt.
            activity.presenter.onDeepLinkDashboard(deepLink)
        }
    }
}
