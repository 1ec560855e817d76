/*
 * Handles the signed-out favorites screen's actions. It opens the auth flow through the top flow
 * scope's router, exits through the injected flow router, and switches the bottom navigation to
 * the search tab. Its view type is plain MvpView, so it issues no view commands.
 */
package com.solsaria.features.fav.ui.unauth

import com.solsaria.features.auth.ui.AuthParams
import com.solsaria.features.bottomnav.domain.BottomNavInteractor
import com.solsaria.model.navigation.ResultBus
import com.valsarex.system.navigation.FlowRouter
import app.di.FlowScopes
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter
import moxy.MvpView
import app.debug.ScreenFactory
import toothpick.Toothpick

@InjectViewState
class UnauthFavPresenter @Inject constructor(
    private val router: FlowRouter,
    private val bottomNavInteractor: BottomNavInteractor,
    private val resultBus: ResultBus,
) : MvpPresenter<MvpView>() {

    /**
     * The router is taken from the top flow scope, not the injected one. The result bus gets
     * ignoreResult as its callback, and register's return value is passed into AuthParams.
     */
    fun openAuth() {
        // The auth flow is started by the router of the top flow scope.
        Toothpick.openScope(FlowScopes.topFlowScope)
            .getInstance(FlowRouter::class.java)
            .navigateTo(
                ScreenFactory.AuthScreens.authFlowScreen(
                    AuthParams(resultBus.register(::ignoreResult)),
                ),
            )
    }

    private fun ignoreResult(result: Any) {
        // The auth result is not used here.
    }

    fun goBack() {
        router.exit()
    }

    fun openSearch() {
        bottomNavInteractor.navigateToTab("search")
    }
}
