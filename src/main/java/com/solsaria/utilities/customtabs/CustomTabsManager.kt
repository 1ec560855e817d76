/*
 * Holds process-wide state for one Custom Tabs browser connection. bindCustomTabsService picks a
 * provider package and binds a CustomTabsConnection, whose callbacks fill or clear the shared
 * client and session fields. relaunchApp brings the app's own launch activity back to the front,
 * adds flags to any still-reachable pending intent, and then resets the pending fields.
 */
package com.solsaria.utilities.customtabs

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import java.lang.ref.WeakReference

object CustomTabsManager {
    private var client: CustomTabsClient? = null
    private var session: CustomTabsSession? = null
    private var connection: CustomTabsServiceConnection? = null
    private var packageName: String? = null
    /**
     * Held weakly so the intent can still be garbage collected, which means get() may return null
     * at any time.
     */
    private var pendingIntent: WeakReference<Intent>? = null
    private var pendingFlags = 0

    fun bindCustomTabsService(context: Context) {
        // A null package list lets the library choose a Custom Tabs provider. The result is stored
        // even when it is null, and a null result skips binding.
        packageName = CustomTabsClient.getPackageName(context, null)
        val pkg = packageName ?: return
        connection = CustomTabsConnection()
        connection?.let {
            CustomTabsClient.bindCustomTabsService(
                context,
                pkg,
                it
            )
        }
    }

    fun relaunchApp(context: Context) {
        // Any exception, such as one from startActivity, is swallowed, and it skips the reset of
        // the pending fields below.
        try {
            pendingIntent?.get()?.addFlags(
                 Intent.FLAG_ACTIVITY_CLEAR_TOP or
                     Intent.FLAG_ACTIVITY_SINGLE_TOP or
                     Intent.FLAG_ACTIVITY_NO_HISTORY
            )
            // If the app has no launch activity this is null, so nothing starts, but the pending
            // fields are still cleared.
            context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
                 addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                 // NEW_TASK is required when the context passed in is not an Activity.
                 addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                 addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                context.startActivity(this)
            }
            pendingIntent = null
            pendingFlags = 0
        } catch (_: Exception) {
        }
    }

    class CustomTabsConnection : CustomTabsServiceConnection() {
        override fun onCustomTabsServiceConnected(name: ComponentName, c: CustomTabsClient) {
            c.warmup(0L)
            client = c
            // A null callback means session navigation events are not observed.
            session = client?.newSession(null)
            pendingFlags = 0
        }

        /**
         * Only client and session are cleared; connection and packageName keep their last values.
         */
        override fun onServiceDisconnected(name: ComponentName) {
            client = null
            session = null
        }
    }
}
