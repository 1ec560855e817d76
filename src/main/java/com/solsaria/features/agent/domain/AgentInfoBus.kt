/*
 * Broadcasts agent-page commands (the only kind is a sort change) to subscribers of commands;
 * posting wraps the chosen sort in SortChange.
 */
package com.solsaria.features.agent.domain

import relay.EventSubject
import com.solsaria.model.entity.SerpSort
import io.reactivex.Observable
import javax.inject.Inject

class AgentInfoBus @Inject constructor() {

    sealed class Cmd {
        class SortChange(val sortBy: SerpSort) : Cmd()
    }

    private val commandRelay = EventSubject.create<Cmd>()
    val commands: Observable<Cmd> = commandRelay

    fun postSortChange(sortBy: SerpSort) {
        commandRelay.accept(Cmd.SortChange(sortBy))
    }
}
