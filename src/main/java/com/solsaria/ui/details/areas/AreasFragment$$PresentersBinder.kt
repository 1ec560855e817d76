/*
 * Registers the fragment's single presenter field with Moxy. The list holds one binder, which gets
 * the presenter from the fragment's own providePresenter and assigns it back to
 * AreasFragment.presenter.
 */
package com.solsaria.ui.details.areas

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AreasFragment$$PresentersBinder` : moxy.PresenterBinder<AreasFragment>() {

    override fun getPresenterFields(): List<PresenterField<in AreasFragment>> {
        return ArrayList<PresenterField<in AreasFragment>>(1).apply {
            this.add(PresenterBinder())
        }
    }

    inner class PresenterBinder: PresenterField<AreasFragment>("presenter", null, AreasPresenter::class.java) {
        override fun bind(target: AreasFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns an AreasPresenter.
            target.presenter = presenter as AreasPresenter
        }

        override fun providePresenter(delegateTarget: AreasFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
