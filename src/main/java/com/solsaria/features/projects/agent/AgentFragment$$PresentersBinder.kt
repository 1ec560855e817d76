/*
 * Lets Moxy fill the fragment's presenter property: the single field entry asks the fragment's
 * createPresenter for an instance and then assigns it back through bind.
 */
package com.solsaria.features.projects.agent

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AgentFragment$$PresentersBinder` : moxy.PresenterBinder<AgentFragment>() {
    inner class PresenterBinder :
        PresenterField<AgentFragment>(
            "presenter",
            null,
            AgentPresenter::class.java
        ) {

        override fun bind(target: AgentFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns an AgentPresenter, and Moxy may pass
            // back one kept from an earlier fragment instance.
            target.presenter = presenter as AgentPresenter
        }

        override fun providePresenter(delegateTarget: AgentFragment): MvpPresenter<*> =
            delegateTarget.createPresenter()
    }

    override fun getPresenterFields(): List<PresenterField<in AgentFragment>> {
        val list = ArrayList<PresenterField<in AgentFragment>>(1)
        list.add(PresenterBinder())
        return list
    }
}
