/*
 * Handles the continue prompt's actions: it opens the valuation on the top flow's router, passing
 * this view model's scope name, or it exits the current flow.
 */
package com.solsaria.features.estimate.ui.incomplete

import app.debug.ScreenFactory
import app.di.FlowScopes

import androidx.lifecycle.ViewModel

import com.solsaria.features.estimate.domain.ValuationInteractor
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import com.valsarex.system.navigation.FlowRouter

import javax.inject.Inject

import toothpick.Scope

import toothpick.Toothpick

class ContinueValuationViewModel @Inject constructor(
    private val router: FlowRouter,
    private val valuationInteractor: ValuationInteractor,
    private val eventDispatcher: EventDispatcher,
    private val scope: Scope
) : ViewModel() {

    fun openValuation() {
        val propertyId = valuationInteractor.getPropertyId()
        // Without a property id nothing happens and the prompt stays open.
        if (propertyId != null) {
            eventDispatcher.dispatch(Event.ValuationWizardShowBar(true))
            // Uses the top flow's router rather than the injected one, so the estimate screen is
            // pushed in the top flow; the scope name is cast to String.
            Toothpick.openScope(FlowScopes.topFlowScope).getInstance(FlowRouter::class.java)
                .navigateTo(
                    ScreenFactory.EstimateScreens.estimateBaseScreenById(
                        propertyId,
                        scope.name as String
                    )
                )
        }
    }

    fun goBack() {
        router.exitFlow()
    }
}
