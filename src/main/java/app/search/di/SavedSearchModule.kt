/*
 * Builds the Toothpick module for saved and recent searches. It binds the search storage, remote
 * repository and preferences interfaces to their implementations and registers the update, job and
 * control classes. Every binding is marked singleton, so within the scope holding this module each
 * type resolves to one shared instance.
 */
package app.search.di

import com.solsaria.features.savedsearch.data.RecentSearchLocalRepositoryImpl
import com.solsaria.features.savedsearch.data.SavedSearchLocalRepositoryImpl
import com.solsaria.features.savedsearch.data.SavedSearchPreferencesHolder
import com.solsaria.features.savedsearch.data.SearchesRemoteRepositoryImpl
import com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor
import com.solsaria.features.savedsearch.domain.SavedSearchJobManager
import com.solsaria.features.savedsearch.domain.SearchesUpdateInteractor
import modules.ModuleFactory
import searchprefs.SavedSearchPreferences
import search.data.SearchInfoDao
import search.data.SearchInfoRepository
import search.data.SearchInfoSetStore
import toothpick.config.Module

fun createSavedSearchModule(): Module = ModuleFactory.create {
    bindSavedSearchDependencies(this)
}

private fun bindSavedSearchDependencies(module: Module) {
    // A request for SearchInfoRepository gets the shared SearchesRemoteRepositoryImpl instance.
    module.bind(SearchInfoRepository::class.java).to(SearchesRemoteRepositoryImpl::class.java).singleton()
    module.bind(SearchInfoSetStore::class.java).to(SavedSearchLocalRepositoryImpl::class.java).singleton()
    module.bind(SearchInfoDao::class.java).to(RecentSearchLocalRepositoryImpl::class.java).singleton()

    module.bind(SavedSearchPreferences::class.java).to(SavedSearchPreferencesHolder::class.java).singleton()

    // Bound to themselves, so Toothpick builds these classes directly.
    module.bind(SearchesUpdateInteractor::class.java).singleton()

    module.bind(SavedSearchJobManager::class.java).singleton()
    module.bind(SavedSearchControlInteractor::class.java).singleton()

    module.bind(SavedSearchJobManager::class.java).singleton()
}
