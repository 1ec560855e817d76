/*
 * Keeps the category debug flags in DebugSettingsHolder and mirrors them onto the view. Each
 * setter first updates the view state, then writes the holder, and onFirstViewAttach seeds all
 * three switches from the stored values.
 */
package com.solsaria.ui.debug.category

import com.solsaria.ui.debug.DebugSettingsHolder
import com.valsarex.system.navigation.FlowRouter
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class CategoryDebugPresenter @Inject constructor(
    private val router: FlowRouter,
    private val debug: DebugSettingsHolder
) : MvpPresenter<CategoryDebugView>() {

    fun goBack() {
        router.exit()
    }


    fun setDetailsEnabled(value: Boolean) {
        viewState.showDisabledInDetails(value)
        debug.categoryDisableInDetails = value
    }

    fun setSerpEnabled(value: Boolean) {
        viewState.showDisabledInSerp(value)
        debug.categoryDisableInSERP = value
    }

    fun setUseCache(value: Boolean) {
        viewState.showUseCache(value)
        // The holder stores the negation: turning the cache switch on (true) saves
        // categoryNotUseCach as false, and onFirstViewAttach negates it back to true.
        debug.categoryNotUseCach = !value
    }

    fun onExtraAction() {
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.showDisabledInSerp(debug.categoryDisableInSERP)
        viewState.showDisabledInDetails(debug.categoryDisableInDetails)
        viewState.showUseCache(!debug.categoryNotUseCach)

    }
}
