/*
 * Lets Moxy fill the fragment's presenter field: getPresenterFields returns a single field
 * descriptor, which asks the fragment to build the presenter and then assigns the result back onto
 * the fragment.
 */
package com.solsaria.ui.profile.myprofile.contact

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ProfileContactFragment$$PresentersBinder` : moxy.PresenterBinder<ProfileContactFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ProfileContactFragment>> {
        return arrayListOf(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<ProfileContactFragment>(
        "presenter",
        null,
        ProfileContactPresenter::class.java
    ) {

        override fun bind(target: ProfileContactFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the descriptor is registered with ProfileContactPresenter as
            // its presenter class.
            target.presenter = presenter as ProfileContactPresenter
        }

        override fun providePresenter(delegateTag: ProfileContactFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }
}
