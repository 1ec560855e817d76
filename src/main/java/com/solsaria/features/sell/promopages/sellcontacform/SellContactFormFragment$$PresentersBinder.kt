/*
 * Connects SellContactFormFragment and its presenter through Moxy. The binder gets the presenter
 * from the fragment's providePresenter and stores it in the presenter field. The provider gives
 * each presenter a new SellContactView$$State, which turns each view call into a command, queues
 * it under its strategy and then passes it to the attached views.
 */
package com.solsaria.features.sell.promopages.sellcontacform

import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.repository.lead.LeadRequestFormData
import com.valsarex.system.ui.validation.ValidationState
import moxy.MvpPresenter
import moxy.MvpView
import moxy.presenter.PresenterField
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/** Moxy finds this by name: it fills "presenter" with the instance providePresenter takes from the screen's scope. */
class `SellContactFormFragment$$PresentersBinder` : moxy.PresenterBinder<SellContactFormFragment>() {
    inner class PresenterBinder : PresenterField<SellContactFormFragment>("presenter", null, SellContactFormPresenter::class.java) {
        override fun bind(target: SellContactFormFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SellContactFormPresenter
        }

        override fun providePresenter(delegated: SellContactFormFragment): MvpPresenter<*> = delegated.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in SellContactFormFragment>> = mutableListOf(PresenterBinder())
}

/**
 * Moxy finds this provider by the presenter's class name and calls it for the presenter's view
 * state.
 */
class `SellContactFormPresenter$$ViewStateProvider` : moxy.ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SellContactView$$State`()
}

/**
 * Keeps each call by the strategy SellContactView gives it: the latest progress and validation
 * states are replayed to a view that attaches again, one-shot commands are not.
 */
class `SellContactView$$State` : MvpViewState<SellContactView>(), SellContactView {

    private fun send(tag: String, strategy: Class<out StateStrategy>, call: (SellContactView) -> Unit) {
        val command = object : ViewCommand<SellContactView>(tag, strategy) {
            override fun apply(view: SellContactView) = call(view)
        }
        // Queueing comes first, so a call made while no view is attached is still held by its
        // strategy. The early return then skips both delivery and afterApply, which runs only
        // after views have received the command.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    /**
     * Progress flags use AddToEndSingleStrategy, so a view that attaches again shows the last
     * progress state. Initial and sending progress have different tags.
     */
    override fun showSendingProgress(show: Boolean) =
        send("showSendingProgress", AddToEndSingleStrategy::class.java) { it.showSendingProgress(show) }

    override fun showInitProgress(show: Boolean) =
        send("showInitProgress", AddToEndSingleStrategy::class.java) { it.showInitProgress(show) }

    /**
     * hideKeyboard, the snackbar, preFillData and showKeyboard are one-shot. A view recreated
     * after they ran neither refills the form from preFillData nor shows the snackbar again.
     */
    override fun hideKeyboard() = send("hideKeyboard", OneExecutionStateStrategy::class.java) { it.hideKeyboard() }

    override fun showSnackbarError(show: Boolean, message: UserErrorMessage?) =
        send("showSnackbarError", OneExecutionStateStrategy::class.java) { it.showSnackbarError(show, message) }

    override fun preFillData(data: LeadRequestFormData) =
        send("preFillData", OneExecutionStateStrategy::class.java) { it.preFillData(data) }

    override fun showKeyboard() = send("showKeyboard", OneExecutionStateStrategy::class.java) { it.showKeyboard() }

    override fun showValidationStates(validationState: HashMap<String, ValidationState>) =
        send("showValidationStates", AddToEndSingleStrategy::class.java) { it.showValidationStates(validationState) }
}
