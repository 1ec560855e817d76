/*
 * Moxy binder for FilterAreaFragment. It declares a single presenter field, "presenter", with a
 * null tag. The presenter is created through the fragment's `providePresenter` and assigned back
 * with a cast to FilterAreaPresenter.
 */
package com.solsaria.ui.search.filter.subfilters.area

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy presenter binder for FilterAreaFragment

class `FilterAreaFragment$$PresentersBinder` : moxy.PresenterBinder<FilterAreaFragment>() {

    override fun getPresenterFields(): List<PresenterField<in FilterAreaFragment>> = listOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<FilterAreaFragment>(
        "presenter",
        null,
        FilterAreaPresenter::class.java
    ) {
        override fun bind(fragment: FilterAreaFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as FilterAreaPresenter
        }

        override fun providePresenter(fragment: FilterAreaFragment): MvpPresenter<*> =
            fragment.providePresenter()
    }
}
