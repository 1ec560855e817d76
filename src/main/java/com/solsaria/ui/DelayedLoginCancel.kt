/*
 * Waits 2000 ms, then calls the activity's onLoginCancelled; cancelling the coroutine during the
 * wait skips that call.
 */
package com.solsaria.ui

import kotlinx.coroutines.delay

class DelayedLoginCancel(private val activity: AppActivity) {
    suspend operator fun invoke() {
        delay(2000L)
        activity.onLoginCancelled()
    }
}
