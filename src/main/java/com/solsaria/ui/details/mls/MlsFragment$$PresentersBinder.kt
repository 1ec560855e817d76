/*
 * Lets Moxy find MlsFragment's single presenter field. The holder obtains the MlsPresenter from
 * the fragment's providePresenter method, and bind stores it in the fragment's presenter field.
 */
package com.solsaria.ui.details.mls

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `MlsFragment$$PresentersBinder` : PresenterBinder<MlsFragment>() {

    override fun getPresenterFields(): List<PresenterField<in MlsFragment>> {
        val presenters = ArrayList<PresenterField<in MlsFragment>>(1)
        presenters.add(PresenterHolder())
        return presenters
    }

    inner class PresenterHolder : PresenterField<MlsFragment>("presenter", null, MlsPresenter::class.java) {
        override fun bind(target: MlsFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the provided presenter is not an MlsPresenter.
            target.presenter = presenter as MlsPresenter
        }

        override fun providePresenter(delegateTarget: MlsFragment): MvpPresenter<*> = delegateTarget.providePresenter()
    }
}
