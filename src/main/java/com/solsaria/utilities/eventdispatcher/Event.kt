/*
 * Defines the closed set of messages passed through EventDispatcher. The dispatcher keys both
 * listeners and pending events by each subtype's class name, so a listener receives one subtype
 * only. Singleton objects signal that something happened with no data, and classes carry a
 * payload. Because a class name maps to one pending slot, a second undelivered event of the same
 * subtype replaces the first.
 */
package com.solsaria.utilities.eventdispatcher

import auth.AuthMode
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.notifications.ui.NotificationsRequestTriggerType

/**
 * Being sealed lets `when` over an Event cover every subtype without an else branch.
 */
sealed interface Event {
    class PushTokenUpdated(val token: String) : Event
    class OpenChatThread(val threadId: String) : Event
    class OpenDashboardUrl(val url: String) : Event

    /**
     * Both fields are private, so a listener can act only on the event's type and never on its
     * values.
     */
    class SampleEvent(private val stringData: String, private val longData: Long) : Event
    class SearchDeleted(val searchId: Long) : Event
    class ShowSaveFirstSearchDialog(val searchId: Long) : Event

    /**
     * A class with no fields: every dispatch creates a new instance, unlike the objects below,
     * which are always the same instance.
     */
    class UserCameraMovementInput : Event
    object AppResumed : Event
    object ChatUnreadCountChanged : Event
    object FavoritesUpdated : Event
    object LoggedIn : Event
    object LoggedOut : Event
    object OpenFavorites : Event
    object OpenNotifications : Event
    object OpenSavedSearches : Event
    object RefreshSavedSearches : Event
    object ShowNotificationSettings : Event
    object ShowSearchScreen : Event
    object ShowSignUp : Event
    object SignedOut : Event

    class SERPListScrolledDown(val isScrolledDown: Boolean) : Event
    class ValuationWizardShowBar(val show: Boolean) : Event
    class DrawingOnMapToggled(val isEnabled: Boolean) : Event
    class ShowSaveSearchBottomSheet(
        val searchId: Long,
        val title: String,
        val subtitle: String,
        val isEmailSubmitted: Boolean
    ) : Event

    class ShowFavoriteListingBottomSheet(
        val listingIdWithClass: ListingIdWithClass
    ) : Event

    class ShowLeadBottomConfirmation(
        val confirmedBy: String,
        val email: String,
        val isTourLead: Boolean = true
    ) : Event

    class ShowLoginBottomSheet(
        val email: String,
        val searchId: Long? = null,
        val listingIdWithClass: ListingIdWithClass? = null
    ) : Event

    /**
     * The only data class here, so equals, hashCode and toString compare and print by value.
     */
    data class RequestNotificationPermission(
        val triggerType: NotificationsRequestTriggerType,
        val email: String? = null
    ) : Event

    // Dispatched and listened to by the screens and interactors; no data.
    object B2bLogin : Event
    object DashboardSwitched : Event
    object DeleteAccountRequested : Event
    object DeleteProperty : Event
    object DrawOnMapRequested : Event
    object EmptyEventB : Event
    object EnableDrawingMode : Event
    object ForceDashboardExit : Event
    object ForceDashboardSwitch : Event
    object InitReview : Event
    object LeadRequestSent : Event
    object LoginFinished : Event
    object LoginPending : Event
    object Logout : Event
    object MapLocationSelected : Event
    object NotificationPermissionSuppressed : Event
    object PropertiesUpdated : Event
    object SerpRefresh : Event
    object ShowSerpList : Event
    object ShowSwitchModeGuide : Event
    object SwitchToDashboard : Event
    object ValuationWizardClosed : Event
    object ValuationWizardFinished : Event
    /**
     * Carries the target mode together with a choice of whether to exit the dashboard as well.
     */
    class SwitchDashboardTab(val authMode: AuthMode, val forceDashboardExit: Boolean) : Event
}
