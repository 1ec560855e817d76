/*
 * Lets Moxy fill MapDebugFragment's single presenter field. providePresenter asks the fragment for
 * the instance, and bind casts it to MapDebugPresenter and assigns it, which holds because the
 * fragment's providePresenter returns that type.
 */
package com.solsaria.ui.debug.map

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `MapDebugFragment$$PresentersBinder` : moxy.PresenterBinder<MapDebugFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in MapDebugFragment>> =
        arrayListOf<PresenterField<in MapDebugFragment>>(PresenterBinder())

    inner class PresenterBinder : PresenterField<MapDebugFragment>("presenter", null, MapDebugPresenter::class.java) {
        override fun bind(target: MapDebugFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as MapDebugPresenter
        }

        override fun providePresenter(delegateTarget: MapDebugFragment): MvpPresenter<*> = delegateTarget.providePresenter()
    }
}
