/*
 * Tells Moxy how to fill the fragment's single presenter field. getPresenterFields returns a
 * one-item list whose PresenterField gets the instance from the fragment's providePresenter and
 * casts it into the fragment's presenter property, keyed by the tag "presenter".
 */
package com.solsaria.ui.debug.searches

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SearchesDebugFragment$$PresentersBinder` : moxy.PresenterBinder<SearchesDebugFragment>() {

    override fun getPresenterFields(): List<PresenterField<in SearchesDebugFragment>> {
        val presenterFields = java.util.ArrayList<PresenterField<in SearchesDebugFragment>>(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder : PresenterField<SearchesDebugFragment>("presenter", null, SearchesDebugPresenter::class.java) {

        override fun bind(target: SearchesDebugFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SearchesDebugPresenter
        }

        override fun providePresenter(delegateProvider: SearchesDebugFragment): MvpPresenter<*> {
            return delegateProvider.providePresenter()
        }

    }
}
