/*
 * Hosts the top-level flow. It opens a dependency-injection scope under a parent scope, installs a
 * router module in it, and uses that scope both to inject this fragment and to build its
 * presenter. When there are no child fragments yet, it sets the bottom navigation screen as the
 * launch screen. On the first start for each presenter, it tells the presenter whether the
 * activity was opened by a view intent carrying data. The intentHandled flag is saved with the
 * instance state and restored from it, and it is reset whenever a new presenter is built.
 */
package com.solsaria.ui

import android.content.Intent
import android.os.Bundle
import app.debug.ScreenFactory
import app.di.FlowScopes
import app.di.ScopeArgKeys
import app.di.RouterModule
import app.di.UiScopeDelegates
import app.errorlog.Logger
import app.navigation.setLaunchScreen
import com.github.terrakok.cicerone.Router
import com.valsarex.system.mvp.MvpFlowFragment
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick

class TopMvpFlowFragment : MvpFlowFragment(), MvpView {

    private var intentHandled: Boolean = false

    @InjectPresenter
    lateinit var presenter: TopFlowPresenter

    /**
     * Runs with the generated scope name. It replaces the globally recorded top-flow scope with
     * this name, opens the scope and binds a router module built from the Router instance the
     * scope resolves.
     */
    private val scopeName by UiScopeDelegates.fragmentScope(this) { realScopeName ->
        // close previous scope
        if (FlowScopes.topFlowScope != "TOP_FLOW_SCOPE" && Toothpick.isScopeOpen(FlowScopes.topFlowScope)) {
            try {
                Toothpick.closeScope(FlowScopes.topFlowScope)
            } catch (e: Exception) {
                // A failed close is only logged, and setup continues with the new scope.
                Logger.logWarning(this, "Failed to close old TOP_FLOW_SCOPE: ${FlowScopes.topFlowScope}", e)
            }
        }
        FlowScopes.topFlowScope = realScopeName

        // installs router module
        val arguments = this@TopMvpFlowFragment.arguments
        // With no parent name in the arguments, the scope is attached under ENV_SCOPE.
        val parentScopeName = arguments?.getString(ScopeArgKeys.parentScopeNameKey) ?: "ENV_SCOPE"
        // Toothpick opens the parent first and then the child beneath it, so the child resolves
        // the parent's bindings.
        val scope = Toothpick.openScopes(parentScopeName, realScopeName)
        scope.installModules(
            RouterModule.createRouterModule(
                scope.getInstance(Router::class.java)
            )
        )
    }

    @ProvidePresenter
    fun providePresenter(): TopFlowPresenter {
        val scope = Toothpick.openScope(scopeName)
        // A freshly built presenter has not been started yet, so the flag is cleared even if it
        // was restored as true.
        intentHandled = false
        return scope.getInstance(TopFlowPresenter::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag is read before super.onCreate, so a presenter built after this point can still
        // reset it to false.
        intentHandled = savedInstanceState?.getBoolean("intentHandled", false) ?: false
        // inject members from scope
        val scope = Toothpick.openScope(scopeName)
        Toothpick.inject(this, scope)
        super.onCreate(savedInstanceState)

        // If child fragments already exist, for example after recreation, the back stack they
        // represent is kept.
        if (childFragmentManager.fragments.isEmpty()) {
            // init bottom nav
            navigator.setLaunchScreen(ScreenFactory.bottomNavScreen())
        }
    }

    override fun onRootBack() {
        // A back press at the root of the flow ends the whole flow through the presenter.
        presenter.finishFlow()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("intentHandled", intentHandled)
    }

    override fun onStart() {
        super.onStart()
        // onStart repeats on every return to the foreground. The flag limits presenter.start to
        // one call per presenter instance.
        if (!intentHandled) {
            // look for intent for a deep link
            val intent = requireActivity().intent
            val isDeepLink = intent.action == Intent.ACTION_VIEW && intent.data != null
            presenter.start(isDeepLink)
            intentHandled = true
        }
    }

}
