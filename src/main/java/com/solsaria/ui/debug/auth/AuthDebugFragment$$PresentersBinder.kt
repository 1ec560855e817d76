/*
 * Tells Moxy how to supply the presenter of AuthDebugFragment. There is one field, tagged
 * "presenter", whose instance comes from the fragment's own providePresenter.
 */
package com.solsaria.ui.debug.auth

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AuthDebugFragment$$PresentersBinder` : moxy.PresenterBinder<AuthDebugFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in AuthDebugFragment>> {
        val presenterFields: MutableList<PresenterField<in AuthDebugFragment>> = ArrayList(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder :
        PresenterField<AuthDebugFragment>("presenter", null, AuthDebugPresenter::class.java) {

        override fun bind(delegator: AuthDebugFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field declares AuthDebugPresenter as its presenter class.
            delegator.presenter = presenter as AuthDebugPresenter
        }

        override fun providePresenter(delegator: AuthDebugFragment) = delegator.providePresenter()
    }
}
