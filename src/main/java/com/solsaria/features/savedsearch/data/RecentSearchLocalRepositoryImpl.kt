/*
 * Keeps recent searches in memory only, as a StateFlow list that observers collect and that each
 * write replaces. Inserts merge by searchId, execution updates re-sort newest first, and deletes
 * filter out one id. Nothing is persisted, so each new instance starts with an empty list.
 */
package com.solsaria.features.savedsearch.data

import com.solsaria.model.entity.SearchInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import search.data.SearchInfoDao
import javax.inject.Inject

class RecentSearchLocalRepositoryImpl @Inject constructor() : SearchInfoDao {

    private val recentSearches = MutableStateFlow(listOf<SearchInfo>())

    override fun insertAll(list: List<SearchInfo>) {
        val current = recentSearches.value
        val currentMap = current.associateBy { it.searchId }
        // For ids already present, the later of the two sort dates wins, so an insert never moves
        // a search's date backwards.
        val updatedList = list.map { newItem ->
            currentMap[newItem.searchId]?.let { existing ->
                newItem.copy(sortDate = maxOf(existing.sortDate, newItem.sortDate))
            } ?: newItem
        }

        val updatedMap = updatedList.associateBy { it.searchId }
        // Existing entries keep their position but take the merged values, and unseen ids are
        // appended in input order; for example current [A(5), B(3)] with input [B(7), C(1)] gives
        // [A(5), B(7), C(1)].
        val updatedOrdered = current.map { item ->
            updatedMap[item.searchId] ?: item
        }
        val newItems = list.filter { item -> current.none { it.searchId == item.searchId } }
        val updated = updatedOrdered + newItems

        // tryEmit on a StateFlow always succeeds, and a list equal to the current one causes no
        // new emission.
        recentSearches.tryEmit(updated)
    }

    override fun observeAll(): Flow<List<SearchInfo>> {
        return recentSearches
    }

    // Sets the sort date of the given search to now and orders the list newest first.
    override fun updateSearchExecutionDate(searchId: Long) {
        val current = recentSearches.value
        val currentTimeMillis = System.currentTimeMillis()
        val updated = current.map {
            if (it.searchId == searchId) it.copy(sortDate = currentTimeMillis) else it
        }.sortedByDescending { it.sortDate }

        recentSearches.tryEmit(updated)
    }

    override fun deleteById(searchId: Long) {
        recentSearches.value = recentSearches.value.filter { it.searchId != searchId }
    }

    // Replaces the list, keeping the later sort date of searches already stored.
    override fun removeAll(list: List<SearchInfo>) {
        val updated = recentSearches.value
        val updatedMap = updated.associateBy { it.searchId }

        val newList = list.map { item ->
            val existing = updatedMap[item.searchId]
            if (existing != null) item.copy(sortDate = maxOf(existing.sortDate, item.sortDate)) else item
        }
        recentSearches.value = newList
    }
}
