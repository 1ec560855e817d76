/*
 * Hosts the sell tab's navigation flow inside its own dependency scope. The scope is a child of
 * the scope named in the fragment arguments, or of the top flow scope when none is given. Its name
 * is stored in FlowScopes.sellFlowScope so other code can reach it. Injection, the presenter and
 * the launch screen all resolve from that same scope, and a root back press goes to the presenter,
 * which exits the flow.
 */
package com.solsaria.features.sell

import android.os.Bundle
import com.valsarex.system.mvp.MvpFlowFragment
import com.valsarex.system.navigation.FlowRouter
import com.valsarex.system.toothpick.UiScopeDelegate
import app.di.RouterModule
import app.di.fragmentScope
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.navigation.setLaunchScreen
import app.di.FlowScopes
import app.di.ScopeArgKeys
import app.debug.ScreenFactory
import toothpick.Toothpick

class SellTabFlowFragment : MvpFlowFragment(), MvpView {

    @InjectPresenter
    lateinit var presenter: SellTabFlowPresenter
    /**
     * Opening parent and child together makes the child see the parent's bindings, so the
     * FlowRouter taken here exists before the module built from it is installed.
     */
    private val scopeDelegate: UiScopeDelegate<*> = fragmentScope { realScopeName ->
        FlowScopes.sellFlowScope = realScopeName
        val parentScopeName = arguments?.getString(ScopeArgKeys.parentScopeNameKey) ?: FlowScopes.topFlowScope
        val scope = Toothpick.openScopes(parentScopeName, realScopeName)
        val router = scope.getInstance(FlowRouter::class.java)
        scope.installModules(RouterModule.createRouterModule(router))
    }
    private val scopeName by scopeDelegate

    override fun onRootBack() {
        presenter.goBack()
    }

    @ProvidePresenter
    fun providePresenter(): SellTabFlowPresenter {
        val scope = Toothpick.openScope(this.scopeName)
        return scope.getInstance(SellTabFlowPresenter::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val scope = Toothpick.openScope(this.scopeName)
        Toothpick.inject(this, scope)
        super.onCreate(savedInstanceState)
        // After a restore the child fragment manager already holds the restored screens, so the
        // landing screen is set only on a fresh start.
        if (childFragmentManager.fragments.isEmpty()) {
            navigator.setLaunchScreen(ScreenFactory.EstimateScreens.sellLandingScreen(scopeName))
        }
    }
}
