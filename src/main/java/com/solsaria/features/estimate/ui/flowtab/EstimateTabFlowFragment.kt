/*
 * Runs the estimate tab's navigation flow in its own Toothpick scope. When the delegate resolves
 * the scope name, initScope records it, opens the scope under a parent and adds a router module.
 * onCreate injects from that scope and sets the landing screen once. A back press at the root
 * exits the flow through the presenter.
 */
package com.solsaria.features.estimate.ui.flowtab

import android.os.Bundle
import com.valsarex.system.mvp.MvpFlowFragment
import com.valsarex.system.navigation.FlowRouter
import com.valsarex.system.toothpick.UiScopeDelegate
import app.di.RouterModule
import app.di.UiScopeDelegates
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.navigation.setLaunchScreen
import app.di.FlowScopes
import app.di.ScopeArgKeys
import app.debug.ScreenFactory
import toothpick.Toothpick

class EstimateTabFlowFragment : MvpFlowFragment(), MvpView {

    companion object {
        // Opens the flow scope under its parent scope and installs a router module into it.
        private fun EstimateTabFlowFragment.initScope(realScopeName: String) {
            FlowScopes.estimateFlowScope = realScopeName
            // Without a parent scope name argument, the scope hangs under the top flow scope.
            val parentScopeName = arguments?.getString(ScopeArgKeys.parentScopeNameKey) ?: FlowScopes.topFlowScope
            val scope = Toothpick.openScopes(parentScopeName, realScopeName)
            val flowRouter = scope.getInstance(FlowRouter::class.java)
            val flowRouterModule = RouterModule.createRouterModule(flowRouter)
            scope.installModules(flowRouterModule)
        }
    }

    @InjectPresenter
    lateinit var presenter: EstimateTabFlowPresenter

    private val scopeDelegate: UiScopeDelegate<*> =
        UiScopeDelegates.fragmentScope(this) { initScope(it) }
    private val scopeName by scopeDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)
        // The list is empty only on a fresh start, because restored child fragments keep their
        // stack, so the launch screen is not set a second time.
        if (childFragmentManager.fragments.isEmpty()) {
            navigator.setLaunchScreen(
                ScreenFactory.EstimateScreens.valuationStartLandingScreen(scopeName),
            )
        }
    }

    /**
     * Built from the same scope so that the presenter receives this flow's router.
     */
    @ProvidePresenter
    fun providePresenter(): EstimateTabFlowPresenter =
        Toothpick.openScope(scopeName).getInstance(EstimateTabFlowPresenter::class.java)

    override fun onRootBack() {
        presenter.goBack()
    }
}
