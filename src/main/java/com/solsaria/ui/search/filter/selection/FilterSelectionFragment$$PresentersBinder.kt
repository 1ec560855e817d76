/*
 * Supplies Moxy with FilterSelectionFragment's one presenter field. The field's providePresenter
 * calls the fragment's createPresenter, and bind stores the result in the fragment's presenter
 * property.
 */
package com.solsaria.ui.search.filter.selection

import java.util.ArrayList
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `FilterSelectionFragment$$PresentersBinder` : moxy.PresenterBinder<FilterSelectionFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in FilterSelectionFragment>> {
        // Sized for the single presenter field this fragment declares.
        val presenterBinders: MutableList<PresenterField<in FilterSelectionFragment>> = ArrayList(1)

        presenterBinders.add(PresenterBinder())
        return presenterBinders
    }

    /**
     * Targets the fragment's "presenter" field, which has no tag.
     */
    inner class PresenterBinder : PresenterField<FilterSelectionFragment>("presenter", null, FilterSelectionPresenter::class.java) {
        /**
         * Moxy may call bind with a presenter it kept from earlier instead of a newly provided
         * one, so the fragment should not assume a fresh instance.
         */
        override fun bind(target: FilterSelectionFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as FilterSelectionPresenter
        }

        override fun providePresenter(delegateProvider: FilterSelectionFragment): MvpPresenter<*>{
            return delegateProvider.createPresenter()
        }
    }
}
