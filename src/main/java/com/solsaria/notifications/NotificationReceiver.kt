/*
 * Turns a tapped-notification broadcast into an activity launch by copying five string extras onto
 * an intent for AppActivity and starting it.
 */
package com.solsaria.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.os.bundleOf

import com.solsaria.ui.AppActivity

class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Intent(context, AppActivity::class.java).apply {
            // Extras missing from the broadcast are copied as null values.
            putExtras(
                bundleOf(
                    "type" to intent.getStringExtra("type"),
                    "metadata" to intent.getStringExtra("metadata"),
                    "id" to intent.getStringExtra("id"),
                    "context" to intent.getStringExtra("context"),
                    "notificationContext" to intent.getStringExtra("notificationContext")
                )
            )
            // NEW_TASK is needed because a receiver's context is not an Activity; SINGLE_TOP with
            // CLEAR_TOP reuses an existing AppActivity instead of stacking a new one.
            addFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP
                        or Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        }.also { context.startActivity(it) }
    }
}
