/*
 * Backs the notification-permission bottom sheet. It sends shown, result, approval and denial
 * events to the tracking repository. It dispatches app events when the sheet closes. When
 * permission is granted, it fetches the messaging token and passes it to the notifications
 * interactor. Two flags make result tracking and the login prompt happen at most once per
 * view-model instance, so callers may invoke them repeatedly, for example from both a button
 * handler and the dismiss callback.
 */
package com.solsaria.notifications.ui

import androidx.lifecycle.ViewModel
import app.analytics.NotificationPermissionState
import app.analytics.PromptEvent
import logging.logger
import schedulers.SchedulerProvider
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.notifications.domain.NotificationsInteractor
import com.solsaria.system.ContextHolder
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class NotificationRequestViewModel @Inject constructor(
    private val schedulers: SchedulerProvider,
    private val eventDispatcher: EventDispatcher,
    private val contextHolder: ContextHolder,
    private val notificationsInteractor: NotificationsInteractor,
    private val gtmTrackingRepo: GTMTrackingRepo
) : ViewModel() {

    private val disposables = CompositeDisposable()
    /**
     * Set by the first trackRequestResult call and never reset, so at most one result is reported
     * for this instance.
     */
    private var resultSent = false
    /**
     * Set by the first showLoginSheet call even when the email is null, so a later call with an
     * email no longer dispatches anything.
     */
    private var loginPromptShown = false

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Reports the status read after the permission request was denied; the fragment computes it
     * from the notification manager before calling.
     */
    fun updatePermissionState(state: NotificationPermissionState) {
        gtmTrackingRepo.trackPushNotificationsRequestDenied(state)
    }

    fun trackRequestShown(
        triggerType: NotificationsRequestTriggerType,
        dialogType: NotificationsRequestDialogType
    ) {
        gtmTrackingRepo.trackPushNotificationsRequestDialogShown(
            triggerType = triggerType,
            dialogType = dialogType
        )
    }

    // Only the first result is tracked, later ones (e.g. the dismiss after a CTA click) are ignored
    fun trackRequestResult(
        triggerType: NotificationsRequestTriggerType,
        dialogType: NotificationsRequestDialogType,
        result: PromptEvent
    ) {
        if (resultSent) return
        resultSent = true

        gtmTrackingRepo.trackPushNotificationsRequestDialogResult(
            triggerType = triggerType,
            dialogType = dialogType,
            result = result
        )
    }

    /**
     * Tells the rest of the app that the prompt closed without leading to the login sheet; the
     * fragment calls it from onDismiss.
     */
    fun dispatchDismissEvent() {
        eventDispatcher.dispatch(Event.NotificationPermissionSuppressed)
    }

    /**
     * The token fetch is asynchronous, so the approval is tracked right away, before the token
     * callback runs.
     */
    fun onPermissionGranted() {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(::onFcmTokenFetched)
        gtmTrackingRepo.trackPushNotificationsRequestApproved(NotificationPermissionState.ENABLED)
    }

    fun showLoginSheet(email: String?) {
        // One-shot guard, because the fragment's onDismiss may call this each time a sheet closes.
        if (loginPromptShown) return
        loginPromptShown = true

        email?.let {
            eventDispatcher.dispatch(Event.ShowLoginBottomSheet(it))
        }
    }

    /**
     * Completion callback for the token task; a failed task is only logged and the interactor is
     * not told.
     */
    private fun onFcmTokenFetched(task: Task<String>) {
        if (!task.isSuccessful) {
            logger().debug("Fetching FCM registration token failed")
            return
        }

        val token = task.result
        logger().info("Sending FCM token installation: $token")

        notificationsInteractor.onNewToken(token!!)
    }
}
