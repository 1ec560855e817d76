/*
 * Decides whether a notification's action can run in the current auth mode and tab, or whether the
 * mode and bottom-navigation tab must be switched first. The context string picks the target mode.
 * Dashboard state comes from the persisted last tab. The action runs exactly once in either
 * branch, and only after fixed delays when a switch was attempted.
 */
package com.solsaria.ui

import logging.Logger
import auth.AuthMode
import app.di.FlowScopes
import com.solsaria.features.bottomnav.data.BottomNavStatePrefs
import com.solsaria.features.bottomnav.ui.BottomNavPresenter
import com.solsaria.utilities.eventdispatcher.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import toothpick.Toothpick

internal class NotificationModeCheck(
    private val context: String?,
    private val presenter: AppPresenter,
    private val action: suspend () -> Unit
) {
    suspend fun run(scope: CoroutineScope) {
        // The match ignores case, so "B2B" and "b2b" both select B2B. Null, empty or any other
        // value selects B2C.
        val needsB2B = context?.lowercase() == "b2b"
        val targetMode = if (needsB2B) AuthMode.B2B else AuthMode.B2C
        val currentAuthMode = presenter.authModeManager.currentMode
        // Check current dashboard state safely
        val isOnDashboard = try {
            // A closed top flow scope counts as not on the dashboard. Any exception from the scope
            // or prefs lookups also yields false instead of aborting the flow.
            if (Toothpick.isScopeOpen(FlowScopes.topFlowScope)) {
                val topFlowScope = Toothpick.openScope(FlowScopes.topFlowScope)
                val bottomNavPresenter = topFlowScope.getInstance(BottomNavPresenter::class.java)
                // Read the last selected tab from BottomNavStatePrefs
                val envScope = Toothpick.openScope("ENV_SCOPE")
                val prefs = envScope.getInstance(BottomNavStatePrefs::class.java)
                val lastTab = prefs.lastTab
                lastTab == "dashboard"
            } else false
        } catch (e: Exception) {
            Logger.forScope(scope).warn("Could not determine current tab state: ${e.message}")
            false
        }

        Logger.forScope(scope).info("handleNotificationWithModeCheck: context = $context, auth mode = $currentAuthMode, required = $targetMode, currently on dashboard = $isOnDashboard")

        // Check whether we're already in the required state
        val isInCorrectState = when (targetMode) {
            AuthMode.B2B -> currentAuthMode == AuthMode.B2B && isOnDashboard  // B2B requires BOTH correct auth mode AND dashboard
            AuthMode.B2C -> currentAuthMode == AuthMode.B2C && !isOnDashboard // B2C requires BOTH correct auth mode AND NOT dashboard
        }
        
        // Example: target B2C, current mode B2C and last tab "dashboard" give false. The else
        // branch then switches the tab even though no auth switch is needed.
        if (isInCorrectState) {
            Logger.forScope(scope).info("No switch needed - already in correct state (auth mode: $targetMode, dashboard: ${targetMode == AuthMode.B2B}), executing action directly")
            action()
        } else {
            Logger.forScope(scope).info("Switch needed - switching from auth mode $currentAuthMode (dashboard: $isOnDashboard) to $targetMode for notification")

            try {
                // The auth switch is skipped when only the tab is wrong. The tab switch below runs
                // in both cases.
                if (currentAuthMode != targetMode) {
                    val authInteractor = presenter.authInteractor
                    authInteractor.switchAuthMode(targetMode)
                }

                // Switch the bottom navigation to the target mode
                presenter.switchDashboardTab(targetMode, false)

                // Only B2B dispatches DashboardSwitched, after a 200 ms pause. So a B2B switch
                // waits about 700 ms in total before the action, and a B2C switch about 500 ms.
                if (targetMode == AuthMode.B2B) {
                    delay(200) // Brief delay
                    Logger.forScope(scope).info("Dashboard switch operation completed")
                    presenter.eventDispatcher.dispatch(Event.DashboardSwitched)
                }

                // Wait for switch to complete before executing action
                delay(500)

            } catch (e: CancellationException) {
                // Cancellation is rethrown so that cancelling the coroutine stops the flow.
                // Otherwise it would be logged as a failure and the action would still run.
                throw e
            } catch (e: Exception) {
                Logger.forScope(scope).error(e, "Failed to switch auth mode for notification: ${e.message}")
                // Even if switch fails, still run the action
            }
            action()
        }
    }
}
