/*
 * Hosts the valuation wizard flow. It opens a child dependency scope under the parent scope named
 * in its arguments, injects itself from that scope and gets its view model there. It then sets the
 * navigator's launch screen each time the view model reports a new wizard screen. The last screen
 * it opened is kept in shownScreen and survives recreation through the saved state, so the same
 * screen is not set twice. Back navigation is passed to the view model, which exits the flow.
 */
package com.solsaria.features.estimate.ui.containers.wizard

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import args.withArguments
import com.valsarex.system.mvvm.MvvmFlowFragment
import app.valuation.di.ValuationModule
import kotlinx.coroutines.launch
import app.navigation.setLaunchScreen
import app.debug.ScreenFactory
import toothpick.Toothpick
import app.di.UiScopeDelegates
import viewmodels.ScopedViewModels

class ValuationWizardContainerFragment : MvvmFlowFragment() {

    companion object {

        private const val EXTRA_SCOPE_NAME = "arg_scopeName"
        private const val STATE_SHOWN_SCREEN = "state_shownScreen"

        /**
         * The scope name is stored as an argument, so it survives recreation and is read back by
         * parentScopeName.
         */
        fun newInstance(scopeName: String): ValuationWizardContainerFragment =
            ValuationWizardContainerFragment().withArguments(EXTRA_SCOPE_NAME to scopeName)
    }

    private lateinit var viewModel: ValuationWizardViewModel
    /**
     * Name of the screen last set as launch screen. It is null until the first state arrives, so
     * the first emission always navigates.
     */
    private var shownScreen: String? = null
    /**
     * Lazy, so the argument is read only when the scope delegate first needs it. A missing
     * argument throws IllegalStateException.
     */
    private val parentScopeName by lazy {
        requireArguments().getString(EXTRA_SCOPE_NAME)
            ?: error("Need parent scope")
    }

    // Opens this screen's scope below the parent scope and installs the valuation module
    private val scopeName by UiScopeDelegates.fragmentScope(this) { realScopeName ->
        Toothpick.openScopes(
            parentScopeName,
            realScopeName
        ).installModules(ValuationModule.createModule())
    }

    override fun onNavigationBack() {
        viewModel.navigateBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading scopeName here runs the delegate, which opens the parent and child scopes and
        // installs the valuation module before injection.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
        viewModel = ScopedViewModels.getViewModel(this, scopeName, ValuationWizardViewModel::class.java)
        // On a first creation there is no saved state, so this stays null.
        shownScreen = savedInstanceState?.getString(STATE_SHOWN_SCREEN)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // After recreation, the restored value lets the collector skip the screen that is already
        // shown.
        outState.putString(STATE_SHOWN_SCREEN, shownScreen)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return. The StateFlow replays its
            // current value to each new collector, so a screen that was already opened is
            // skipped after a restart.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    if (state.screen.toString() == shownScreen) return@collect
                    shownScreen = state.screen.toString()
                    // Both target screens get scopeName, so they resolve their dependencies from
                    // this wizard's scope.
                    when (state.screen) {
                        ValuationWizardViewModel.WizardScreenState.Screen.EMPTY_WIZARD -> navigator.setLaunchScreen(
                            ScreenFactory.EstimateScreens.valuationStartLandingScreen(scopeName)
                        )
                        ValuationWizardViewModel.WizardScreenState.Screen.CONTINUE -> navigator.setLaunchScreen(
                            ScreenFactory.EstimateScreens.continueValuationScreen(scopeName)
                        )
                    }
                }
            }
        }
    }
}
