/*
 * Feeds push messages and token updates to AppFirebaseMessagingService, a broadcast to
 * NotificationReceiver and tapped intents to the activity's presenter, then checks what lands in
 * the notification manager, the started activities and the test backend. The receive helper posts
 * a data-only message through a freshly set up service and waits until the notification count
 * grows, and shown then picks the result out by its title. The token test brings up the manifest's
 * providers and the launcher activity, signs in and waits for the profile before it hands over the
 * token, so the token can be tied to a signed-in user.
 */
package com.solsaria.notifications

import android.app.NotificationManager
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import androidx.core.app.NotificationCompat
import backend.BackendServer
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.solsaria.BackendAppTest
import com.solsaria.R
import com.solsaria.features.startpage.ui.base.StartPageBaseFragment
import com.solsaria.features.estimate.waitFor
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.notifications.service.AppFirebaseMessagingService
import com.solsaria.notifications.ui.NotificationsRequestBottomSheetFragment
import com.solsaria.notifications.ui.NotificationsRequestTriggerType
import com.solsaria.ui.AppActivity
import com.solsaria.ui.AppPresenter
import com.solsaria.ui.details.base.DetailsFragment
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push message becomes a notification that opens the app where the message points; a new push token reaches the backend. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest : BackendAppTest() {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The shadow records every notification posted during the test; receive counts them and shown
     * searches them.
     */
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * The count is taken before the message is handled, so the wait ends only once this message
     * has added a notification: with one already posted, it waits for two. A new service instance
     * is set up for each message.
     */
    private fun receive(vararg data: Pair<String, String>) {
        val service = Robolectric.setupService(AppFirebaseMessagingService::class.java)
        val count = notifications.size()
        service.onMessageReceived(RemoteMessage.Builder("push@fcm").apply { data.forEach { addData(it.first, it.second) } }.build())
        waitFor("the notification") { notifications.size() > count }
    }

    /**
     * single fails when no notification or more than one carries the title, so each test gives its
     * messages distinct titles.
     */
    private fun shown(title: String) =
        notifications.allNotifications.single { it.extras.getString(NotificationCompat.EXTRA_TITLE) == title }

    @Test
    fun aMessageIsShownAndItsTapOpensTheAppWithTheMessagesTarget() {
        receive("title" to "Price drop", "body" to "A flat you saved is cheaper", "notificationType" to "PriceDrop",
            "listingId" to "1001", "uuid" to "u-7")
        val shown = shown("Price drop")
        // savedIntent is the Intent the PendingIntent wraps; notificationType, listingId and uuid
        // are expected under the extras type, metadata and id, in that order.
        val open = shadowOf(shown.contentIntent).savedIntent
        assertEquals(AppActivity::class.java.name, open.component!!.className)
        assertEquals(listOf("PriceDrop", "1001", "u-7"), listOf("type", "metadata", "id").map { open.getStringExtra(it) })

        // Without routing keys the notification only shows the text.
        receive("title" to "Hello", "body" to "Welcome")
        // A message with only a title and a body gets a notification with no content intent.
        assertNull(shown("Hello").contentIntent)
    }

    @Test
    fun aPriceDropTappedWhileAListingIsOpenBringsBackTheStartPage() {
        val activity = openApp()
        activity.presenter.openListing("1001")
        waitFor("the listing") { activity.supportFragmentManager.all().any { it is DetailsFragment && it.isResumed } }
        receive("title" to "Price drop", "body" to "A flat you saved is cheaper", "notificationType" to "PriceDrop", "listingId" to "1001")
        // The notification's intent goes straight to the presenter, as a tap on it would deliver
        // it; afterwards the start page must be resumed and the details fragment opened before
        // must no longer be added.
        activity.presenter.handleIntent(shadowOf(shown("Price drop").contentIntent).savedIntent)
        waitFor("the start page") { activity.supportFragmentManager.all().any { it is StartPageBaseFragment && it.isResumed } }
        assertFalse(activity.supportFragmentManager.all().any { it is DetailsFragment && it.isAdded })
    }

    /** After a first request, a saved search asks again with the sheet, whose words say what it asks. */
    @Test
    fun theRequestSheetSaysWhatItAsks() {
        val activity = openApp()
        // Puts the presenter in the state after a first request, which the case in this test's
        // description needs.
        env<AppPresenter>().markNotificationsRequestPrompted()
        env<EventDispatcher>().dispatch(Event.RequestNotificationPermission(NotificationsRequestTriggerType.SAVE_SEARCH))
        // The sheet's view is looked up again on every poll, since until the fragment exists and
        // has a view, firstOrNull yields null.
        fun sheet() = activity.supportFragmentManager.all().filterIsInstance<NotificationsRequestBottomSheetFragment>().firstOrNull()?.view
        waitFor("the sheet") { sheet() != null }
        // The texts are read in the order detail_text, second_button, first_button, matching the
        // expected list one to one.
        assertEquals(listOf("Never miss a new listing", "Open notification settings", "Not now"),
            listOf(R.id.detail_text, R.id.second_button, R.id.first_button).map { sheet()!!.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun theReceiverOpensTheAppWithTheBroadcastsExtras() {
        NotificationReceiver().onReceive(app, Intent().putExtra("type", "SavedSearch").putExtra("id", "42"))
        // Drains the main looper so an activity start queued there is recorded before
        // nextStartedActivity is read.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(AppActivity::class.java.name, started.component!!.className)
        assertEquals("SavedSearch", started.getStringExtra("type"))
        assertEquals("42", started.getStringExtra("id"))
        // Masking with the flag checks only that NEW_TASK is set, whatever other flags are
        // present; an activity started from a receiver's context, which is not an activity, needs
        // it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    @Test
    fun aNewPushTokenOfTheSignedInUserIsRegisteredAtTheBackend() {
        // The app as the host starts it (the manifest's providers, Firebase's among them, then the launcher activity).
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            // Each provider class the manifest lists is created and attached under its authority,
            // in the order listed.
            Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
        }
        Robolectric.buildActivity(AppActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()

        // demo@example.com signs in on the stand-in sign-in page, as the app's browser tab would.
        signInDemoUser()
        // An editable profile is taken as the sign that sign-in has finished, before the token is
        // handed over.
        waitFor("the user's profile") { env<UserProfileInteractor>().canEditProfile() }

        // onNewToken is called directly, as the messaging library calls it when it issues a token.
        Robolectric.setupService(AppFirebaseMessagingService::class.java).onNewToken("fcm-token-1")
        // The server's private installations field is read by reflection once; the wait below
        // polls that same map object.
        val installations = BackendServer::class.java.getDeclaredField("installations").apply { isAccessible = true }.get(server) as Map<*, *>
        waitFor("the token's installation") { installations.containsKey("fcm-token-1") }
        // The installation stored under the token carries the signed-in user's id, which is 401 in
        // this test's data.
        assertEquals("401", (installations["fcm-token-1"] as JsonObject).get("userId").asString)
    }
}
