/*
 * Connects AmenitiesFragment to Moxy. Its single PresenterField, named presenter, gets the
 * instance through the fragment's createPresenter and writes it back into the fragment's presenter
 * field.
 */
package com.solsaria.ui.details.amenities

import moxy.MvpPresenter
import moxy.MvpView
import moxy.presenter.PresenterField

class `AmenitiesFragment$$PresentersBinder` : moxy.PresenterBinder<AmenitiesFragment>() {

    inner class PresenterBinder : PresenterField<AmenitiesFragment>(
        "presenter",
        null,
        AmenitiesPresenter::class.java
    ) {

        override fun bind(
            target: AmenitiesFragment,
            presenter: MvpPresenter<out MvpView?>
        ) {
            // The cast holds because providePresenter returns the result of createPresenter, which
            // is an AmenitiesPresenter.
            target.presenter = presenter as AmenitiesPresenter
        }

        override fun providePresenter(delegateTarget: AmenitiesFragment): MvpPresenter<out MvpView?> {
            return delegateTarget.createPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in AmenitiesFragment>> {
        return mutableListOf(PresenterBinder())
    }
}
