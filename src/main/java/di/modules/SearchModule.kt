package di.modules

import app.list.state.ListStateStore
import app.search.map.MapBoundsProvider
import com.solsaria.features.myhome.domain.MenuShowHideInteractor
import com.solsaria.features.startpage.domain.interactors.SearchRequestInteractor
import com.solsaria.model.entity.SearchRequest
import com.solsaria.model.interactor.list.SerpListInteractor
import com.solsaria.model.interactor.map.MapInteractorImpl
import com.solsaria.model.interactor.map.MapListPreviewEventBus
import com.solsaria.model.interactor.search.ProgressBarController
import com.solsaria.model.interactor.search.SearchRequestHolder
import modules.ModuleFactory
import toothpick.config.Module

object SearchModule {

    @JvmStatic
    @JvmOverloads
    fun create(searchRequest: SearchRequest = SearchRequest()): Module = ModuleFactory.module {
        // Each create() call builds a fresh holder around the given (by default an empty)
        // SearchRequest, and every injection from this module shares that one instance.
        bind(SearchRequestHolder::class.java)
            .toInstance(SearchRequestHolder(searchRequest))
        bind(ListStateStore::class.java).to(SerpListInteractor::class.java).singleton()

        bind(MenuShowHideInteractor::class.java).singleton()
        // The map, its preview list and progress bar, and the search bar with its listeners share these.
        bind(MapBoundsProvider::class.java).to(MapInteractorImpl::class.java).singleton()
        bind(MapListPreviewEventBus::class.java).singleton()
        bind(ProgressBarController::class.java).singleton()
        bind(SearchRequestInteractor::class.java).singleton()
    }
}
