/*
 * Returns a suspend block for a denied notification permission request. It logs the denial, reads
 * the current status via NotificationUtil, and reports that status to the presenter.
 */
package com.solsaria.ui

import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import app.extensions.NotificationUtil

internal fun NotificationPermissionDenial(activity: AppActivity): suspend CoroutineScope.() -> Unit = {
    Logger.forScope(this).debug("Notifications: Notification permissions request denied by user")
    val status = NotificationUtil.getNotificationStatus(NotificationManagerCompat.from(activity), activity)
    activity.presenter.trackNotificationsDenied(status)
}
