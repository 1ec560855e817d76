/*
 * Starts the auth flow from the login suggestion dialog. navigateToAuth takes the FlowRouter from
 * the top flow scope, not the injected router. It registers a no-op ResultBus callback and passes
 * the registration result into AuthParams.
 */
package com.solsaria.ui.profile.alert

import androidx.lifecycle.ViewModel
import app.debug.ScreenFactory
import app.di.FlowScopes
import com.solsaria.features.auth.ui.AuthParams
import com.solsaria.model.navigation.ResultBus
import com.valsarex.system.navigation.FlowRouter
import javax.inject.Inject
import toothpick.Scope
import toothpick.Toothpick

internal class SuggestLoginDialogViewModel @Inject constructor(
    private val router: FlowRouter,
    private val resultBus: ResultBus,
    private val scope: Scope
) : ViewModel() {

    fun navigateToAuth() {
        Toothpick.openScope(FlowScopes.topFlowScope).getInstance(FlowRouter::class.java)
            .navigateTo(
                ScreenFactory.AuthScreens.authFlowScreen(
                    AuthParams(
                        resultBus.register(::ignore)
                    )
                )
            )
    }

    /**
     * Discards whatever result the auth flow posts back.
     */
    private fun ignore(it: Any) {
    }
}
