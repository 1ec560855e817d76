/*
 * Lets Moxy create and attach the success fragment's single presenter. The holder gets it from the
 * fragment's createPresenter, and bind stores it in the fragment's presenter property.
 */
package com.solsaria.ui.leadrequest.result

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `LeadRequestSuccessFragment$$PresentersBinder` : PresenterBinder<LeadRequestSuccessFragment>() {

    override fun getPresenterFields(): List<PresenterField<in LeadRequestSuccessFragment>> {
        val presenters = ArrayList<PresenterField<in LeadRequestSuccessFragment>>(1)
        presenters.add(PresenterHolder())
        return presenters
    }

    inner class PresenterHolder : PresenterField<LeadRequestSuccessFragment>("presenter", null, LeadRequestSuccessPresentor::class.java) {
        override fun bind(target: LeadRequestSuccessFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as LeadRequestSuccessPresentor
        }

        /**
         * Moxy calls this when it holds no presenter for this field yet. bind then receives the
         * returned instance.
         */
        override fun providePresenter(delegateTarget: LeadRequestSuccessFragment): MvpPresenter<*> = delegateTarget.createPresenter()
    }
}
