package com.solsaria.features.agent.ui.agency

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Moxy finds this binder by the fragment's class name; each presenter comes from the fragment's
 * own provider method.
 */
class `AgentAgencyFragment$$PresentersBinder` : moxy.PresenterBinder<AgentAgencyFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AgentAgencyFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<AgentAgencyFragment>("presenter", null, AgentAgencyPresenter::class.java) {
        override fun bind(target: AgentAgencyFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AgentAgencyPresenter
        }

        override fun providePresenter(delegated: AgentAgencyFragment): MvpPresenter<*> = delegated.createPresenter()
    }
}
