/*
 * Suspend-based access to stored searches; hasSavedSearches defaults to the same answer as
 * hasSearches.
 */
package search.data

import com.solsaria.model.entity.SearchInfo

interface SearchInfoRepository {
    suspend fun loadAll(): List<SearchInfo>
    suspend fun hasSearches(): Boolean
    suspend fun loadRecent(count: Int): List<SearchInfo>
    suspend fun clearAll()
    suspend fun refresh()
    suspend fun hasSavedSearches(): Boolean = hasSearches()
}
