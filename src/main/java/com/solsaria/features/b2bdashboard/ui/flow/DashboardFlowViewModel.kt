/*
 * Builds navigation for the dashboard flow from session, regional-settings and event streams that
 * are all subscribed at construction. A session close or a regional settings change both lead to
 * navigateToB2bDashboard, which resets the flow router to the dashboard screen only in B2B mode
 * with a logged-in user. A ShowSwitchModeGuide event pushes the guide screen on top. The fragment
 * reads the auth mode and its flow from here and calls switchToB2c. onCleared, or exit through it,
 * removes the listener and disposes the subscriptions.
 */
package com.solsaria.features.b2bdashboard.ui.flow

import androidx.lifecycle.ViewModel
import auth.AuthMode
import com.solsaria.authorization.AuthModeManager
import com.solsaria.features.bottomnav.domain.BottomNavInteractor
import com.solsaria.model.interactor.auth.AuthInteractor
import com.solsaria.model.interactor.auth.SessionState
import com.solsaria.model.interactor.env.EnvInteractor
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.ui.AppPresenter
import com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin
import com.solsaria.ui.search.plugins.ChangeSessionPlugin
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import com.valsarex.system.navigation.FlowRouter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import toothpick.Scope
import kotlinx.coroutines.flow.Flow
import logging.Logger
import schedulers.SchedulerProvider
import app.debug.ScreenFactory
import toothpick.Toothpick

/**
 * ViewModel for [DashboardFlowFragment].
 *
 * Reacts to session and regional settings changes and exposes the auth mode state.
 */
class DashboardFlowViewModel @Inject constructor(
    private val router: FlowRouter,
    private val changeSessionPlugin: ChangeSessionPlugin,
    private val changeRegionalSettingsPlugin: ChangeRegionalSettingsPlugin,
    private val authInteractor: AuthInteractor,
    private val userProfileInteractor: UserProfileInteractor,
    private val scope: Scope,
    private val schedulers: SchedulerProvider,
    private val bottomNavInteractor: BottomNavInteractor,
    private val envInteractor: EnvInteractor,
    private val eventDispatcher: EventDispatcher,
    private val authModeManager: AuthModeManager
) : ViewModel(), EventDispatcher.EventListener {
    /**
     * Passed to both plugins and used for the bottom-nav subscription, so a single dispose in
     * onCleared ends them together.
     */
    private val disposables = CompositeDisposable()

    init {
        changeSessionPlugin.observeSessionState(disposables) { cmd ->
            onSessionCmd(cmd)
        }

        changeRegionalSettingsPlugin.observeSettingsChanges(disposables) {
            onRegionalSettingsChanged()
        }

        // Commands are delivered on the UI scheduler before reaching onBottomNavCmd.
        disposables.add(
            bottomNavInteractor.commands
                .observeOn(schedulers.ui())
                .subscribe { cmd ->
                    onBottomNavCmd(cmd)
                }
        )

        // Only ShowSwitchModeGuide is registered here; onCleared removes the listener again.
        eventDispatcher.addListener(Event.ShowSwitchModeGuide::class, this)
    }

    private fun onRegionalSettingsChanged() {
        navigateToB2bDashboard()
    }

    private fun onBottomNavCmd(cmd: BottomNavInteractor.Cmd) {}

    private fun onSessionCmd(cmd: SessionState.Cmd) {
        // Only CloseSession leads to navigation; every other session command is ignored.
        when (cmd) {
            is SessionState.Cmd.CloseSession -> {
                navigateToB2bDashboard()
            }
            else -> Unit
        }
    }

    private fun navigateToB2bDashboard() {
        // For example, in B2C mode, or in B2B mode with no logged-in user, this returns without
        // navigating.
        if (authModeManager.currentMode != AuthMode.B2B || !authInteractor.isUserLoggedIn()) return

        // newRootChain replaces the whole flow back stack with the dashboard screen built for this
        // scope's name.
        router.newRootChain(ScreenFactory.DashboardScreens.dashboardScreen(scope.name as String))
    }

    override fun onEvent(event: Event) {
        when (event) {
            is Event.ShowSwitchModeGuide -> {
                Logger.forObject(this).info("DashboardFlowViewModel: Showing switch mode guide")
                // navigateTo pushes the guide onto the current chain instead of replacing it.
                router.navigateTo(ScreenFactory.ProfileScreens.switchModeGuideScreen(scope.name as String))
            }

            else -> {
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        eventDispatcher.removeListener(this)
        disposables.dispose()
    }

    /**
     * Switches to B2C mode through [AppPresenter].
     */
    fun switchToB2c() {
        // AppPresenter is fetched from the ENV_SCOPE scope, not from the injected scope, and asked
        // to switch to B2C with true.
        Toothpick
            .openScope("ENV_SCOPE")
            .getInstance(AppPresenter::class.java)
            .switchAuthMode(AuthMode.B2C, true)
    }

    /**
     * Returns current auth mode.
     */
    fun getAuthMode(): AuthMode = authModeManager.currentMode

    /**
     * Returns the auth mode changes flow for reactive state observation.
     *
     * The returned [Flow] emits whenever the auth mode changes.
     */
    fun getAuthModeFlow(): Flow<AuthMode> = authModeManager.flow

    /**
     * Releases the listener and subscriptions held by this view model.
     */
    fun exit() {
        // Runs the same cleanup as the framework callback: the listener is removed and all
        // subscriptions are disposed.
        onCleared()
    }
}
