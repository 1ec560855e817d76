/*
 * Runs the tour confirmation screen's counter and decides which single notification-related event
 * to send. A 1 ms Rx interval lives in a CompositeDisposable and updates ticks on the UI scheduler
 * until onCleared disposes it. requestNotificationPermission runs in viewModelScope and reads the
 * system notification state plus profile and auth state. It then dispatches one event through
 * EventDispatcher. The prompted flag makes every later call a no-op.
 */
package com.solsaria.ui.leadrequest.tourconfirmation

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import extensions.asLiveData
import app.extensions.NotificationUtil
import schedulers.SchedulerProvider
import com.solsaria.model.interactor.auth.AuthInteractor
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.notifications.domain.NotificationsInteractor
import com.solsaria.notifications.ui.NotificationsRequestTriggerType
import com.solsaria.system.ContextHolder
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class TourConfirmationViewModel @Inject constructor(
    private val schedulers: SchedulerProvider,
    private val eventDispatcher: EventDispatcher,
    private val notificationsInteractor: NotificationsInteractor,
    private val authInteractor: AuthInteractor,
    private val contextHolder: ContextHolder,
    private val userProfileInteractor: UserProfileInteractor
) : ViewModel() {

    /**
     * Owns the interval subscription; disposing it in onCleared is the only thing that stops the
     * counter.
     */
    private val disposables = CompositeDisposable()

    /**
     * Set by whichever branch runs first and never reset, so one ViewModel instance dispatches at
     * most one notification event.
     */
    private var prompted = false

    /**
     * Starts at 0 and is written only from the UI scheduler, so reads of value never race the
     * increment.
     */
    private val mutableTicks = MutableLiveData(0)

    val ticks: LiveData<Int> = mutableTicks.asLiveData()

    /**
     * Starts at construction with zero delay; the empty error callback swallows stream errors
     * instead of letting Rx raise them.
     */
    init {
        // Increments the counter on every millisecond tick
        disposables.add(
            Observable.interval(0, 1, TimeUnit.MILLISECONDS).observeOn(schedulers.ui())
                .subscribe(
                    { mutableTicks.value = (mutableTicks.value ?: 0).inc() },
                    { }
                )
        )
    }

    override fun onCleared() {
        // Disposed before super so no tick lands after the ViewModel is cleared.
        disposables.dispose()

        super.onCleared()
    }

    /**
     * A null noticeId means no login sheet can be shown, so such calls end in suppression or a
     * request without an id.
     */
    fun requestNotificationPermission(noticeId: String?) {
        viewModelScope.launch {
            // Reads the live system setting each time, so a user enabling notifications between
            // calls changes the branch taken.
            val notificationManager = NotificationManagerCompat.from(contextHolder.getContext())
            val areNotificationsEnabled = NotificationUtil.areNotificationsEnabled(notificationManager)

            // The permission is requested only while notifications are off and asking is still allowed
            if (areNotificationsEnabled || !userProfileInteractor.canEditProfile()) {
                // Checked only after the state is read, so a second call returns here with nothing
                // dispatched.
                if (prompted) {
                    return@launch
                }

                prompted = true

                // Only this branch records the prompt through the interactor; the request branch
                // below does not.
                notificationsInteractor.markRequestPrompted()

                if (noticeId != null) {
                    // Logged-in or verified users get suppression; anyone else with a noticeId is
                    // sent to the login sheet carrying that id.
                    if (authInteractor.isUserLoggedIn() || userProfileInteractor.authState.isVerifiedUser) {
                        eventDispatcher.dispatch(Event.NotificationPermissionSuppressed)
                    } else {
                        eventDispatcher.dispatch(Event.ShowLoginBottomSheet(noticeId))
                    }
                } else {
                    eventDispatcher.dispatch(Event.NotificationPermissionSuppressed)
                }
            } else {
                if (prompted) {
                    return@launch
                }

                prompted = true

                // The id travels with the request only for logged-out users, so a logged-in user's
                // request carries null.
                eventDispatcher.dispatch(
                    Event.RequestNotificationPermission(
                        NotificationsRequestTriggerType.LEAD,
                        if (authInteractor.isUserLoggedIn()) null else noticeId
                    )
                )
            }
        }
    }
}
