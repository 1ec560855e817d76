/*
 * Starts repository work in the background: each public method launches one coroutine in the
 * environment scope's context and returns at once, without waiting for the work to finish.
 * Failures are not caught here.
 */
package com.solsaria.features.savedsearch.domain

import com.solsaria.model.interactor.env.CloseableCoroutineScope
import com.solsaria.model.interactor.env.EnvScopeInteractor
import search.data.SearchInfoDao
import search.data.SearchInfoRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SearchesUpdateInteractor @Inject constructor(
    private val searchesRemoteRepository: SearchInfoRepository,
    private val recentSearchLocalRepository: SearchInfoDao,
    private val savedSearchControlInteractor: SavedSearchControlInteractor,
    private val envScopeInteractor: EnvScopeInteractor
) : CoroutineScope {
    /**
     * Read once at construction, so if envScopeInteractor.scope later changes, this interactor
     * keeps the old scope.
     */
    private val scope: CloseableCoroutineScope = envScopeInteractor.scope

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    fun refreshSearches(){
        // The caller is not told when the clearing has finished.
        launch {
            searchesRemoteRepository.clearAll()
        }
    }

    fun reloadSearches(){
        launch {
            searchesRemoteRepository.refresh()
        }
    }
}
