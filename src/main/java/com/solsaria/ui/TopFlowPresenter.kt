/*
 * Drives the top-level flow: on start it may send a first-time, signed-out user to the auth
 * screen, then it follows SessionState commands for the rest of the presenter's life. A closed
 * session replaces the current screen with the bottom navigation screen on the main thread. An
 * opened session, for a logged-in user, checks on a background thread whether notifications are
 * enabled, then either asks for permission through EventDispatcher or fetches a push token. The
 * presenter calls no view methods, so its Moxy view state is the plain MvpView one.
 */
package com.solsaria.ui

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor
import com.solsaria.model.interactor.auth.AuthInteractor
import com.solsaria.model.interactor.auth.SessionState
import com.solsaria.model.navigation.Coordinator
import com.solsaria.model.navigation.ResultBus
import com.solsaria.notifications.domain.NotificationsInteractor
import com.solsaria.notifications.ui.NotificationsRequestTriggerType
import com.solsaria.utilities.InstallReferrerHelper
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import com.valsarex.system.navigation.FlowRouter
import com.valsarex.system.sharedprefs.PrefDelegate
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.MvpPresenter
import moxy.MvpView
import app.extensions.NotificationUtil
import schedulers.SchedulerProvider
import app.debug.ScreenFactory

@InjectViewState
class TopFlowPresenter @Inject constructor(
    private val router: FlowRouter,
    private val sessionState: SessionState,
    private val schedulers: SchedulerProvider,
    private val context: Context,
    private val resultBus: ResultBus,
    private val coordinator: Coordinator,
    private val authInteractor: AuthInteractor,
    private val installReferrerHelper: InstallReferrerHelper,
    private val notificationsInteractor: NotificationsInteractor,
    private val eventDispatcher: EventDispatcher,
    private val savedSearchControlInteractor: SavedSearchControlInteractor,
) : MvpPresenter<MvpView>() {
    /**
     * Holds the session subscription added in start; disposed in onDestroy.
     */
    private var disposables = CompositeDisposable()
    private val supervisorJob = SupervisorJob()
    /**
     * IO dispatcher with a SupervisorJob, so one failed launch does not cancel the others;
     * cancelling supervisorJob in onDestroy stops all of them.
     */
    private val scope = CoroutineScope(Dispatchers.IO + supervisorJob)
    private val welcomePrefs = PrefDelegate(context, true, "WelcomePrefs")
    /**
     * Read from the "WelcomePrefs" preferences through PrefDelegate.
     */
    private var isFirstStart: Boolean by welcomePrefs

    private fun showWelcomeIfNeeded(openedByDeepLink: Boolean) {
        // Only show authentication screen if:
        // 1. This is the first app start
        // 2. User is not logged in
        // 3. The app was not opened by a deep link
        if (isFirstStart && !authInteractor.isUserLoggedIn()) {
            // A deep link skips both the auth screen and the install referrer fetch.
            if (openedByDeepLink) {
                return
            }
            coordinator.openAuthRequired()
            // The install referrer is fetched only on this path: first start, signed out and not a
            // deep link.
            installReferrerHelper.fetchInstallReferrer()
        }
    }

    private fun openStartScreen() {
        // The session subscription delivers on the io scheduler, so the screen change is posted to
        // the main dispatcher.
        scope.launch(Dispatchers.Main) {
            router.replaceScreen(ScreenFactory.bottomNavScreen())
        }
    }

    fun finishFlow() {
        router.exitFlow()
    }

    fun start(isDeepLink: Boolean) {
        // The welcome check runs before subscribing, so openAuthRequired is called before any
        // session command is handled.
        showWelcomeIfNeeded(isDeepLink)
        // Session commands are observed on the io scheduler, so handleSessionCmd never runs on the
        // main thread.
        disposables.add(
            sessionState.state
                .observeOn(schedulers.io())
                .subscribe { cmd ->
                    handleSessionCmd(cmd)
                }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both the Rx subscription and all coroutines stop here.
        disposables.dispose()
        supervisorJob.cancel()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
    }

    private fun handleSessionCmd(cmd: SessionState.Cmd) {
        when (cmd) {
            is SessionState.Cmd.CloseSession -> openStartScreen()
            is SessionState.Cmd.OpenSession -> checkNotificationPermission()
        }
    }

    private fun checkNotificationPermission() {
        if (authInteractor.isUserLoggedIn()) {
            // Logged-out users are skipped, and the check runs on the IO scope. Disabled
            // notifications raise a SAVE_SEARCH permission request event; enabled ones refresh the
            // push token.
            scope.launch {
                val notificationManagerCompat = NotificationManagerCompat.from(context)
                val notificationsAreEnabled =
                    NotificationUtil.areNotificationsEnabled(notificationManagerCompat)
                if (!notificationsAreEnabled) {
                    eventDispatcher.dispatch(
                        Event.RequestNotificationPermission(NotificationsRequestTriggerType.SAVE_SEARCH)
                    )
                }
                else {
                    syncNotifications()
                }
            }
        }
    }
    private fun syncNotifications(){
        notificationsInteractor.fetchPushToken()
    }
}
