package modules

import com.solsaria.features.agent.domain.AgentInfoBus
import com.solsaria.features.agent.domain.AgentInteractor
import com.solsaria.toothpick.AgentUserId
import com.valsarex.system.toothpick.PrimitiveWrapper
import toothpick.config.Module

/**
 * The agent page's scope: the agent's user id under the AgentUserId name, and one interactor and
 * info bus shared by the page's presenters.
 */
object AgentUserModule {
    fun create(agentUserId: Long): Module = object : Module() {
        init {
            bind(PrimitiveWrapper::class.java).withName(AgentUserId::class.java).toInstance(PrimitiveWrapper(agentUserId))
            bind(AgentInteractor::class.java).singleton()
            bind(AgentInfoBus::class.java).singleton()
        }
    }
}
