/*
 * Registers the activity's one presenter field with Moxy: providePresenter gets an AppPresenter
 * from the activity, and bind writes the presenter Moxy hands back into the activity's presenter
 * property.
 */
package com.solsaria.ui

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AppActivity$$PresentersBinder` : moxy.PresenterBinder<AppActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AppActivity>> =
        arrayListOf<PresenterField<in AppActivity>>(PresenterBinder())

    inner class PresenterBinder : PresenterField<AppActivity>(
        "presenter", null, AppPresenter::class.java
    ) {
        override fun bind(
            target: AppActivity,
            presenter: MvpPresenter<*>
        ) {
            // A presenter of any other type throws ClassCastException here.
            target.presenter = presenter as AppPresenter
        }

        override fun providePresenter(delegateTarget: AppActivity): MvpPresenter<*> {
            return delegateTarget.provideAppPresenter()
        }
    }
}
