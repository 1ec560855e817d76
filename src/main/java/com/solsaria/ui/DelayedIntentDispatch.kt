/*
 * Returns a suspend block that waits 950 ms, then passes the intent to handleIncomingIntent.
 */
package com.solsaria.ui

import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal fun DelayedIntentDispatch(intent: Intent, activity: AppActivity): suspend CoroutineScope.() -> Unit = {
    delay(950)
    activity.handleIncomingIntent(intent)
}
