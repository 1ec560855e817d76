/*
 * Lets the MVP library find the fragment's one presenter field. The presenter comes from the
 * fragment's createPresenter and is then written into its presenter property.
 */
package com.solsaria.ui.details.price

import moxy.presenter.PresenterField

class `PriceFragment$$PresentersBinder` : moxy.PresenterBinder<PriceFragment>() {

    override fun getPresenterFields(): List<PresenterField<in PriceFragment>> {
        return ArrayList<PresenterField<in PriceFragment>>().apply {
            add(PresenterBinder())
        }
    }

    inner class PresenterBinder : moxy.presenter.PresenterField<PriceFragment>(
        "presenter", null, PricePresenter::class.java) {

        override fun bind(target: PriceFragment, presenter: moxy.MvpPresenter<*>) {
            // The cast holds because this field is declared with PricePresenter as its presenter
            // type.
            target.presenter = presenter as PricePresenter
        }

        override fun providePresenter(delegateTarget: PriceFragment): moxy.MvpPresenter<*> {
            return delegateTarget.createPresenter()
        }
    }
}
