package com.solsaria.features.auth.ui.passwordrecovery

import java.util.ArrayList
import moxy.MvpPresenter
import moxy.presenter.PresenterField

/** Bind [PresenterField]s into [PasswordRecoveryBottomSheet]. */
class `PasswordRecoveryBottomSheet$$PresentersBinder` : moxy.PresenterBinder<PasswordRecoveryBottomSheet>() {
	/**
	 * There is one entry, for the "presenter" field.
	 */
	override fun getPresenterFields(): List<PresenterField<in PasswordRecoveryBottomSheet>> {
		val list = ArrayList<PresenterField<in PasswordRecoveryBottomSheet>>(1)
		list.add(PresenterBinder())
		return list
	}

	inner class PresenterBinder : PresenterField<PasswordRecoveryBottomSheet>(
		"presenter", null, PasswordRecoveryBsheetPresenter::class.java
	) {
		override fun bind(target: PasswordRecoveryBottomSheet, presenter: MvpPresenter<*>) {
			// This cast assumes the presenter came from providePresenter below.
			target.presenter = presenter as PasswordRecoveryBsheetPresenter
		}

		override fun providePresenter(delegateTarget: PasswordRecoveryBottomSheet): MvpPresenter<*> {
			// It delegates to createPresenter, so the flow scope and params binding set up there
			// apply.
			return delegateTarget.createPresenter()
		}
	}

}
