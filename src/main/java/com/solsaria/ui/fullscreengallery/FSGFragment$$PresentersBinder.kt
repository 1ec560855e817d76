/*
 * Lets Moxy find FSGFragment's single presenter field. The holder gets the FSGPresenter from the
 * fragment's providePresenter method, and bind casts it and assigns it to the fragment's presenter
 * field.
 */
package com.solsaria.ui.fullscreengallery

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `FSGFragment$$PresentersBinder` : PresenterBinder<FSGFragment>() {

    override fun getPresenterFields(): List<PresenterField<in FSGFragment>> {
        val presenters = ArrayList<PresenterField<in FSGFragment>>(1)
        presenters.add(PresenterHolder())
        return presenters
    }

    inner class PresenterHolder : PresenterField<FSGFragment>("presenter", null, FSGPresenter::class.java) {
        override fun bind(target: FSGFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as FSGPresenter
        }

        override fun providePresenter(delegateTarget: FSGFragment): MvpPresenter<*> = delegateTarget.providePresenter()
    }
}
