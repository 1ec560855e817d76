/*
 * Tells Moxy how to fill LeadRequestFragment's one presenter field: getPresenterFields lists a
 * single holder, whose providePresenter asks the fragment for an instance and whose bind casts
 * that instance and assigns it.
 */
package com.solsaria.ui.leadrequest.form

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `LeadRequestFragment$$PresentersBinder` : PresenterBinder<LeadRequestFragment>() {

    override fun getPresenterFields(): List<PresenterField<in LeadRequestFragment>> {
        val presenters = ArrayList<PresenterField<in LeadRequestFragment>>(1)
        presenters.add(PresenterHolder())
        return presenters
    }

    inner class PresenterHolder : PresenterField<LeadRequestFragment>("presenter", null, LeadRequestPresentor::class.java) {
        override fun bind(target: LeadRequestFragment, presenter: MvpPresenter<*>) {
            // The cast matches the class passed to the holder's constructor.
            target.presenter = presenter as LeadRequestPresentor
        }

        override fun providePresenter(delegateTarget: LeadRequestFragment): MvpPresenter<*> = delegateTarget.providePresenter()
    }
}
