/*
 * Lets Moxy create and attach the fragment's one presenter field: providePresenter hands the work
 * to the fragment's own factory method, and bind writes the resulting instance back into
 * fragment.presenter.
 */
package com.solsaria.ui.debug.search

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SearchDebugFragment$$PresentersBinder` : moxy.PresenterBinder<SearchDebugFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SearchDebugFragment>> =
        ArrayList<PresenterField<in SearchDebugFragment>>(1).apply {
            add(PresenterBinder())
        }

    inner class PresenterBinder: PresenterField<SearchDebugFragment>(
        "presenter",
        null,
        SearchDebugPresenter::class.java
    ) {

        override fun bind(fragment: SearchDebugFragment, presenter: MvpPresenter<*>) {
            // The cast expects the instance that providePresenter built, which is always a
            // SearchDebugPresenter from the debug flow scope.
            fragment.presenter = presenter as SearchDebugPresenter
        }

        override fun providePresenter(fragment: SearchDebugFragment): MvpPresenter<*> = fragment.providePresenter()
    }
}
