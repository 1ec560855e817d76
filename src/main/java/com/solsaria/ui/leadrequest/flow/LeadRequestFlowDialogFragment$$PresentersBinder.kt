/*
 * Lets Moxy find the LeadRequestFlowPresenter field in LeadRequestFlowDialogFragment. The holder
 * obtains the presenter from the dialog's providePresenter method, and bind then assigns the cast
 * instance to the dialog's presenter field.
 */
package com.solsaria.ui.leadrequest.flow

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `LeadRequestFlowDialogFragment$$PresentersBinder` : PresenterBinder<LeadRequestFlowDialogFragment>() {

    override fun getPresenterFields(): List<PresenterField<in LeadRequestFlowDialogFragment>> {
        val presenters = ArrayList<PresenterField<in LeadRequestFlowDialogFragment>>(1)
        presenters.add(PresenterHolder())
        return presenters
    }

    inner class PresenterHolder : PresenterField<LeadRequestFlowDialogFragment>("presenter", null, LeadRequestFlowPresenter::class.java) {
        override fun bind(target: LeadRequestFlowDialogFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the provided presenter is not a LeadRequestFlowPresenter.
            target.presenter = presenter as LeadRequestFlowPresenter
        }

        override fun providePresenter(delegateTarget: LeadRequestFlowDialogFragment): MvpPresenter<*> = delegateTarget.providePresenter()
    }
}
