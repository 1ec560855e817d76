/*
 * Hosts the debug tab's navigation flow. A Toothpick scope, opened beneath the parent scope passed
 * in the arguments, supplies the flow router and the DebugTabPresenter. onCreate injects from that
 * scope before calling super. A back press at the root of the flow asks the presenter to close the
 * flow.
 */
package com.solsaria.features.bottomnav.ui.tabs

import android.os.Bundle
import com.valsarex.system.mvp.MvpFlowFragment
import com.valsarex.system.navigation.FlowRouter
import app.di.FlowScopes
import app.di.ScopeArgKeys
import app.di.RouterModule
import app.di.fragmentScope
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.setLaunchScreen
import app.debug.ScreenFactory
import toothpick.Toothpick

class DebugMvpFlowFragment : MvpFlowFragment(), MvpView {

    // Opens the flow scope under its parent scope and installs the flow router module into it
    private val scopeName: String by fragmentScope { realScopeName ->
        FlowScopes.debugFlowScope = realScopeName

        // Falls back to the top flow scope when there are no arguments or no parent key.
        val parentScopeName = this@DebugMvpFlowFragment.arguments?.getString(ScopeArgKeys.parentScopeNameKey)
            ?: FlowScopes.topFlowScope

        val scope = Toothpick.openScopes(parentScopeName, realScopeName)

        val router = scope.getInstance(FlowRouter::class.java)
        scope.installModules(RouterModule.createRouterModule(router))
    }

    @InjectPresenter
    lateinit var presenter: DebugTabPresenter

    override fun onRootBack() {
        presenter.closeFlow()
    }

    @ProvidePresenter
    fun createPresenter(): DebugTabPresenter =
        Toothpick.openScope(scopeName).getInstance(DebugTabPresenter::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects from the flow scope first, so this fragment's dependencies are in place before
        // the base class's onCreate runs.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)

        // Sets the launch screen only on a fresh start, because after recreation the restored
        // child fragments already hold the stack.
        if (childFragmentManager.getFragments().isEmpty()) {
            navigator.setLaunchScreen(ScreenFactory.DebugScreens.debugMainScreen())
        }
    }
}
