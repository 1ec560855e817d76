package com.solsaria.features.agent.ui.about

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AboutAgentFragment$$PresentersBinder` : moxy.PresenterBinder<AboutAgentFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AboutAgentFragment>> {
        // The capacity is 1 because the fragment declares a single presenter field.
        val list = ArrayList<PresenterField<in AboutAgentFragment>>(1)
        list.add(PresenterBinder())
        return list
    }

    inner class PresenterBinder : PresenterField<AboutAgentFragment>(
        "presenter",
        null,
        AboutAgentPresenter::class.java) {

        override fun bind(target: AboutAgentFragment, presenter: MvpPresenter<*>) {
            // The cast assumes the presenter came from providePresenter below.
            target.presenter = presenter as AboutAgentPresenter
        }

        override fun providePresenter(delegateProvider: AboutAgentFragment): MvpPresenter<*> {
            return delegateProvider.createPresenter()
        }
    }
}
