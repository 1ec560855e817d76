package com.solsaria.features.chat.ui.flowtab

import moxy.MvpPresenter
import moxy.MvpView
import moxy.`MvpView$$State`
import moxy.presenter.PresenterField
import moxy.viewstate.MvpViewState

/** Moxy finds this by name: it fills "presenter" with the instance providePresenter takes from the flow scope. */
class `ChatTabFlowFragment$$PresentersBinder` : moxy.PresenterBinder<ChatTabFlowFragment>() {
    inner class PresenterBinder : PresenterField<ChatTabFlowFragment>("presenter", null, ChatTabFlowPresenter::class.java) {
        override fun bind(target: ChatTabFlowFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ChatTabFlowPresenter
        }

        override fun providePresenter(delegated: ChatTabFlowFragment): MvpPresenter<*> = delegated.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in ChatTabFlowFragment>> = mutableListOf(PresenterBinder())
}

/** The view declares no commands, so the plain MvpView state is enough. */
class `ChatTabFlowPresenter$$ViewStateProvider` : moxy.ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `MvpView$$State`()
}
