/*
 * Lets Moxy fill the fragment's presenter field: one PresenterField builds the presenter through
 * the fragment and casts it back onto its presenter property.
 */
package com.solsaria.features.myhome.ui.tabflow

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `MyHomeTabFlowFragment$$PresentersBinder` : moxy.PresenterBinder<MyHomeTabFlowFragment>() {
    inner class PresenterBinder: PresenterField<MyHomeTabFlowFragment>("presenter", null, MyHomeTabFlowPresenter::class.java) {
		override fun bind(receiver: MyHomeTabFlowFragment, presenter: MvpPresenter<*>) {
			receiver.presenter = presenter as MyHomeTabFlowPresenter
		}

		/**
		 * Creation goes through the fragment's createPresenter, so the presenter is resolved from
		 * the fragment's Toothpick scope.
		 */
		override fun providePresenter(receiver: MyHomeTabFlowFragment): MvpPresenter<*> = receiver.createPresenter()
	}

    override fun getPresenterFields(): MutableList<PresenterField<in MyHomeTabFlowFragment>> = mutableListOf(
		PresenterBinder()
	)
}
