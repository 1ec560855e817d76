/*
 * Connects AgencyFragment to Moxy's presenter handling. Its single field description gets the
 * presenter by calling the fragment's providePresenter, then writes that instance back into the
 * fragment's presenter property.
 */
package com.solsaria.ui.details.agency

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AgencyFragment$$PresentersBinder` : moxy.PresenterBinder<AgencyFragment>() {

	override fun getPresenterFields(): MutableList<PresenterField<in AgencyFragment>> {
		val presenterFields = ArrayList<PresenterField<in AgencyFragment>>(1)
		presenterFields += PresenterBinder()
		return presenterFields
	}

	inner class PresenterBinder : PresenterField<AgencyFragment>(
		"presenter", null, AgencyPresenter::class.java
	) {
		override fun bind(target: AgencyFragment, presenter: MvpPresenter<*>) {
			// The cast holds because the field is declared with AgencyPresenter's class.
			target.presenter = presenter as AgencyPresenter
		}
		override fun providePresenter(objectInstance: AgencyFragment): MvpPresenter<*> = objectInstance.providePresenter()
	}
}
