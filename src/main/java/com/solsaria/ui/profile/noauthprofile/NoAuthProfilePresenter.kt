/*
 * Handles the actions of the logged-out profile screen. Valuation is available when the current
 * locale's country is one of the interactor's locale codes. The estimate, properties and auth
 * screens open on the top flow scope's router, while settings and back use the injected flow
 * router. The view state provider at the end gives Moxy the view state instance.
 */
package com.solsaria.ui.profile.noauthprofile

import com.solsaria.features.auth.ui.AuthParams
import com.solsaria.features.estimate.domain.ValuationInteractor
import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.model.navigation.ResultBus
import com.valsarex.system.navigation.FlowRouter
import toothpick.Scope
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter
import moxy.MvpView
import app.di.FlowScopes
import app.debug.ScreenFactory
import toothpick.Toothpick

@InjectViewState
class NoAuthProfilePresenter @Inject constructor(
    private val router: FlowRouter,
    private val resultBus: ResultBus,
    private val valuationInteractor: ValuationInteractor,
    private val localeSettingsHolder: LocaleSettingsHolder,
    private val scope: Scope,
) : MvpPresenter<MvpView>() {
    // region Valuation

    fun isValuationAvailable(): Boolean {
        // Example: if the current country is not in localeCodes, this returns false and the
        // fragment hides the estimate button, the properties button and the valuation title.
        return localeSettingsHolder.currentLocale.country in valuationInteractor.localeCodes
    }

    // endregion

    fun goBack() {
        router.exit()
    }

    fun openEstimate() {
        // Resolves the top flow router instead of the injected one; scope.name is cast to String,
        // which throws ClassCastException if the scope was opened with a name that is not a
        // String.
        Toothpick.openScope(FlowScopes.topFlowScope).getInstance(FlowRouter::class.java)
            .navigateTo(
                ScreenFactory.EstimateScreens.valuationWizardScreen(
                    parentScope = scope.name as String
                )
            )
    }

    fun openProperties() {
        Toothpick.openScope(FlowScopes.topFlowScope).getInstance(FlowRouter::class.java)
            .navigateTo(
                ScreenFactory.EstimateScreens.valuationPropertiesScreen(
                    parentScope = scope.name as String
                )
            )
    }

    fun openAuth() {
        // Passes the value from resultBus.register into AuthParams; the handler it registers,
        // ignore, discards whatever result arrives.
        Toothpick.openScope(FlowScopes.topFlowScope).getInstance(FlowRouter::class.java)
            .navigateTo(
                ScreenFactory.AuthScreens.authFlowScreen(
                    AuthParams(resultBus.register(::ignore))
                )
            )
    }

    // The auth result is not used on this screen.
    private fun ignore(any: Any) {
    }

    fun openSettings() {
        // Uses the injected router, so settings opens within the current flow, unlike the top-flow
        // screens above.
        router.navigateTo(ScreenFactory.SettingsScreens.settingsFlowScreen())
    }
}

/** Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider". */
class `NoAuthProfilePresenter$$ViewStateProvider` : moxy.ViewStateProvider() {
    /**
     * Each call creates a new view state instance.
     */
    override fun getViewState(): moxy.viewstate.MvpViewState<out moxy.MvpView> = `NoAuthProfileView$$State`()
}
