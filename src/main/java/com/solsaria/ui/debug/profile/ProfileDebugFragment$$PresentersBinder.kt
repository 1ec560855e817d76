/*
 * Tells moxy how to fill ProfileDebugFragment's presenter field: one entry, tagged "presenter",
 * gets its instance from the fragment's providePresenter and assigns it back after casting to
 * ProfileDebugPresenter.
 */
package com.solsaria.ui.debug.profile

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ProfileDebugFragment$$PresentersBinder` : PresenterBinder<ProfileDebugFragment>() {

	override fun getPresenterFields(): MutableList<PresenterField<in ProfileDebugFragment>> {
		// Capacity 1 matches the single presenter field the fragment declares.
		val presenterFields = ArrayList<PresenterField<in ProfileDebugFragment>>(1)
		presenterFields.add(
			object : PresenterField<ProfileDebugFragment>("presenter", null, ProfileDebugPresenter::class.java) {
				override fun bind(target: ProfileDebugFragment, presenter: MvpPresenter<*>) {
					target.presenter = presenter as ProfileDebugPresenter
				}

				override fun providePresenter(delegateTarget: ProfileDebugFragment): MvpPresenter<*> {
					return delegateTarget.providePresenter()
				}
			})
		return presenterFields
	}
}
