/*
 * Tells Moxy that ListingsAgentFragment has one presenter field, named presenter, with no tag.
 * Moxy gets the presenter through the fragment's createPresenter and then stores it into that
 * field through bind.
 */
package com.solsaria.features.agent.ui.listings

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ListingsAgentFragment$$PresentersBinder` : moxy.PresenterBinder<ListingsAgentFragment>() {

	override fun getPresenterFields(): MutableList<PresenterField<in ListingsAgentFragment>> {
		val presenterFields = java.util.ArrayList<PresenterField<in ListingsAgentFragment>>(1)
		presenterFields.add(PresenterBinder())
		return presenterFields
	}

	inner class PresenterBinder : PresenterField<ListingsAgentFragment>(
		"presenter",
		null,
		ListingsAgentPresenter::class.java
	) {

		override fun bind(target: ListingsAgentFragment, presenter: MvpPresenter<*>) {
			// The cast relies on the presenter class declared for this field.
			target.presenter = presenter as ListingsAgentPresenter
		}

		override fun providePresenter(delegateType: ListingsAgentFragment): MvpPresenter<*> {
			// Delegates to the fragment so the presenter comes from the fragment's dependency
			// scope.
			return delegateType.createPresenter()
		}
	}
}
