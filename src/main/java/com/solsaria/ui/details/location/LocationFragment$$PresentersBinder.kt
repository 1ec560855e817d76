/*
 * Lets Moxy find LocationFragment's single presenter field. The holder builds the
 * LocationPresenter through the fragment's createPresenter, and bind then assigns that instance to
 * the fragment's presenter field.
 */
package com.solsaria.ui.details.location

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `LocationFragment$$PresentersBinder` : PresenterBinder<LocationFragment>() {

    override fun getPresenterFields(): List<PresenterField<in LocationFragment>> {
        val presenters = ArrayList<PresenterField<in LocationFragment>>(1)
        presenters.add(PresenterHolder())
        return presenters
    }

    inner class PresenterHolder : PresenterField<LocationFragment>("presenter", null, LocationPresenter::class.java) {
        override fun bind(target: LocationFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the provided presenter is not a LocationPresenter.
            target.presenter = presenter as LocationPresenter
        }

        override fun providePresenter(delegateTarget: LocationFragment): MvpPresenter<*> = delegateTarget.createPresenter()
    }
}
