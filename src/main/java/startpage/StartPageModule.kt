/*
 * Each createModule call builds a fresh Toothpick module. Once installed in a scope, it gives each
 * listed interactor one instance for that scope's life. It also maps the suggestion repository
 * interface to its implementation class.
 */
package startpage

import com.solsaria.features.startpage.data.PlaceSuggestionRepositoryImpl
import com.solsaria.features.startpage.domain.interactors.PlaceSuggestionInteractor
import com.solsaria.features.startpage.domain.interactors.RecentSearchesInteractor
import com.solsaria.features.startpage.domain.interactors.SearchRequestInteractor
import com.solsaria.features.startpage.domain.interactors.StartPageInteractor
import repository.PlaceSuggestionRepository
import toothpick.config.Module

/**
 * The start page's scope: one of each interactor, shared by the page, its search bar and its
 * suggestions list.
 */
object StartPageModule {
    fun createModule(): Module = object : Module() {
        init {
            bind(SearchRequestInteractor::class.java).singleton()
            bind(StartPageInteractor::class.java).singleton()
            bind(RecentSearchesInteractor::class.java).singleton()
            bind(PlaceSuggestionInteractor::class.java).singleton()
            // Binding the interface to the Impl lets consumers inject PlaceSuggestionRepository.
            // singleton keeps one instance per scope that installs the module.
            bind(PlaceSuggestionRepository::class.java).to(PlaceSuggestionRepositoryImpl::class.java).singleton()
        }
    }
}
