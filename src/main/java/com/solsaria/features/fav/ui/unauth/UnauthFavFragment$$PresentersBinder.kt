/*
 * Tells Moxy how to fill UnauthFavFragment's presenter field. The single PresenterField names the
 * "presenter" property with a null tag and gets the instance from the fragment's providePresenter.
 * On bind it casts that instance to UnauthFavPresenter and assigns it.
 */
package com.solsaria.features.fav.ui.unauth

import java.util.ArrayList
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `UnauthFavFragment$$PresentersBinder` : PresenterBinder<UnauthFavFragment>() {
    inner class UnauthFavPresenterBinder : PresenterField<UnauthFavFragment>(
        "presenter",
        null,
        UnauthFavPresenter::class.java
    ) {
        override fun bind(target: UnauthFavFragment, presenter: MvpPresenter<*>) {
            // The unchecked cast throws ClassCastException if a presenter of another type is
            // passed.
            target.presenter = presenter as UnauthFavPresenter
        }

        override fun providePresenter(delegated: UnauthFavFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in UnauthFavFragment>> {
        val presenters: MutableList<PresenterField<in UnauthFavFragment>> =
            ArrayList(1)
        presenters.add(UnauthFavPresenterBinder())
        return presenters
    }
}
