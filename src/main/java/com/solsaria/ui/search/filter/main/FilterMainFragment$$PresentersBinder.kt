/*
 * Binds the presenter property of FilterMainFragment for Moxy through a single PresenterField. The
 * instance comes from the fragment's own createPresenter and is assigned back with a cast to
 * FilterMainPresenter.
 */
package com.solsaria.ui.search.filter.main

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `FilterMainFragment$$PresentersBinder` : moxy.PresenterBinder<FilterMainFragment>() {
    override fun getPresenterFields(): List<PresenterField<in FilterMainFragment>> {
        val presentersList = ArrayList<PresenterField<in FilterMainFragment>>(1)
        presentersList.add(PresenterBinder())
        return presentersList
    }

    inner class PresenterBinder : PresenterField<FilterMainFragment>(
        "presenter",
        null,
        FilterMainPresenter::class.java // Presenter's class
    ) {
        override fun bind(target: FilterMainFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below is the source of the instance handed
            // to bind.
            target.presenter = presenter as FilterMainPresenter
        }

        override fun providePresenter(delegateTag: FilterMainFragment): MvpPresenter<*> {
            return delegateTag.createPresenter()
        }
    }
}
