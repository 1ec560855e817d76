/*
 * Tells Moxy how to fill the fragment's presenter field: one field entry creates the presenter
 * through the fragment's createPresenter and assigns it back after casting it to
 * SortDialogPresenter.
 */
package com.solsaria.ui.search.sort

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SortDialogFragment$$PresentersBinder` : moxy.PresenterBinder<SortDialogFragment>() {

	override fun getPresenterFields(): List<PresenterField<in SortDialogFragment>> {
		return listOf(PresenterBinder())
	}

	inner class PresenterBinder : PresenterField<SortDialogFragment>("presenter", null, SortDialogPresenter::class.java) {
		override fun bind(target: SortDialogFragment, presenter: MvpPresenter<*>) {
			target.presenter = presenter as SortDialogPresenter
		}

		override fun providePresenter(delegateTag: SortDialogFragment): MvpPresenter<*> = delegateTag.createPresenter()
	}
}
