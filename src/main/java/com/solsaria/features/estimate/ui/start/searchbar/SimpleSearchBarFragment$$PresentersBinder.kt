/*
 * Connects the search bar fragment to Moxy: getPresenterFields hands Moxy one field, through which
 * Moxy asks providePresenter for a presenter and then bind stores it on the fragment. The
 * view-state provider returns a new SimpleSearchBarView$$State on each call.
 */
package com.solsaria.features.estimate.ui.start.searchbar

import moxy.MvpPresenter
import moxy.MvpView
import moxy.presenter.PresenterField
import moxy.viewstate.MvpViewState

/** Moxy finds this by name: it fills "presenter" with the instance createPresenter takes from the screen's scope. */
class `SimpleSearchBarFragment$$PresentersBinder` : moxy.PresenterBinder<SimpleSearchBarFragment>() {
    inner class PresenterBinder : PresenterField<SimpleSearchBarFragment>("presenter", null, SimpleSearchBarPresenter::class.java) {
        override fun bind(target: SimpleSearchBarFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns what createPresenter builds.
            target.presenter = presenter as SimpleSearchBarPresenter
        }

        override fun providePresenter(delegated: SimpleSearchBarFragment): MvpPresenter<*> = delegated.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in SimpleSearchBarFragment>> = mutableListOf(PresenterBinder())
}

class `SimpleSearchBarPresenter$$ViewStateProvider` : moxy.ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SimpleSearchBarView$$State`()
}
