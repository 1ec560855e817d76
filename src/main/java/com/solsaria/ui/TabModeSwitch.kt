/*
 * Switches the bottom navigation to match an auth mode. It polls for the BottomNavPresenter in the
 * top flow scope, then resets to the dashboard for B2B or leaves the dashboard for B2C. If the
 * presenter never becomes available, it logs an error and returns without switching anything.
 */
package com.solsaria.ui

import logging.Logger
import auth.AuthMode
import app.di.FlowScopes
import com.solsaria.features.bottomnav.ui.BottomNavPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import toothpick.Toothpick

internal class TabModeSwitch(
    private val target: AuthMode,
    private val fromDashboard: Boolean
) {
    suspend fun run(scope: CoroutineScope) {
        Logger.forScope(scope).info("switchToTabMode: Starting switch to $target mode")

        var bottomNavPresenter: BottomNavPresenter? = null
        // The loop makes at most 10 attempts, and each failed one is followed by a 200 ms delay,
        // so giving up takes roughly 2 seconds.
        var retryCount = 0
        val maxRetries = 10
        // Retry until BottomNavPresenter can be obtained from TOP_FLOW_SCOPE
        while (retryCount < maxRetries && bottomNavPresenter == null) {
            try {
                // Try to open TOP_FLOW_SCOPE
                if (Toothpick.isScopeOpen(FlowScopes.topFlowScope)) {
                    val topFlowScope = Toothpick.openScope(FlowScopes.topFlowScope)
                    bottomNavPresenter = topFlowScope.getInstance(BottomNavPresenter::class.java)
                    Logger.forScope(scope).info("switchToTabMode: Got BottomNavPresenter from TOP_FLOW_SCOPE, presenter hashCode: ${bottomNavPresenter.hashCode()}")
                } else {
                    Logger.forScope(scope).warn("TOP_FLOW_SCOPE is not open, attempt $retryCount")
                    bottomNavPresenter = null
                }

                // This is reached with null only when the scope was closed. A successful lookup
                // ends the loop, and a thrown lookup goes to the catch, which counts the attempt
                // the same way.
                if (bottomNavPresenter == null) {
                    retryCount++
                    delay(200) // Brief delay before retry
                    Logger.forScope(scope).info("Retrying to get BottomNavPresenter, attempt $retryCount/$maxRetries")
                }
            } catch (e: Exception) {
                Logger.forScope(scope).warn("Could not get BottomNavPresenter (attempt $retryCount): ${e.message}")
                retryCount++
                delay(200)
            }
        }

        // After this null check, the smart cast lets the when below call the presenter without a
        // null-safe operator.
        if (bottomNavPresenter == null) {
            Logger.forScope(scope).error("Failed to get BottomNavPresenter after $maxRetries attempts")
            return
        }
        Logger.forScope(scope).info("Successfully got BottomNavPresenter, executing tab switch")
        when (target) {
            AuthMode.B2B -> {
                Logger.forScope(scope).info("Switching to dashboard tab")
                bottomNavPresenter.resetToDashboard()
                Logger.forScope(scope).info("Dashboard switch completed")
            }
            AuthMode.B2C -> {
                Logger.forScope(scope).info("Switching from dashboard to B2C tabs")
                // fromDashboard is passed through unchanged and is used only in this B2C branch.
                bottomNavPresenter.switchFromDashboard(fromDashboard)
                Logger.forScope(scope).info("B2C switch completed")
            }
        }
    }
}
