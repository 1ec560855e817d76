package com.solsaria.features.startpage.ui.place

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Moxy finds this binder by the fragment's class name; each presenter comes from the fragment's
 * own provider method.
 */
class `PlaceSuggestionsFragment$$PresentersBinder` : moxy.PresenterBinder<PlaceSuggestionsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in PlaceSuggestionsFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<PlaceSuggestionsFragment>("presenter", null, PlaceSuggestionsPresenter::class.java) {
        override fun bind(target: PlaceSuggestionsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PlaceSuggestionsPresenter
        }

        override fun providePresenter(delegated: PlaceSuggestionsFragment): MvpPresenter<*> = delegated.createPresenter()
    }
}
