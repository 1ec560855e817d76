/*
 * Hosts the valuation properties flow and picks which child screen to show from the view model's
 * state. In onCreate it injects from a Toothpick scope opened under a parent scope taken from the
 * arguments, then gets a view model for that scope. While the view is at least STARTED, a
 * collector handles each state by asking the scope's FlowRouter to navigate. Each navigation is
 * gated by how many child fragments exist and by the last handled screen kind. A back press is
 * passed to the view model's close.
 */
package com.solsaria.features.estimate.ui.containers.properties

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import args.withArguments
import com.solsaria.features.estimate.ui.containers.properties.ValuationPropertiesViewModel.PropertiesScreenState
import com.solsaria.features.estimate.ui.containers.properties.ValuationPropertiesViewModel.PropertiesScreenState.ScreenKind
import com.solsaria.features.estimate.ui.result.ValuationResultFragment
import com.solsaria.features.estimate.ui.sellprocess.SellProcessFragment
import com.valsarex.system.mvvm.MvvmFlowFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.valuation.di.ValuationModule
import app.di.fragmentScope
import app.debug.ScreenFactory
import com.valsarex.system.navigation.FlowRouter
import toothpick.Toothpick
import viewmodels.scopedViewModel

class ValuationPropertiesContainerFragment : MvvmFlowFragment() {

    companion object {
        /**
         * Argument key that newInstance writes and getParentScopeName reads.
         */
        private const val ARG_SCOPE_NAME = "arg_scopeName"

        /**
         * Use this to create the fragment, because without the argument the first read of
         * parentScopeName throws.
         */
        fun newInstance(scopeName: String): ValuationPropertiesContainerFragment {
            return ValuationPropertiesContainerFragment().withArguments(
                ARG_SCOPE_NAME to scopeName
            )
        }

        private fun ValuationPropertiesContainerFragment.getParentScopeName(): String {
            // error throws IllegalStateException when the argument is missing.
            return requireArguments().getString(ARG_SCOPE_NAME) ?: error("Need parent scope")
        }

        // Opens this screen's scope as a child of the parent scope and installs its module.
        private fun ValuationPropertiesContainerFragment.openScope(realScopeName: String) {
            // openScopes(parent, child) opens the child scope beneath the parent, so its module
            // can also resolve bindings from the parent.
            Toothpick.openScopes(parentScopeName, realScopeName).installModules(ValuationModule.createModule())
        }
    }

    /**
     * Lazy, so the arguments are read once, on first use inside openScope.
     */
    private val parentScopeName: String by lazy { getParentScopeName() }

    /**
     * The lambda gets the concrete scope name and opens that scope under the parent. The same name
     * keys the injection, the view model and every screen the router opens.
     */
    private val scopeName: String by fragmentScope { realScopeName -> openScope(realScopeName) }

    // The router of this screen's scope, which drives the navigator this container registers.
    private val router: FlowRouter get() = Toothpick.openScope(scopeName).getInstance(FlowRouter::class.java)

    override fun onNavigationBack() {
        // Back navigation is not handled here, so the view model decides how the flow closes.
        viewModel.close()
    }

    private lateinit var viewModel: ValuationPropertiesViewModel

    // Screen kind of the last handled state.
    private var lastScreen: ScreenKind? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected members are set before the base class's
        // creation logic runs.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
        viewModel = scopedViewModel(this, scopeName, ValuationPropertiesViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // Collection starts on every STARTED and is cancelled on STOPPED. A restart
            // re-collects the state, while lastScreen keeps its value on the fragment.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect(ScreenStateCollector(this@ValuationPropertiesContainerFragment))
            }
        }

    }

    /**
     * Nested class that reaches the fragment's private router, scopeName and lastScreen through
     * the reference it holds.
     */
    private class ScreenStateCollector(
        private val fragment: ValuationPropertiesContainerFragment
    ) : FlowCollector<PropertiesScreenState> {

        override suspend fun emit(state: PropertiesScreenState) {
            handleState(state)
        }

        private suspend fun handleState(state: PropertiesScreenState) {
            when (state.screen) {
                // With a lone loader child the list opens. With a lone ValuationResultFragment, or
                // with two or more children, nothing happens.
                ScreenKind.LIST -> {
                    // Open the list unless the only child shown is a result or sell-process screen.
                    if (fragment.childFragmentManager.fragments.isEmpty() ||
                        fragment.childFragmentManager.fragments.size == 1 &&
                        !(
                            fragment.childFragmentManager.fragments[0]
                                is ValuationResultFragment ||
                                fragment.childFragmentManager.fragments[0]
                                is SellProcessFragment
                            )

                    ) {
                        fragment.router.navigateTo(ScreenFactory.EstimateScreens.propertiesListScreen(fragment.scopeName))
                    }
                }
                // EMPTY_WIZARD repeated while a child is shown does nothing, but LIST followed by
                // EMPTY_WIZARD navigates again.
                ScreenKind.EMPTY_WIZARD -> {
                    // Navigates only when this kind was not the last handled one, or nothing is shown.
                    if (fragment.childFragmentManager.fragments.isEmpty() ||
                        fragment.lastScreen != ScreenKind.EMPTY_WIZARD
                    ) {
                        fragment.router.navigateTo(ScreenFactory.EstimateScreens.valuationStartWithFlagScreen(fragment.scopeName))
                    }
                }
                ScreenKind.CONTINUE -> {
                    // With two or more children this state is ignored and the current stack is
                    // kept.
                    if (fragment.childFragmentManager.fragments.isEmpty() ||
                        fragment.childFragmentManager.fragments.size == 1
                    ) {
                        fragment.router.navigateTo(ScreenFactory.EstimateScreens.continueValuationScreen(fragment.scopeName))
                    }
                }

                // Opens the result with startParty = false, only when at most one
                // child is present.
                ScreenKind.RESULT -> {
                    if (fragment.childFragmentManager.fragments.isEmpty() ||
                        fragment.childFragmentManager.fragments.size == 1
                    ) {
                        fragment.router.navigateTo(
                            ScreenFactory.EstimateScreens.valuationResultStartScreen(
                                false,
                                fragment.scopeName
                            )
                        )
                    }
                }

                else -> {
                    // No known state: show the loader while nothing is displayed yet.
                    if (fragment.childFragmentManager.fragments.isEmpty()) {
                        // The loader only opens on an empty container, so later states still pass
                        // their "size == 1" checks while it is shown.
                        fragment.router.navigateTo(ScreenFactory.EstimateScreens.loaderScreen())
                    }
                }
            }
            // Recorded after every branch, including the fallback, so the EMPTY_WIZARD check
            // always compares with the state just before it.
            fragment.lastScreen = state.screen
        }
    }

}
