/*
 * Writes the cookie manager's pending cookies to storage and logs it, using the caller's coroutine
 * scope only as the log owner.
 */
package com.solsaria.features.b2bdashboard.ui.webcontainer

import logging.Logger
import android.webkit.CookieManager
import kotlinx.coroutines.CoroutineScope

class CookieFlushCoroutine(
    private val cookieManager: CookieManager
) {
    /**
     * Flushes the cookie manager and logs it.
     */
    fun flushCookies(scope: CoroutineScope) {
        cookieManager.flush()
        Logger.forOwner(scope).log("Cookie manager flushed")
    }
}
