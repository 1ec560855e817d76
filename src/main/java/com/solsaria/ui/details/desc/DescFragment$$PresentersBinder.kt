/*
 * Registers DescFragment's single Moxy presenter field, named "presenter". Moxy asks the
 * fragment's createPresenter for the instance and then assigns it back to the fragment's field
 * through bind.
 */
package com.solsaria.ui.details.desc

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `DescFragment$$PresentersBinder` : moxy.PresenterBinder<DescFragment>() {
	override fun getPresenterFields(): MutableList<PresenterField<in DescFragment>> {
		return arrayListOf<PresenterField<in DescFragment>>(PresenterBinder())
	}


	inner class PresenterBinder : PresenterField<DescFragment>(
		"presenter",
		null,
		DescPresenter::class.java
	) {
		override fun bind(target: DescFragment, presenter: MvpPresenter<*>) {
			// The cast throws if Moxy supplies any presenter other than a DescPresenter.
			target.presenter = presenter as com.solsaria.ui.details.desc.DescPresenter
		}


		override fun providePresenter(delegateTarget: DescFragment): MvpPresenter<*> {
			return delegateTarget.createPresenter()
		}
	}

}
