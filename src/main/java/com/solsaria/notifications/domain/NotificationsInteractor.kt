/*
 * Keeps the device's FCM push token in shared preferences, keeps it in step with the backend
 * through NotificationsRepo, and tracks whether the notification permission prompt was shown.
 * Tokens arrive either from the Firebase callback started by fetchPushToken or through onNewToken.
 * Both paths store the token and, when the user profile can be edited, register it on a coroutine
 * of the shared environment scope. deleteToken clears the stored token before removing it
 * server-side, and checkNotificationPermission dispatches a permission-request event when
 * notifications are off.
 */
package com.solsaria.notifications.domain

import app.extensions.NotificationUtil

import logging.Logger

import schedulers.SchedulerProvider

import androidx.core.app.NotificationManagerCompat

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.model.common.DtoMapper
import com.solsaria.model.interactor.env.CloseableCoroutineScope
import com.solsaria.model.interactor.env.EnvScopeInteractor
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.notifications.data.NotificationsRepo
import com.solsaria.notifications.ui.NotificationsRequestTriggerType
import com.solsaria.system.ContextHolder
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import com.valsarex.system.sharedprefs.PrefDelegate

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NotificationsInteractor @Inject constructor(
    private val repo: NotificationsRepo,
    private val dtoMapper: DtoMapper,
    private val localeSettingsHolder: LocaleSettingsHolder,
    private val schedulers: SchedulerProvider,
    private val envScopeInteractor: EnvScopeInteractor,
    private val contextHolder: ContextHolder,
    private val userProfileInteractor: UserProfileInteractor,
    private val eventDispatcher: EventDispatcher
) : CoroutineScope {

    /**
     * coroutineContext delegates to this scope, so every launch in this class runs in it and is
     * bound to its lifetime.
     */
    private val scope: CloseableCoroutineScope = envScopeInteractor.scope

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Holds the last known FCM token, persisted through PrefDelegate with a null default; null
     * means no token is stored, and deleteToken then does nothing.
     */
    private var pushTokenFCM by PrefDelegate<String?>(
        contextHolder.getContext(),
        null,
        "NotificationsPrefs"
    )

    /**
     * Persisted flag that stays false until markRequestPrompted sets it; nothing in this class
     * resets it.
     */
    private var isRequestPrompted by PrefDelegate(
        contextHolder.getContext(),
        false,
        "NotificationsPrefsCheck"
    )

    /**
     * Completion listener for fetchPushToken; a failed task is only logged and leaves the stored
     * token unchanged.
     */
    private fun onTokenFetched(task: Task<String> ) {
        if (!task.isSuccessful) {
            Logger.logger(this@NotificationsInteractor).warn("Fetching FCM registration token failed")
            return
        }

        val token = task.result
        pushTokenFCM = token
        // The token is stored even for users who can't edit the profile, but it is sent to the
        // backend only when they can.
        if(userProfileInteractor.canEditProfile()) {
            Logger.logger(this@NotificationsInteractor).info("Sending FCM token installation")
            launch {
                try {
                    repo.createInstallation(token!!)
                } catch (e: Exception) {
                    Logger.logger(this)
                        .error("Failed to send token installation: ${e.message}")
                }
            }
        }
    }

    suspend fun deleteToken() {
        pushTokenFCM?.let {
            // The stored token is cleared before the network call, even when the profile can't be
            // edited. A skipped or failed deletion is therefore not retried by a later call.
            pushTokenFCM = null

            if(!userProfileInteractor.canEditProfile()) {
                return
            }

            // Errors are logged and not rethrown, so the calling coroutine continues after a
            // failed deletion.
            try {
                repo.deleteInstallation(it)
            } catch (e: Exception) {
                Logger.logger(this@NotificationsInteractor)
                    .error("Failed to delete token installation: ${e.message}")
            }
        }
    }

    fun getRequestPrompted(): Boolean {
        return isRequestPrompted
    }

    fun fetchPushToken() {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(::onTokenFetched)
    }

    /**
     * Follows the same store-then-register path as onTokenFetched, for a token passed in by the
     * caller rather than fetched.
     */
    fun onNewToken(token: String) {
        pushTokenFCM = token
        if(userProfileInteractor.canEditProfile()) {
            launch {
                try {
                    repo.createInstallation(token)
                } catch (e: Exception) {
                    Logger.logger(this)
                        .error("Failed to send token installation: ${e.message}")
                }
            }
        }
    }

    fun markRequestPrompted() {
        isRequestPrompted = true
    }

    /**
     * Runs asynchronously in the shared scope. The event fires only when notifications are
     * disabled and the profile is editable, and it always carries the SAVE_SEARCH trigger type.
     */
    fun checkNotificationPermission() {
        launch() {
            val notificationManager = NotificationManagerCompat.from(contextHolder.getContext())
            val notificationsEnabled = NotificationUtil.areNotificationsEnabled(
                notificationManager
            )
            if (!notificationsEnabled && userProfileInteractor.canEditProfile()) {
                eventDispatcher.dispatch(
                    Event.RequestNotificationPermission(
                        NotificationsRequestTriggerType.SAVE_SEARCH
                    )
                )
            }
        }
    }
}
