package com.solsaria.ui

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal fun DelayedIntentHandler(savedInstanceState: Bundle?, activity: AppActivity): suspend CoroutineScope.() -> Unit = {
    delay(950)
    // Waits longer on a fresh start without saved state
    if (savedInstanceState == null) {
        // A fresh start waits 950 + 650 = 1600 ms before handling.
        delay(650)
    }
    activity.intent?.let { activity.handleIncomingIntent(it) }
}
