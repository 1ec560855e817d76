/*
 * Binds AgentDebugFragment's presenter for moxy through one PresenterField for the field
 * "presenter": the presenter comes from the fragment's createAgentPresenter, and bind writes it
 * back into the fragment.
 */
package com.solsaria.ui.debug.agent

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AgentDebugFragment$$PresentersBinder` : moxy.PresenterBinder<AgentDebugFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AgentDebugFragment>> = mutableListOf<PresenterField<in AgentDebugFragment>>(
        PresenterBinder(),
    )

    inner class PresenterBinder : PresenterField<AgentDebugFragment>("presenter", null, AgentDebugPresenter::class.java) {
        public override fun bind(target: AgentDebugFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter only returns AgentDebugPresenter.
            target.presenter = presenter as AgentDebugPresenter
        }

        public override fun providePresenter(delegateOwner: AgentDebugFragment): MvpPresenter<*> = delegateOwner.createAgentPresenter()
    }
}
