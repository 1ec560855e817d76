package com.solsaria.features.estimate.ui.flowtab

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * The presenter comes from the flow scope through providePresenter, and bind assigns it to the
 * lateinit field.
 */
class `EstimateTabFlowFragment$$PresentersBinder` :
    moxy.PresenterBinder<EstimateTabFlowFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in EstimateTabFlowFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder :
        PresenterField<EstimateTabFlowFragment>(
            "presenter",
            null,
            EstimateTabFlowPresenter::class.java
        ) {

        override fun providePresenter(delegateView: EstimateTabFlowFragment): MvpPresenter<*> =
            delegateView.providePresenter()

        override fun bind(
            target: EstimateTabFlowFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds because providePresenter always returns EstimateTabFlowPresenter.
            target.presenter = presenter as EstimateTabFlowPresenter
        }
    }
}
