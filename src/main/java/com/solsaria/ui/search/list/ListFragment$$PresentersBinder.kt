/*
 * Connects ListFragment to Moxy's presenter handling: it declares one presenter field, gets the
 * instance from the fragment's providePresenter and writes it back into the fragment's presenter
 * property.
 */
package com.solsaria.ui.search.list

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ListFragment$$PresentersBinder` : moxy.PresenterBinder<ListFragment>() {
    override fun getPresenterFields(): List<PresenterField<in ListFragment>> {
        return listOf(
            PresenterBinder()
        )
    }

    inner class PresenterBinder :
        PresenterField<ListFragment>(
            "presenter", null, ListPresenter::class.java
        ) {

        override fun providePresenter(delegateTarget: ListFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }

        override fun bind(delegateTarget: ListFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field is declared with ListPresenter::class.java.
            delegateTarget.presenter = presenter as ListPresenter
        }
    }

}
