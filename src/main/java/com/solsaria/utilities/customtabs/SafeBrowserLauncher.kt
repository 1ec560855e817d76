package com.solsaria.utilities.customtabs

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.browser.auth.AuthTabIntent
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger

/**
 * Utility to safely launch browser experiences with version-aware fallbacks.
 *
 * Launch hierarchy:
 * 1. Auth Tab (if supported and not known-bad version)
 * 2. Custom Tab (if supported)
 * 3. External browser (last resort)
 */
class SafeBrowserLauncher {

    /**
     * Browser capabilities information.
     *
     * @property canUseAuthTab Whether the browser supports Auth Tabs
     * @property canUseEphemeral Whether the browser supports ephemeral browsing
     * @property browserVersion The browser version string
     * @property isKnownBadVersion Whether the browser is on the bad version blocklist
     */
    data class BrowserCapabilities(
            val canUseAuthTab: Boolean,
            val canUseEphemeral: Boolean,
            val browserVersion: String?,
            val isKnownBadVersion: Boolean
    )

    /**
     * Target type for browser launch.
     *
     * @property CUSTOM_TAB Launched in a Custom Tab
     * @property EXTERNAL_BROWSER Launched in the system's external browser
     */
    enum class LaunchTarget {
        CUSTOM_TAB,
        EXTERNAL_BROWSER
    }

    companion object {
        /**
         * Entries are matched as prefixes of the installed version name, so "139.0.7258.66" counts
         * as known bad, while "139.0.7259" does not.
         */
        private val knownBadVersions = listOf(
            "139.0.7258"
        )

        /**
         * Probes a browser to determine its capabilities.
         *
         * This method temporarily binds to the browser's CustomTabsService to check
         * for Auth Tab and Ephemeral browsing support.
         *
         * @param context The context to use for probing
         * @param browserPkg The package name of the browser to probe
         * @return BrowserCapabilities with detected capabilities
         */
        private suspend fun probeBrowser(
                context: Context,
                browserPkg: String
        ): BrowserCapabilities = withContext(Dispatchers.IO) {
            val pm = context.packageManager
            // If the package lookup fails, the probe returns no capabilities with a null version
            // and never attempts to bind.
            val pInfo = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // API 33 and up use the flags-object overload; older levels need the
                    // deprecated int overload.
                    pm.getPackageInfo(browserPkg, PackageManager.PackageInfoFlags.of(0))
                } else {
                    @Suppress("DEPRECATION") pm.getPackageInfo(browserPkg, 0)
                }
            } catch (e: Exception) {
                Logger.of(this).error("Failed to get package info for $browserPkg: ${e.message}")
                return@withContext BrowserCapabilities(
                        false,
                        false,
                        null,
                        false
                )
            }

            // A missing version name is treated as empty instead of failing the probe.
            val versionName = pInfo.versionName ?: ""
            val isOnAndroid10 = Build.VERSION.SDK_INT == Build.VERSION_CODES.Q

            // Check known bad versions
            val isKnownBad = knownBadVersions.any { versionName.startsWith(it) }

            // Known bad versions on Android 10 must not use Auth Tab
            if (isKnownBad && isOnAndroid10) {
                // Only on Android 10 does a known-bad version skip binding entirely; on other
                // levels it still binds, and its flags are masked when the result is built.
                Logger.of(this).warn("Detected problematic browser version $versionName on Android 10, disabling Auth Tab")
                return@withContext BrowserCapabilities(
                        false,
                        false,
                        versionName,
                        true
                )
            }

            // Try to bind briefly to probe for Auth Tab support
            var client: CustomTabsClient? = null
            // Completed exactly once, by whichever callback runs first; the disconnect handler
            // checks completion so it never overrides a real result.
            val capsDeferred = CompletableDeferred<BrowserCapabilities>()

            val connection = object : CustomTabsServiceConnection() {
                override fun onCustomTabsServiceConnected(name: ComponentName, cli: CustomTabsClient) {
                    // Warm up the browser
                    cli.warmup(0)
                    // Assigned before the session lookup below, which reads the client through
                    // this variable.
                    client = cli

                    // Check Auth Tab support using reflection for API compatibility
                    val canAuthTab = runCatching {
                        // Looked up reflectively; a missing method or a failed call yields false
                        // rather than an error.
                        val method = CustomTabsClient::class.java.getMethod("isAuthTabSupported")
                        method.invoke(cli) as Boolean
                    }.getOrDefault(false)

                    // Check Ephemeral support using reflection
                    val session = client?.newSession(null)
                    val canEphemeral = runCatching {
                        if (session != null) {
                            val method = CustomTabsSession::class.java.getMethod(
                                    "isEphemeralBrowsingSupported",
                                    Bundle::class.java
                            )
                            method.invoke(session, Bundle()) as Boolean
                        } else {
                            false
                        }
                    }.getOrDefault(false)

                    // A known-bad version forces both flags to false even when the browser reports
                    // support.
                    capsDeferred.complete(
                            BrowserCapabilities(
                                    canUseAuthTab = canAuthTab && !isKnownBad,
                                    canUseEphemeral = canEphemeral && !isKnownBad,
                                    browserVersion = versionName,
                                    isKnownBadVersion = isKnownBad
                            )
                    )
                }

                // A disconnect before a result lets the wait end at once with no capabilities
                // instead of running to the timeout.
                override fun onServiceDisconnected(name: ComponentName) {
                    if (!capsDeferred.isCompleted) {
                        capsDeferred.complete(
                                BrowserCapabilities(
                                        canUseAuthTab = false,
                                        canUseEphemeral = false,
                                        browserVersion = versionName,
                                        isKnownBadVersion = isKnownBad
                                )
                        )
                    }
                }
            }

            try {
                CustomTabsClient.bindCustomTabsService(
                        context,
                        browserPkg,
                        connection
                )
                // Waits at most 1500 ms; on timeout the result has no capabilities but keeps the
                // version and the known-bad flag.
                val caps = withTimeoutOrNull(1500) { capsDeferred.await() } ?: BrowserCapabilities(
                        false,
                        false,
                        versionName,
                        isKnownBad
                )

                // Clean up
                try {
                    // Unbinding runs after every wait, including a timeout; a failure here is only
                    // logged, so the result is still returned.
                    context.unbindService(connection)
                } catch (e: Exception) {
                    Logger.of(this).warn("Failed to unbind service: ${e.message}")
                }
                caps
            } catch (e: CancellationException) {
                try {
                    context.unbindService(connection)
                } catch (_: Exception) {
                }
                throw e
            } catch (e: Exception) {
                // A bind failure yields no capabilities but keeps the version information already
                // read.
                Logger.of(this).error("Failed to bind to CustomTabs service: ${e.message}")
                BrowserCapabilities(false, false, versionName, isKnownBad)
            }
        }

        /**
         * Parses the URL scheme safely.
         */
        private fun parseScheme(url: String): String {
            return try {
                // A URL without a scheme gives an empty string, and so does a parse exception.
                Uri.parse(url).scheme ?: ""
            } catch (_: Exception) {
                ""
            }
        }

        /**
         * Launches a URL in a Custom Tab.
         */
        private fun launchCustomTab(
                context: Context,
                uri: Uri,
                caps: BrowserCapabilities
        ) {
            try {
                Logger.of(this@Companion).info("Launching Custom Tab for URL: $uri")

                // Find a browser package that supports Custom Tabs
                val customTabsPackage = CustomTabsClient.getPackageName(
                        context,
                        emptyList()
                )
                // With no Custom Tabs provider, the URL goes straight to the external browser.
                if (customTabsPackage == null) {
                    launchExternalBrowser(context, uri)
                    return
                }

                val builder = CustomTabsIntent.Builder()

                // Enable common features
                builder.setShowTitle(true)
                builder.setUrlBarHidingEnabled(true)
                builder.setShareState(CustomTabsIntent.SHARE_STATE_ON)

                // Enable ephemeral if possible
                if (caps.canUseEphemeral) {
                    // Ephemeral mode is set reflectively; any Throwable is ignored, and the tab
                    // opens in normal mode.
                    try {
                        val method = CustomTabsIntent.Builder::class.java.getMethod(
                                "setEphemeralBrowsingEnabled",
                                Boolean::class.javaPrimitiveType
                        )
                        method.invoke(builder, true)
                    } catch (_: Throwable) {
                        // Not available in this library version; continue without it
                    }
                }

                val customTabsIntent = builder.build()

                // Set the package to ensure Custom Tab is used
                customTabsIntent.intent.setPackage(customTabsPackage)

                customTabsIntent.launchUrl(context, uri)
            } catch (e: Exception) {
                // Any failure while building or launching the tab falls back to the external
                // browser.
                Logger.of(this@Companion).error("Failed to launch Custom Tab: ${e.message}")
                launchExternalBrowser(context, uri)
            }
        }

        /**
         * Launches a URL in the external browser.
         */
        private fun launchExternalBrowser(context: Context, uri: Uri) {
            try {
                Logger.of(this@Companion).info("Falling back to external browser for URL: $uri")
                val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    // Assignment replaces all existing flags. NEW_TASK lets a non-Activity context
                    // start the browser.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            } catch (e: Exception) {
                // The failure is only logged; callers get no exception and no callback from this
                // method.
                Logger.of(this@Companion).error("Failed to launch external browser: ${e.message}")
            }
        }

        /**
         * Opens a URL using the best available browser experience.
         *
         * This method manages the complete lifecycle of browser launch including:
         * - Browser capability detection
         * - Auth Tab launching with proper activity result handling
         * - Custom Tab launching with fallback
         * - External browser as last resort
         *
         * @param activity The ComponentActivity to use for launching
         * @param url The URL to open
         * @param authTabLauncher Optional ActivityResultLauncher for Auth Tab
         * @param onFallbackUsed Callback when a fallback is used
         */
        suspend fun openUrl(
                activity: ComponentActivity,
                url: String,
                authTabLauncher: ActivityResultLauncher<Intent>?,
                onFallbackUsed: ((LaunchTarget) -> Unit)?
        ) {
            val uri = Uri.parse(url)
            parseScheme(url)

            // Find a browser that supports Custom Tabs
            val browserPkg = CustomTabsClient.getPackageName(
                    activity,
                    emptyList()
            )

            // Without a Custom Tabs provider, no probing happens and the external browser is
            // reported.
            if (browserPkg == null) {
                // No Custom Tabs browser found
                launchExternalBrowser(activity, uri)
                onFallbackUsed?.invoke(LaunchTarget.EXTERNAL_BROWSER)
                return
            }

            // Probe browser capabilities
            val caps = probeBrowser(activity, browserPkg)

            Logger.of(this@Companion).info("Browser capabilities: $caps")

            // Try Auth Tab first if supported and not known bad
            if (caps.canUseAuthTab) {
                try {
                    Logger.of(this@Companion).info("Using Auth Tab for authentication")

                    val authIntentBuilder = AuthTabIntent.Builder()

                    // Enable ephemeral if supported
                    if (caps.canUseEphemeral) {
                        authIntentBuilder.setEphemeralBrowsingEnabled(true)
                    }

                    val authIntent = authIntentBuilder.build()

                    // On this path the result arrives through the launcher's callback, and
                    // onFallbackUsed is not invoked.
                    if (authTabLauncher != null) {
                        // Launch with activity result launcher if provided
                        authIntent.intent.data = uri
                        authTabLauncher.launch(authIntent.intent)
                    } else {
                        // No launcher given, fall back to Custom Tab
                        launchCustomTab(
                                activity,
                                uri,
                                caps
                        )
                        // CUSTOM_TAB is reported even if launchCustomTab itself ended in the
                        // external browser.
                        onFallbackUsed?.invoke(LaunchTarget.CUSTOM_TAB)
                    }
                } catch (e: Exception) {
                    // Covers failures in the builder, the build, or the launcher; the URL then
                    // opens in a Custom Tab.
                    Logger.of(this@Companion).warn("Auth Tab launch failed: ${e.message}, falling back to Custom Tab")
                    launchCustomTab(activity, uri, caps)
                    onFallbackUsed?.invoke(LaunchTarget.CUSTOM_TAB)
                }
            } else {
                // Use Custom Tab
                launchCustomTab(
                        activity,
                        uri,
                        caps
                )
                // This also runs when the probe timed out or failed, since those results report no
                // Auth Tab support.
                onFallbackUsed?.invoke(LaunchTarget.CUSTOM_TAB)
            }
        }
    }
}
