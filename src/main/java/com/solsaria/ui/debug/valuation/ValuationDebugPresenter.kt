/*
 * Opens valuation screens for debugging. Every open method and submitPropertyId look up the
 * FlowRouter of the top flow scope, not the injected router, and push there a screen built by
 * ScreenFactory with the debug flow scope. Only goBack uses the injected router. The stored IDs in
 * DebugSettingsHolder feed both the text field, on first attach, and new entries, on submit.
 */
package com.solsaria.ui.debug.valuation

import app.debug.ScreenFactory
import app.di.FlowScopes
import com.solsaria.ui.debug.DebugSettingsHolder
import com.valsarex.system.navigation.FlowRouter
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter
import toothpick.Toothpick

@InjectViewState
class ValuationDebugPresenter @Inject constructor(
    private val router: FlowRouter,
    private val debug: DebugSettingsHolder
) : MvpPresenter<ValuationDebugView>() {

    fun goBack() {
       router.exit()
    }

    fun openContinueValuationScreen() {
        // Fetched on each call rather than stored, so the router is whatever the top flow scope
        // holds at click time.
        val topRouter = Toothpick.openScopes(FlowScopes.topFlowScope).getInstance(FlowRouter::class.java)
        topRouter.navigateTo(ScreenFactory.EstimateScreens.continueValuationScreen(FlowScopes.debugFlowScope))
    }

    fun openEstimateBaseScreen() {
        val topRouter = Toothpick.openScopes(FlowScopes.topFlowScope).getInstance(FlowRouter::class.java)
        topRouter.navigateTo(ScreenFactory.EstimateScreens.estimateBaseScreen(FlowScopes.debugFlowScope))
    }

    fun submitPropertyId(propertyId: Long?) {
        // A null ID, meaning unparsable input, leaves both the stored IDs and the navigation
        // untouched.
        if (propertyId == null) {
            return
        }
        // The ID is saved before navigating, so the fragment's next onResume lists it in the
        // dropdown.
        debug.addUserId(propertyId)
        val topRouter = Toothpick.openScopes(FlowScopes.topFlowScope).getInstance(FlowRouter::class.java)
        topRouter.navigateTo(ScreenFactory.EstimateScreens.estimateBaseScreenById(propertyId, FlowScopes.debugFlowScope))
    }

    fun openValuationResultStartScreen() {
        val topRouter = Toothpick.openScopes(FlowScopes.topFlowScope).getInstance(FlowRouter::class.java)
        topRouter.navigateTo(ScreenFactory.EstimateScreens.valuationResultStartScreen(true, FlowScopes.debugFlowScope))
    }

    fun openError424Screen() {
        val topRouter = Toothpick.openScopes(FlowScopes.topFlowScope).getInstance(FlowRouter::class.java)
        // Opens the same error screen as openOtherErrorScreen; only the string argument differs.
        topRouter.navigateTo(ScreenFactory.EstimateScreens.valuationResultErrorScreen("424", FlowScopes.debugFlowScope))
    }

    fun openOtherErrorScreen() {
        val topRouter = Toothpick.openScopes(FlowScopes.topFlowScope).getInstance(FlowRouter::class.java)
        topRouter.navigateTo(ScreenFactory.EstimateScreens.valuationResultErrorScreen("other", FlowScopes.debugFlowScope))
    }

    fun openValuationStartScreen() {
        val topRouter = Toothpick.openScopes(FlowScopes.topFlowScope).getInstance(FlowRouter::class.java)
        topRouter.navigateTo(ScreenFactory.EstimateScreens.valuationStartScreen(FlowScopes.debugFlowScope))
    }

    fun openValuationStartLandingScreen() {
        val topRouter = Toothpick.openScopes(FlowScopes.topFlowScope).getInstance(FlowRouter::class.java)
        topRouter.navigateTo(ScreenFactory.EstimateScreens.valuationStartLandingScreen(FlowScopes.debugFlowScope))
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The elvis return skips the call for an empty list; for a list [42, 7] the field gets 42.
        // This runs once per presenter, and the command's one-execution strategy keeps it from
        // being replayed on reattach.
        viewState.setLastPropertyId(debug.lastPropertyIdsList.firstOrNull() ?: return)
    }

}
