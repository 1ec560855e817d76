/*
 * Lets Moxy find the LeadRequestFlowPresenter field in LeadRequestMvpFlowFragment. The holder gets
 * the presenter from the fragment's providePresenter method, and bind then assigns the cast
 * instance to the fragment's presenter field.
 */
package com.solsaria.ui.leadrequest.flow

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `LeadRequestMvpFlowFragment$$PresentersBinder` : PresenterBinder<LeadRequestMvpFlowFragment>() {

    override fun getPresenterFields(): List<PresenterField<in LeadRequestMvpFlowFragment>> {
        val presenters = ArrayList<PresenterField<in LeadRequestMvpFlowFragment>>(1)
        presenters.add(PresenterHolder())
        return presenters
    }

    inner class PresenterHolder : PresenterField<LeadRequestMvpFlowFragment>("presenter", null, LeadRequestFlowPresenter::class.java) {
        override fun bind(target: LeadRequestMvpFlowFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the provided presenter is not a LeadRequestFlowPresenter.
            target.presenter = presenter as LeadRequestFlowPresenter
        }

        override fun providePresenter(delegateTarget: LeadRequestMvpFlowFragment): MvpPresenter<*> = delegateTarget.providePresenter()
    }
}
