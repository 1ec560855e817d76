/*
 * Moxy presenter binder for the search-flow SearchBarFragment. It registers one field named
 * presenter of type SearchBarPresenter. The fragment's provide() creates the presenter, and bind
 * writes the presenter Moxy hands back into the fragment's presenter property.
 */
package com.solsaria.features.searchflow.ui.searchbar

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SearchBarFragment$$PresentersBinder` : moxy.PresenterBinder<SearchBarFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SearchBarFragment>> {
        val presenters = mutableListOf<PresenterField<in SearchBarFragment>>()
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<SearchBarFragment>("presenter", null, SearchBarPresenter::class.java) {
        override fun bind(target: SearchBarFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SearchBarPresenter
        }

        override fun providePresenter(delegateTag: SearchBarFragment): MvpPresenter<*> {
            return delegateTag.provide()
        }
    }
}
