/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a system notification through
 * the injected NotificationMessageManager, and records and broadcasts refreshed push tokens.
 * onMessageReceived reads the text and routing fields from the message, then hands the rest to a
 * background coroutine. That coroutine downloads an optional large icon with Coil and picks a
 * simple or an action notification from which routing fields are present. If either of those calls
 * throws, it falls back to a text-only notification. The injected fields are filled in onCreate,
 * and the coroutine scope lives until onDestroy.
 */
package com.solsaria.notifications.service

import android.graphics.Bitmap
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.toBitmap
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.solsaria.notifications.NotificationMessageManager
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.Logger
import toothpick.Toothpick

class AppFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Set by Toothpick in onCreate; reading any of these three before injection throws, because
     * they are lateinit.
     */
    @Inject lateinit var debug: DebugSettingsHolder
    @Inject lateinit var eventDispatcher: EventDispatcher
    @Inject lateinit var manager: NotificationMessageManager

    /**
     * Uses the IO dispatcher with a SupervisorJob, so one failed notification job does not cancel
     * jobs that are still running for other messages.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Never throws: it returns null for a blank or non-http(s) URL, for a non-success load result,
     * or for any caught Throwable, so callers only need to check for null.
     */
    suspend fun downloadBitmap(url: String, maxPx: Int = 2000): Bitmap? {
        return try {
            // Validate URL before attempting to load
            if (url.isBlank() || (!url.startsWith("http://") && !url.startsWith("https://"))) {
                Logger.get(this@AppFirebaseMessagingService).log("Invalid URL: $url")
                return null
            }

            // Asks the image loader for a software bitmap, with its size bounded by maxPx (2000 by
            // default), so large remote images are not decoded at full resolution.
            val loader = SingletonImageLoader.get(this@AppFirebaseMessagingService)
            val request = ImageRequest.Builder(this@AppFirebaseMessagingService)
                .data(url)
                .allowHardware(false)
                .size(maxPx)
                .build()

            val result = loader.execute(request)
            return if (result is SuccessResult) {
                result.image.toBitmap()
            } else {
                Logger.get(this@AppFirebaseMessagingService).log("Failed to load image: $result")
                null
            }
        } catch (e: Throwable) {
            Logger.get(this@AppFirebaseMessagingService).log("Failed to download bitmap: ${e.message}")
            null
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Opens the named application scope and fills the @Inject fields; this must run before any
        // message or token callback uses them.
        Toothpick.inject(this, Toothpick.openScope("APP_SCOPE"))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any coroutine still in progress, so a notification whose image is still
        // downloading when the service is destroyed is never shown.
        scope.cancel()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        Logger.get(this@AppFirebaseMessagingService).log("Notification received in AppFirebaseMessagingService: $data")

        // Extract notification data from the message; data payload wins over the notification block
        val title = if (data.containsKey("title")) data["title"] ?: "" else remoteMessage.notification?.title ?: ""
        // The presence of a key decides the source, not its value: if data has "body" set to "Hi"
        // and the notification block has "Yo", the body is "Hi". With neither present, the body is
        // "".
        val body = if (data.containsKey("body")) data["body"] ?: "" else remoteMessage.notification?.body ?: ""
        val notificationType = data["notificationType"]
        val metadata = data["metadata"]
        val id = data["uuid"]
        val templateId = data["notificationTemplateId"]  // Template ID for notification type
        val searchId = data["searchId"]
        val conversationId = data["conversationId"]
        val listingId = data["listingId"]
        val largeIcon = data["largeIcon"]  // Extract image URL from data payload
        val notificationContext = data["notificationContext"]

        Logger.get(this@AppFirebaseMessagingService).log("Processing notification - title: $title, body: $body, largeIcon: $largeIcon")
        Logger.get(this@AppFirebaseMessagingService).log("Notification params - templateId: $templateId, metadata: $metadata, id: $id, searchId: $searchId, conversationId: $conversationId, listingId: $listingId, notificationContext: $notificationContext")

        // The download and display run off the callback thread, so onMessageReceived returns
        // without waiting for the image.
        scope.launch {
            val startTime = System.currentTimeMillis()
            Logger.get(this).log("Starting notification processing at $startTime")

            try {
                // Step 1: Download bitmap manually (if largeIcon URL provided)
                val bitmap: Bitmap? = if (largeIcon != null) {
                    Logger.get(this).log("Loading bitmap from: $largeIcon")
                    downloadBitmap(largeIcon)  // Returns null if failed, no exception thrown
                } else {
                    null
                }

                // A null bitmap is not an error here; the notification is still shown, just
                // without an image.
                if (bitmap != null) {
                    Logger.get(this).log("Successfully loaded bitmap: ${bitmap.width}x${bitmap.height}")
                } else if (largeIcon != null) {
                    Logger.get(this).log("Failed to load bitmap from: $largeIcon")
                }

                // Step 2: Display notification via manager, simple or with action depending on the data present
                if (notificationType == null && metadata == null && id == null &&
                    searchId == null && conversationId == null && listingId == null && templateId == null) {
                    // Simple notification - no action data
                    Logger.get(this).log("Showing simple notification")
                    manager.showImageNotification(title, body, bitmap)
                } else {
                    // Notification with action buttons
                    // Determine appropriate ID based on available data
                    val targetId = searchId ?: conversationId ?: listingId ?: metadata
                    val userId = id ?: listingId
                    val type = templateId ?: notificationType  // Prioritize templateId

                    Logger.get(this).log("Showing notification with action")
                    manager.showNotificationWithIntent(title, body, type, targetId, userId, bitmap, notificationContext)
                }

                val endTime = System.currentTimeMillis()
                val duration = endTime - startTime
                Logger.get(this).log("Notification displayed successfully in ${duration}ms")

            } catch (e: Exception) {
                Logger.get(this).log("Failed to display notification with image: ${e.message}")
                // Fallback: Try to display simple notification without image
                try {
                    Logger.get(this).log("Falling back to legacy notification")
                    manager.showTextNotification(title, body)
                } catch (fallbackError: Exception) {
                    Logger.get(this).log("Even fallback notification failed: ${fallbackError.message}")
                }
            }
        }
    }

    override fun onNewToken(newToken: String) {
        // Stores the token for the debug settings first, then dispatches it so that listeners can
        // react to the new token.
        debug.pushTokenString = newToken
        eventDispatcher.dispatch(Event.PushTokenUpdated(newToken))
    }
}
