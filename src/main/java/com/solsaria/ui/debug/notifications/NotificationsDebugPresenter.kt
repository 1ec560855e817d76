package com.solsaria.ui.debug.notifications

import com.solsaria.notifications.NotificationMessageManager
import com.solsaria.ui.debug.DebugSettingsHolder
import com.valsarex.system.navigation.FlowRouter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class NotificationsDebugPresenter @Inject constructor(
    private val router: FlowRouter,
    private val debug: DebugSettingsHolder,
    private val notificationManager: com.solsaria.notifications.NotificationMessageManager
) : MvpPresenter<NotificationsDebugView>() {

    /**
     * Coroutine scope for sending test notifications.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // This shows the stored token at once. The fragment's fetch in onResume then replaces it
        // through savePushToken.
        viewState.showPushToken(debug.pushTokenString)
    }

    /**
     * Navigates back to the previous screen in the debug flow.
     */
    fun navigateBack() {
        router.exit()
    }

    /**
     * Saves the FCM push token to debug settings and displays it on screen.
     * The push token is used by Firebase Cloud Messaging for sending push notifications.
     * @param token The FCM registration token to be stored and displayed.
     */
    fun savePushToken(token: String) {
        // The token is stored before it is shown, so a later first attach shows the same value.
        debug.pushTokenString = token
        viewState.showPushToken(token)
    }

    /**
     * Clean up resources when presenter is destroyed.
     * Cancels any ongoing notification operations in the coroutine scope.
     */
    override fun onDestroy() {
        super.onDestroy()
        // After cancellation, launches from the send methods complete without running their body.
        scope.coroutineContext.cancel()
    }

    /**
     * Sends a test notification containing only text content.
     */
    fun sendTestTextNotification() {
        scope.launch {
            notificationManager.sendNotification(
                title = "Test Text Notification",
                body = "This is a test notification with only text content. It uses BigTextStyle for expanded view."
            )
        }
    }

    /**
     * Sends a test image notification without an image URL.
     */
    fun sendTestImageNotification() {
        scope.launch {
            // The inferred type is Nothing?, so the value is always null and only the no-image
            // path is exercised.
            val testImageUrl  = null
            notificationManager.showImageNotification(
                title = "Test Image Notification",
                body = "Testing the new bitmap-based notification system with center crop for proper fill.",
                originalBitmap = testImageUrl
            )
        }
    }
}
