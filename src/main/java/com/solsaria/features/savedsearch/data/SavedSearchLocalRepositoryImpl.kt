/*
 * Holds saved searches as a StateFlow seeded once from preferences; every save goes both to the
 * flow for observers and to preferences so that the set survives a new instance.
 */
package com.solsaria.features.savedsearch.data

import searchprefs.SavedSearchPreferences
import com.solsaria.model.entity.SearchInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import search.data.SearchInfoSetStore
import javax.inject.Inject

class SavedSearchLocalRepositoryImpl @Inject constructor(
    private val preferences: SavedSearchPreferences
) : SearchInfoSetStore {

    private val savedSearches = MutableStateFlow(preferences.savedSearches)

    override fun save(set: Set<SearchInfo>) {
        savedSearches.value = set
        preferences.savedSearches = set
    }

    override fun observeAll(): Flow<Set<SearchInfo>> {
        return savedSearches
    }

    override fun isCached(): Boolean {
        // Reads preferences rather than the flow, so it reports what has been persisted.
        return preferences.savedSearches.isNotEmpty()
    }

}
