package com.solsaria.ui

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Moxy uses this binder to create the "presenter" field's TopFlowPresenter through
 * providePresenter and assign it to the fragment.
 */
class `TopMvpFlowFragment$$PresentersBinder` : moxy.PresenterBinder<TopMvpFlowFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in TopMvpFlowFragment>> =
        arrayListOf<PresenterField<in TopMvpFlowFragment>>(PresenterBinder())

    inner class PresenterBinder : PresenterField<TopMvpFlowFragment>(
        "presenter", null, TopFlowPresenter::class.java
    ) {
        override fun bind(target: TopMvpFlowFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as TopFlowPresenter
        }

        override fun providePresenter(delegateTarget: TopMvpFlowFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
