/*
 * Binds the fragment's presenter field for Moxy. The single field descriptor asks the fragment to
 * build a DebugTabPresenter through createPresenter, then assigns that instance to the fragment's
 * lateinit presenter property.
 */
package com.solsaria.features.bottomnav.ui.tabs

import moxy.MvpPresenter
import moxy.presenter.PresenterField

open class `DebugMvpFlowFragment$$PresentersBinder` : moxy.PresenterBinder<DebugMvpFlowFragment>() {

    open inner class PresenterBinder : PresenterField<DebugMvpFlowFragment>(
        "presenter",
        null,
        DebugTabPresenter::class.java
    ) {
        override fun bind(target: DebugMvpFlowFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the supplied presenter is not a
            // DebugTabPresenter.
            target.presenter = presenter as DebugTabPresenter
        }

        override fun providePresenter(delegateView: DebugMvpFlowFragment): MvpPresenter<*> {
            return delegateView.createPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in DebugMvpFlowFragment>> {
        return mutableListOf(PresenterBinder())
    }
}
