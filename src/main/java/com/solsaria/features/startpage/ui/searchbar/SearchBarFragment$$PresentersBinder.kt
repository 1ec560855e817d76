/*
 * Moxy presenter binder for the start-page SearchBarFragment. It registers one field named
 * presenter, creates the presenter through the fragment's createSearchBarPresenter, and writes it
 * back into the fragment's presenter property.
 */
package com.solsaria.features.startpage.ui.searchbar

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SearchBarFragment$$PresentersBinder` : moxy.PresenterBinder<SearchBarFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in SearchBarFragment>> {
        val presenters = mutableListOf<PresenterField<in SearchBarFragment>>()
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<SearchBarFragment>(
        "presenter", null, SearchBarPresenter::class.java
    ) {

        override fun bind(target: SearchBarFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SearchBarPresenter
        }

        override fun providePresenter(delegateTag: SearchBarFragment): MvpPresenter<*> {
            // Hands creation to the fragment's @ProvidePresenter method, which gets the presenter
            // from the fragment's Toothpick scope.
            return delegateTag.createSearchBarPresenter()
        }
    }
}
