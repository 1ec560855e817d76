package scope

import app.list.state.ListStateStore
import com.solsaria.features.agentsperlocation.data.AgentsSearchRepo
import com.solsaria.features.agentsperlocation.domain.AgentsSearchInteractor
import com.solsaria.features.startpage.domain.interactors.SearchRequestInteractor
import toothpick.config.Module

/**
 * The agents-per-location scope: the agents list store (AgentsSearchInteractor) and the search
 * type stream shared by the container's list and view model.
 */
fun scopeModule(): Module = object : Module() {
    init {
        bind(ListStateStore::class.java).to(AgentsSearchInteractor::class.java).singleton()
        bind(AgentsSearchRepo::class.java).singleton()
        bind(SearchRequestInteractor::class.java).singleton()
    }
}
