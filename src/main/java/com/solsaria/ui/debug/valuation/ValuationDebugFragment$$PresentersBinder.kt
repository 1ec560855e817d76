/*
 * Tells Moxy how to fill the fragment's single presenter field. getPresenterFields returns a
 * one-item list whose PresenterField gets the instance from the fragment's providePresenter and
 * casts it into the fragment's presenter property, keyed by the tag "presenter".
 */
package com.solsaria.ui.debug.valuation

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ValuationDebugFragment$$PresentersBinder` : moxy.PresenterBinder<ValuationDebugFragment>() {

    override fun getPresenterFields(): List<PresenterField<in ValuationDebugFragment>> {
        val presenterFields = java.util.ArrayList<PresenterField<in ValuationDebugFragment>>(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder : PresenterField<ValuationDebugFragment>("presenter", null, ValuationDebugPresenter::class.java) {

        override fun bind(target: ValuationDebugFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ValuationDebugPresenter
        }

        override fun providePresenter(delegateProvider: ValuationDebugFragment): MvpPresenter<*> {
            return delegateProvider.providePresenter()
        }

    }
}
