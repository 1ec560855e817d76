/*
 * Empties every cache the app holds in one call: six data caches are cleared directly, and the
 * language repository and the saved-search interactor are each asked to drop their own cached
 * data. The class holds no state of its own and only passes the call on.
 */
package com.solsaria.model.interactor.cache

import com.solsaria.data.cache.AccountsCache
import com.solsaria.data.cache.AgentUserCache
import com.solsaria.data.cache.DetailsListingsCache
import com.solsaria.data.cache.GisCache
import com.solsaria.data.cache.RepoCache
import com.solsaria.data.cache.SerpListingsCache
import com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor
import com.solsaria.model.repository.langs.LangsRepository
import javax.inject.Inject

class ClearCacheInteractor
@Inject constructor(
    private val accountsCache: AccountsCache,
    private val agentUserCache: AgentUserCache,
    private val detailsListingsCache: DetailsListingsCache,
    private val gisCache: GisCache,
    private val serpListingsCache: SerpListingsCache,
    private val repoCache: RepoCache,
    private val langsRepository: LangsRepository,
    private val savedSearchControlInteractor: SavedSearchControlInteractor
    ){

    // Calls clear on each injected cache in turn; if one of these calls throws, the ones after it
    // are skipped.
    fun clearAll() {
        accountsCache.clear()
        agentUserCache.clear()
        detailsListingsCache.clear()
        gisCache.clear()
        serpListingsCache.clear()
        repoCache.clear()
        langsRepository.clearCache()
        savedSearchControlInteractor.clearCache()
    }
}
