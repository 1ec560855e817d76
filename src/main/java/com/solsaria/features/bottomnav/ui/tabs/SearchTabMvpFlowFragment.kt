/*
 * Runs the search tab's nested navigation flow as a Moxy fragment backed by a Toothpick scope that
 * setupScope prepares through the scope delegate. The presenter and the fragment's own injections
 * both come from that scope, the start page opens on a fresh creation, and a back press at the tab
 * root is handed to the presenter.
 */
package com.solsaria.features.bottomnav.ui.tabs

import android.os.Bundle
import com.valsarex.system.mvp.MvpFlowFragment
import com.valsarex.system.navigation.FlowRouter
import app.debug.ScreenFactory
import app.di.FlowScopes
import app.di.ScopeArgKeys
import app.di.RouterModule
import app.di.UiScopeDelegates
import app.errorlog.Logger
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.FragmentNavigator
import toothpick.Toothpick

class SearchTabMvpFlowFragment : MvpFlowFragment(), SearchTabView {

    private val scopeDelegate = UiScopeDelegates.fragmentScope(this) { realScopeName ->
        setupScope(this, realScopeName)
    }
    private val scopeName: String by scopeDelegate

    @InjectPresenter
    lateinit var presenter: SearchTabFlowPresenter

    @ProvidePresenter
    fun providePresenter(): SearchTabFlowPresenter =
        Toothpick.openScope(scopeName)
            .getInstance(SearchTabFlowPresenter::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects from the same scope that providePresenter reads, before super.onCreate runs.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)

        // An empty child manager means no saved stack was restored, so the start page opens only
        // on a fresh creation and is not pushed twice after recreation.
        if (childFragmentManager.fragments.isEmpty()) {
            FragmentNavigator.navigateTo(
                navigator,
                ScreenFactory.SearchScreens.startPageScreen(
                    scopeName,
                    presenter.isSwissLocale()
                )
            )
        }
    }

    /**
     * Builds the start page from presenter.isSwissLocale(), as onCreate does; the isChPromo
     * argument is not read.
     */
    override fun updateStartScreen(isChPromo: Boolean) {
        FragmentNavigator.navigateTo(
            navigator,
            ScreenFactory.SearchScreens.startPageScreen(
                scopeName,
                presenter.isSwissLocale()
            )
        )
    }

    override fun onRootBack() {
        presenter.exit()
    }

    private fun setupScope(fragment: SearchTabMvpFlowFragment, realScopeName: String) {
        // Close the previously opened search tab scope unless it still holds the initial name
        if (FlowScopes.searchTabFlowScope != "SEARCH_TAB_FLOW_SCOPE" &&
            Toothpick.isScopeOpen(FlowScopes.searchTabFlowScope)
        ) {
            // A failed close is only logged, so the new scope is still recorded and opened below.
            try {
                Toothpick.closeScope(FlowScopes.searchTabFlowScope)
            } catch (e: Exception) {
                Logger.logWarning(
                    fragment,
                    "Failed to close old SEARCH_TAB_FLOW_SCOPE: ${FlowScopes.searchTabFlowScope}",
                    e
                )
            }
        }
        // Recorded before opening so that the next setupScope call closes this scope.
        FlowScopes.searchTabFlowScope = realScopeName

        // With no parent name in the arguments, the new scope is opened under the top flow scope.
        val parentScopeName = fragment.arguments
            ?.getString(ScopeArgKeys.PARENT_SCOPE_NAME)
            ?: FlowScopes.topFlowScope

        Toothpick.openScopes(parentScopeName, realScopeName).let { subscope ->
            val tabRouter = subscope.getInstance(FlowRouter::class.java)
            // The FlowRouter resolved from the new subscope is installed back into that same
            // subscope through RouterModule.
            subscope.installModules(RouterModule.createRouterModule(tabRouter))
        }
    }
}
