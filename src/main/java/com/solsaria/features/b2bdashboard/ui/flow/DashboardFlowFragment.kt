package com.solsaria.features.b2bdashboard.ui.flow

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import auth.AuthMode
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Router
import com.solsaria.features.bottomnav.ui.BottomNavFragment
import com.valsarex.system.mvvm.MvvmFlowFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import app.navigation.setLaunchScreen
import app.di.FlowScopes
import app.di.ScopeArgKeys
import app.debug.ScreenFactory
import toothpick.Toothpick
import app.di.RouterModule
import app.di.fragmentScope
import viewmodels.ScopedViewModels

/**
 * Fragment that hosts B2B dashboard navigation.
 *
 * State-driven architecture: Fragment observes the auth mode and automatically
 * attaches/detaches the web container based on the current auth mode.
 */
class DashboardFlowFragment : MvvmFlowFragment() {

    /**
     * Flow root scope. A Router module is installed into it when it is opened.
     */
    private val scopeName: String by fragmentScope { realScopeName ->
        FlowScopes.b2bFlowScope = realScopeName

        // With no arguments bundle or no parent-scope entry, the flow scope is opened under
        // "ENV_SCOPE".
        val parentScopeName = arguments?.getString(
            ScopeArgKeys.parentScopeNameKey
        ) ?: "ENV_SCOPE"

        // Opens the parent scope and then the flow scope beneath it. The Router is read from that
        // chain and passed into the module built on the next line.
        val scope = Toothpick.openScopes(parentScopeName, realScopeName)
        val router = scope.getInstance(Router::class.java)

        scope.installModules(
            RouterModule.createRouterModule(router)
        )
    }

    /**
     * This is assigned in onCreate before observeAuthMode or handleAuthModeChange run. Both of
     * those read it, and reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: DashboardFlowViewModel

    // Track current web container state for state-driven updates
    private var webContainerActive = false

    /**
     * Creates and attaches the B2B web container screen.
     */
    private fun createWebContainer() {
        try {
            Logger.forObject(this).info("DashboardFlowFragment: Creating web container for B2B mode")
            val screen = ScreenFactory.DashboardScreens.dashboardScreen(scopeName)
            navigator.setLaunchScreen(screen)
            // The flag is set only after setLaunchScreen returns. If it throws, the flag stays false,
            // so the next B2B reconciliation tries again.
            webContainerActive = true
            Logger.forObject(this).info("DashboardFlowFragment: Web container created successfully")
        } catch (e: Exception) {
            Logger.forObject(this).debug("DashboardFlowFragment: Error creating web container: ${e.message}")
            webContainerActive = false
        }
    }

    /**
     * Destroys the B2B web container and switches mode.
     *
     * The navigator is sent back to its root first; the parent is notified afterwards.
     */
    private fun destroyWebContainer() {
        try {
            Logger.forObject(this).info("DashboardFlowFragment: Destroying web container for B2C mode")

            // Go back to the root of the navigator stack first
            navigator.applyCommands(arrayOf(BackTo(null)))

            // Clearing the flag and notifying the parent wait 100 ms in lifecycleScope. Until then
            // the flag still reads true, so handleAuthModeChange treats the container as active.
            // If the lifecycle is destroyed first, the coroutine is cancelled.
            lifecycleScope.launch {
                // A CancellationException thrown by delay is an Exception, so it lands in the
                // catch below, which logs it and clears the flag.
                try {
                    delay(100)

                    webContainerActive = false

                    // Notify parent BottomNavFragment to switch to B2C mode
                    Logger.forObject(this).info(
                            "DashboardFlowFragment: Web container destroyed, switching to B2C mode"
                        )

                    // This is read after the delay, so it reflects the parent at that moment. It
                    // can be null if the fragment has been detached by then.
                    val parent = parentFragment
                    if (parent is BottomNavFragment) {
                        Logger.forObject(this).info(
                            "DashboardFlowFragment: Signaling BottomNavFragment to switch to B2C mode"
                        )
                        parent.switchFromDashboard()
                    } else {
                        Logger.forObject(this).debug(
                            "DashboardFlowFragment: Cannot find BottomNavFragment parent, B2C switch might be incomplete"
                        )
                    }
                } catch (e: Exception) {
                    Logger.forObject(this).error("DashboardFlowFragment: Error in post-destroy handling: ${e.message}")
                    webContainerActive = false
                }
            }
        } catch (e: Exception) {
            // This only covers failures thrown synchronously, such as from applyCommands or
            // launch. Errors inside the coroutine are handled by its own catch.
            Logger.forObject(this).debug("DashboardFlowFragment: Error destroying web container: ${e.message}")
            webContainerActive = false

            // Even if there's an error, we should still try to switch to B2C
            try {
                val parent = parentFragment
                // This fallback notifies the parent at once, with no delay.
                if (parent is BottomNavFragment) {
                    Logger.forObject(this).info(
                        "DashboardFlowFragment: Fallback - signaling BottomNavFragment to switch to B2C mode after error"
                    )
                    parent.switchFromDashboard()
                }
            } catch (fallbackException: Exception) {
                Logger.forObject(this).error("DashboardFlowFragment: Failed fallback switch to B2C: ${fallbackException.message}")
            }
        }
    }

    /**
     * Reconciles the container state with the current auth mode.
     */
    private fun handleAuthModeChange(authMode: AuthMode) {
        Logger.forObject(this).info("handleAuthModeChange called with authMode: $authMode, isWebContainerActive: $webContainerActive")

        try {
            when (authMode) {
                AuthMode.B2B -> {
                    if (!webContainerActive) {
                        Logger.forObject(this).info("Auth mode is B2B and web container not active - creating web container")
                        createWebContainer()
                    } else {
                        Logger.forObject(this).info("Auth mode is B2B but web container already active - no action needed")
                    }
                }

                AuthMode.B2C -> {
                    if (webContainerActive) {
                        Logger.forObject(this).info("Auth mode is B2C and web container active - destroying web container")
                        destroyWebContainer()
                    } else {
                        // Already not in B2B, but the parent might not know about the B2C state yet
                        // Try to notify parent BottomNavFragment to ensure proper state
                        Logger.forObject(this).info("Auth mode is B2C but web container not active - ensuring parent knows about B2C state")
                        // The parent type is checked, but the switch goes through the view model
                        // rather than parent.switchFromDashboard.
                        try {
                            val parent = parentFragment
                            if (parent is BottomNavFragment) {
                                Logger.forObject(this).info(
                                    "No-op B2C change: force b2c switch"
                                )
                                viewModel.switchToB2c()
                            }
                        } catch (e: Exception) {
                            Logger.forObject(this).debug("Error notifying parent during no-op B2C change: ${e.message}")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.forObject(this).error("Error in handleAuthModeChange: ${e.message}")

            // Fallback: try to ensure consistent state
            if (authMode == AuthMode.B2C) {
                // This sits outside any try, so an exception from switchToB2c here propagates to
                // the caller of handleAuthModeChange.
                webContainerActive = false
                viewModel.switchToB2c()
            }
        }
    }

    /**
     * Observes auth mode changes while the fragment is at least started
     * and reconciles container state accordingly.
     */
    private fun observeAuthMode() {
        lifecycleScope.launch {
            // Collection runs only while at least STARTED. It is cancelled on stop and starts over
            // on each start, so the flow is collected anew every time.
            this@DashboardFlowFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getAuthModeFlow().collect { authMode ->
                    Logger.forObject(this).info(
                        "DashboardFlowFragment: Auth mode changed to $authMode"
                    )
                    handleAuthModeChange(authMode)
                }
            }
        }
    }

    override fun onNavigationBack() {
        Logger.forObject(this).info("DashboardFlowFragment: onExit() called")
        viewModel.exit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Members are injected from the flow scope before the superclass onCreate runs.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
        viewModel = ScopedViewModels.get(this, scopeName, DashboardFlowViewModel::class.java)

        Logger.forObject(this).info("DashboardFlowFragment: Container initialized, observing auth mode changes")

        // Start observing auth mode changes
        observeAuthMode()

        // Handle initial state on first creation
        if (savedInstanceState == null) {
            // First creation - reconcile with the current auth mode
            val currentMode = viewModel.getAuthMode()
            // This call runs before the collector, which only starts at STARTED. If the collector
            // later delivers the same mode, the webContainerActive checks turn a repeated B2B into
            // a no-op.
            Logger.forObject(this).info("DashboardFlowFragment: Initial auth mode is $currentMode")
            // Trigger state reconciliation for the current mode
            handleAuthModeChange(currentMode)
        } else {
            // Restoring from saved state - check if we need to reconcile
            val currentMode = viewModel.getAuthMode()

            // webContainerActive is not written to the saved state, so on a recreated instance it
            // is still false here. Only the B2B half of the condition below can match.
            Logger.forObject(this).info(
                "DashboardFlowFragment: Restored with auth mode $currentMode, container active: $webContainerActive"
            )

            // After restoration, ensure container state matches auth mode
            if ((currentMode == AuthMode.B2B && !webContainerActive) ||
                (currentMode == AuthMode.B2C && webContainerActive)
            ) {
                Logger.forObject(this).info("DashboardFlowFragment: State mismatch detected, reconciling...")
                handleAuthModeChange(currentMode)
            }
        }
    }

    override fun onDestroy() {
        Logger.forObject(this).info("DashboardFlowFragment: onDestroy() called")
        super.onDestroy()
    }

    override fun onDetach() {
        Logger.forObject(this).info("DashboardFlowFragment: onDetach() called")
        super.onDetach()
    }
}
