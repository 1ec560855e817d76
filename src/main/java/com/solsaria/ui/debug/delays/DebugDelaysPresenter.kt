/*
 * Holds the logic of the delay settings screen. Each setter pushes the new value to the view state
 * and then writes it to the shared settings holder. On the first view attach, every value is
 * loaded from that holder back into the view. Values are stored as received, with no range check.
 */
package com.solsaria.ui.debug.delays

import com.solsaria.ui.debug.DebugSettingsHolder
import com.valsarex.system.navigation.FlowRouter
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class DebugDelaysPresenter @Inject constructor(private val router: FlowRouter) :
    MvpPresenter<DebugDelaysView>() {

    /**
     * Field-injected by Toothpick after construction, so it must not be read in the constructor;
     * the setters and onFirstViewAttach run after injection.
     */
    @Inject
    lateinit var debug: DebugSettingsHolder

    fun navigateBack() = router.back()

    /**
     * Echoes the value to the view before storing it, so the label and slider stay in step even
     * though the slider already shows the value.
     */
    fun setDelayDetails(value: Int) {
        viewState.showDelayDetails(value)
        debug.delayDetails = value
    }

    fun setDelayFilters(value: Int) {
        viewState.showDelayFilters(value)
        debug.delayFilters = value
    }

    /**
     * The holder names differ from the setter names here: get account maps to
     * delayDetailsAccountsGet, and in the next setter lead request maps to delayLeadRequestSend.
     */
    fun setDelayGetAccount(value: Int) {
        viewState.showDelayGetAccount(value)
        debug.delayDetailsAccountsGet = value
    }

    fun setDelayLeadRequest(value: Int) {
        viewState.showDelayLeadRequest(value)
        debug.delayLeadRequestSend = value
    }

    fun setDelayPlace(value: Int) {
        viewState.showDelayPlace(value)
        debug.delayPlace = value
    }

    fun setDelaySerp(value: Int) {
        viewState.showDelaySerp(value)
        debug.delaySerp = value
    }

    fun setDelayTypes(value: Int) {
        viewState.showDelayTypes(value)
        debug.delayTypes = value
    }

    fun setDebugEnabled(value: Boolean) {
        viewState.showDelaysOn(value)
        debug.delaysOn = value
    }

    /**
     * Runs once for this presenter, when the first view attaches, so the screen starts from the
     * holder's values rather than from the sliders' zero defaults.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showDelaysOn(debug.delaysOn)
        viewState.showDelayDetails(debug.delayDetails)
        viewState.showDelaySerp(debug.delaySerp)
        viewState.showDelayFilters(debug.delayFilters)
        viewState.showDelayTypes(debug.delayTypes)
        viewState.showDelayPlace(debug.delayPlace)
        viewState.showDelayLeadRequest(debug.delayLeadRequestSend)
        viewState.showDelayGetAccount(debug.delayDetailsAccountsGet)
    }
}

/** Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider". */
class `DebugDelaysPresenter$$ViewStateProvider` : moxy.ViewStateProvider() {
    /**
     * Returns a new DebugDelaysViewState on each call.
     */
    override fun getViewState(): moxy.viewstate.MvpViewState<out moxy.MvpView> = DebugDelaysViewState()
}
