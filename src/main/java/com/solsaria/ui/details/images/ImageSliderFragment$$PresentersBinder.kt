/*
 * Lets Moxy bind ImageSliderFragment to its presenter: the binder lists a single presenter field,
 * gets the ImageSliderPresenter from the fragment's createPresenter and stores it in the
 * fragment's presenter field through bind.
 */
package com.solsaria.ui.details.images

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ImageSliderFragment$$PresentersBinder` : moxy.PresenterBinder<ImageSliderFragment>() {

    override fun getPresenterFields(): List<PresenterField<in ImageSliderFragment>> {
        // Capacity 1 matches the single field added below; each call builds a new list and a new
        // binder.
        val presenters = ArrayList<PresenterField<in ImageSliderFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<ImageSliderFragment>(
            "presenter", null, ImageSliderPresenter::class.java
    ) {
        /**
         * The cast relies on the field being declared as ImageSliderPresenter.
         */
        override fun bind(target: ImageSliderFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ImageSliderPresenter
        }

        public override fun providePresenter(delegateTarget: ImageSliderFragment): MvpPresenter<*> {
            return delegateTarget.createPresenter()
        }
    }
}
