/*
 * Builds a suspend block that opens an auth URL through SafeBrowserLauncher with the activity's
 * authLauncher and logs which fallback target the launcher reports; if that call throws, it
 * retries with the activity's own openUrl.
 */
package com.solsaria.ui

import com.solsaria.utilities.customtabs.SafeBrowserLauncher
import kotlinx.coroutines.CoroutineScope
import logging.Logger

internal fun AuthBrowserLaunch(url: String, activity: AppActivity): suspend CoroutineScope.() -> Unit = {
    Logger.forScope(this).info("Launching auth URL with SafeBrowserLauncher: $url")

    try {
        SafeBrowserLauncher.openUrl(
            activity,
            url,
            activity.authLauncher
        ) { fallback ->
            when (fallback) {
                SafeBrowserLauncher.LaunchTarget.CUSTOM_TAB ->
                    Logger.forScope(this).info("Auth Tab not supported, using Custom Tab fallback")
                SafeBrowserLauncher.LaunchTarget.EXTERNAL_BROWSER ->
                    Logger.forScope(this).info("Custom Tab not supported, using external browser fallback")
            }
        }
    } catch (e: Exception) {
        Logger.forScope(this).error("Failed to launch auth URL: ${e.message}")
        // Exceptions from both attempts are logged and not rethrown, so a failed launch just
        // leaves the auth page unopened.
        try {
            activity.openUrl(activity, url)
        } catch (e2: Exception) {
            Logger.forScope(this).error("All browser launch methods failed: ${e2.message}")
        }
    }
}
