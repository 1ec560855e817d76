package com.solsaria.features.agent.ui.base

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Moxy finds this binder by the fragment's class name; each presenter comes from the fragment's
 * own provider method.
 */
class `AgentFragment$$PresentersBinder` : moxy.PresenterBinder<AgentFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AgentFragment>> =
        mutableListOf(PresenterBinder(), TitlePresenterBinder())

    inner class PresenterBinder : PresenterField<AgentFragment>("presenter", null, AgentPresenter::class.java) {
        override fun bind(target: AgentFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AgentPresenter
        }

        override fun providePresenter(delegated: AgentFragment): MvpPresenter<*> = delegated.providePresenter()
    }

    inner class TitlePresenterBinder : PresenterField<AgentFragment>("titlePresenter", null, AgentTitlePresenter::class.java) {
        override fun bind(target: AgentFragment, presenter: MvpPresenter<*>) {
            target.titlePresenter = presenter as AgentTitlePresenter
        }

        override fun providePresenter(delegated: AgentFragment): MvpPresenter<*> = delegated.provideTitlePresenter()
    }
}
