/*
 * Lets Moxy fill YourAgentFragment's presenter field. The one PresenterHolder in the list creates
 * the instance through the fragment's providePresenter, and bind casts it to YourAgentPresenter
 * and assigns it.
 */
package com.solsaria.ui.details.agent

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `YourAgentFragment$$PresentersBinder` : PresenterBinder<YourAgentFragment>() {

    override fun getPresenterFields(): List<PresenterField<in YourAgentFragment>> {
        val presenters = ArrayList<PresenterField<in YourAgentFragment>>(1)
        presenters.add(PresenterHolder())
        return presenters
    }

    inner class PresenterHolder : PresenterField<YourAgentFragment>("presenter", null, YourAgentPresenter::class.java) {
        override fun bind(target: YourAgentFragment, presenter: MvpPresenter<*>) {
            // The cast throws at runtime if providePresenter returns another presenter type.
            target.presenter = presenter as YourAgentPresenter
        }

        override fun providePresenter(delegateTarget: YourAgentFragment): MvpPresenter<*> = delegateTarget.providePresenter()
    }
}
