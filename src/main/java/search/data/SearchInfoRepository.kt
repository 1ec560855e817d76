package search.data

import com.solsaria.model.entity.SearchInfo

interface SearchInfoRepository {
    /**
     * Every member suspends, so callers must run them from a coroutine.
     */
    suspend fun list(): List<SearchInfo>
    suspend fun hasSearches(): Boolean
    suspend fun recent(limit: Int): List<SearchInfo>
    suspend fun deleteAllSearchInfo()
    suspend fun refreshSearchInfo()
}
