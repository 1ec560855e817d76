/*
 * Runs the agent debug screen over DebugSettingsHolder. On the first view attach it pushes the
 * stored debug flag and the newest stored agent id. Later it stores switch changes and new ids,
 * and FlowRouter handles back navigation.
 */
package com.solsaria.ui.debug.agent

import com.solsaria.ui.debug.DebugSettingsHolder
import com.valsarex.system.navigation.FlowRouter
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class AgentDebugPresenter
    @Inject
    constructor(
        private val router: FlowRouter,
        private val debug: DebugSettingsHolder,
    ) : MvpPresenter<AgentDebugView>() {
        override fun onFirstViewAttach() {
            super.onFirstViewAttach()

            viewState.showViewStateDebug(debug.agentViewStateDebug)

            // With an empty id list, the field is left as it is.
            debug.lastAgentIdsList.firstOrNull()?.let { viewState.setLastAgentId(it) }
        }

        fun toggleViewStateDebug(enabled: Boolean) {
            viewState.showViewStateDebug(enabled)
            // The view is updated before the setting is saved.
            debug.agentViewStateDebug = enabled
        }

        fun saveLastAgentId(userId: Long?) {
            // Null comes from input that is not a number, and nothing is stored for it.
            userId ?: return

            debug.addUserId(userId)
        }

        fun navigateBack() {
            router.exit()
        }
    }
