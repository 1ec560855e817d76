package com.solsaria.features.bottomnav.ui

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Moxy uses this binder to create the "presenter" field's BottomNavPresenter through
 * providePresenter and assign it to the fragment.
 */
class `BottomNavFragment$$PresentersBinder` : moxy.PresenterBinder<BottomNavFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in BottomNavFragment>> =
        arrayListOf<PresenterField<in BottomNavFragment>>(PresenterBinder())

    inner class PresenterBinder : PresenterField<BottomNavFragment>(
        "presenter", null, BottomNavPresenter::class.java
    ) {
        override fun bind(target: BottomNavFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as BottomNavPresenter
        }

        override fun providePresenter(delegateTarget: BottomNavFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
