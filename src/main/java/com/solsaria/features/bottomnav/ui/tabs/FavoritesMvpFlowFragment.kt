/*
 * Hosts the favorites tab as a nested navigation flow with its own Toothpick scope. Reading
 * scopeName goes through UiScopeDelegates.fragmentScope, which is given initFlowScope as its
 * initScope callback; that callback opens the scope and installs a router module. onCreate then
 * injects from that scope, and the superclass binds the presenter through providePresenter. On a
 * fresh start, the presenter's login check picks the first child screen.
 */
package com.solsaria.features.bottomnav.ui.tabs

import android.os.Bundle
import com.solsaria.model.interactor.auth.AuthInteractor
import com.valsarex.system.mvp.MvpFlowFragment
import com.valsarex.system.navigation.FlowRouter
import app.di.FlowScopes
import app.di.ScopeArgKeys
import javax.inject.Inject
import app.errorlog.Logger
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.navigate
import app.di.RouterModule
import app.di.UiScopeDelegates
import app.debug.ScreenFactory
import toothpick.Toothpick

class FavoritesMvpFlowFragment: MvpFlowFragment(), MvpView {

    @Inject
    lateinit var authInteractor: AuthInteractor

    private val scopeName by UiScopeDelegates.fragmentScope(this,
        initScope = { realScopeName -> initFlowScope(this, realScopeName) })

    private fun initFlowScope(fragment: FavoritesMvpFlowFragment, realScopeName: String) {
        // The previous flow's scope is closed only when the shared name differs from the literal
        // and still names an open scope. If closing throws, a warning is logged and the new scope
        // is opened anyway.
        if (FlowScopes.favoritesFlowScope != "FAVORITES_FLOW_SCOPE" &&
            Toothpick.isScopeOpen(FlowScopes.favoritesFlowScope)
        ) {
            try {
                Toothpick.closeScope(FlowScopes.favoritesFlowScope)
            } catch (e: Exception) {
                Logger.logWarning(
                    fragment,
                    "Failed to close old FAVORITES_FLOW_SCOPE: ${FlowScopes.favoritesFlowScope}",
                    e
                )
            }
        }
        FlowScopes.favoritesFlowScope = realScopeName

        // The parent scope name comes from the fragment arguments. With no arguments or no such
        // key, the flow hangs off FlowScopes.topFlowScope.
        val parentScopeNameKey = fragment.arguments?.getString(ScopeArgKeys.parentScopeNameKey)
            ?: FlowScopes.topFlowScope

        val scope = Toothpick.openScopes(parentScopeNameKey, realScopeName)
        scope.installModules(
            RouterModule.createRouterModule(scope.getInstance(FlowRouter::class.java))
        )
    }

    @InjectPresenter
    lateinit var presenter: FavoritesFlowPresenter

    override fun onRootBack() {
        presenter.goBack()
    }

    @ProvidePresenter
    fun providePresenter(): FavoritesFlowPresenter {
        return Toothpick.openScope(scopeName).getInstance(FavoritesFlowPresenter::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)

        // After recreation the restored child fragments make this false, so the first screen is
        // not pushed a second time.
        if (childFragmentManager.fragments.isEmpty()) {
            if (presenter.isLoggedIn()) {
                // Navigate to FavListScreen when logged in
                navigator.navigate(ScreenFactory.FavScreens.favListScreen())
            } else {
                // Navigate to UnauthFavScreen when not logged in
                navigator.navigate(ScreenFactory.FavScreens.unauthFavScreen())
            }
        }
    }
}
