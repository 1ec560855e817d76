/*
 * Presenter for the lead request debug screen. Each setter first updates the view state, so a
 * recreated view gets the latest value, and then writes the setting to DebugSettingsHolder.
 * onFirstViewAttach seeds the view once from those stored settings.
 */
package com.solsaria.ui.debug.leadrequest

import app.debug.ScreenFactory
import com.solsaria.ui.debug.DebugSettingsHolder
import com.valsarex.system.navigation.FlowRouter
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class LRDebugPresenter @Inject constructor(private val router: FlowRouter) : MvpPresenter<LRDebugView>() {
    /**
     * Unlike the router, this is field-injected after construction, so it must not be used from
     * the constructor.
     */
    @Inject
    lateinit var debug: DebugSettingsHolder

    fun setInitFormDataDelay(value: Int) {
        viewState.setInitFormDataDelay(value)
        debug.delayLeadRequestInitFormData = value
    }

    fun setSendDelay(value: Int) {
        viewState.setSendDelay(value)
        debug.delayLeadRequestSend = value
    }

    fun setClientValidationDisabled(checked: Boolean) {
        viewState.setClientValidationDisabled(checked)
        debug.leadRequestDisableValidation = checked
    }

    fun openListing(listingId: Long?) {
        // A null id comes from text the fragment could not parse, and it opens nothing.
        if (listingId == null) return
        val screen = ScreenFactory.LeadRequestScreens.leadRequestFlowScreen(listingId)
        router.navigateTo(screen)
    }

    fun onBackClicked() {
        router.exit()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setClientValidationDisabled(debug.leadRequestDisableValidation)
        viewState.setInitFormDataDelay(debug.delayLeadRequestInitFormData)
        viewState.setSendDelay(debug.delayLeadRequestSend)
        // The first stored id prefills the field: with ids [42, 17] it shows 42, and an empty list
        // leaves the field as it is.
        val listingId = debug.lastListingIdsList.firstOrNull()
        if (listingId != null) {
            viewState.setLastListingId(listingId)
        }
    }

}

/** Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider". */
class `LRDebugPresenter$$ViewStateProvider` : moxy.ViewStateProvider() {
    override fun getViewState(): moxy.viewstate.MvpViewState<out moxy.MvpView> = LRDebugViewState()
}
