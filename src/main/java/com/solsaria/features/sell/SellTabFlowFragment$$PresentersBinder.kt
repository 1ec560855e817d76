/*
 * Connects SellTabFlowFragment with SellTabFlowPresenter for Moxy: the one presenter field gets
 * its instance from the fragment's providePresenter and writes it into the fragment with bind. The
 * provider gives the presenter a state built on the plain MvpView, which declares no commands to
 * keep.
 */
package com.solsaria.features.sell

import moxy.MvpPresenter
import moxy.MvpView
import moxy.`MvpView$$State`
import moxy.presenter.PresenterField
import moxy.viewstate.MvpViewState

/** Moxy finds this by name: it fills "presenter" with the instance providePresenter takes from the flow scope. */
class `SellTabFlowFragment$$PresentersBinder` : moxy.PresenterBinder<SellTabFlowFragment>() {
    inner class PresenterBinder : PresenterField<SellTabFlowFragment>("presenter", null, SellTabFlowPresenter::class.java) {
        override fun bind(target: SellTabFlowFragment, presenter: MvpPresenter<*>) {
            // The cast throws at runtime if providePresenter returns any other presenter type.
            target.presenter = presenter as SellTabFlowPresenter
        }

        override fun providePresenter(delegated: SellTabFlowFragment): MvpPresenter<*> = delegated.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in SellTabFlowFragment>> = mutableListOf(PresenterBinder())
}

class `SellTabFlowPresenter$$ViewStateProvider` : moxy.ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `MvpView$$State`()
}
