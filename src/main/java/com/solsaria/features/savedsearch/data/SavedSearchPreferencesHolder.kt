/*
 * Persists the saved-search set in shared preferences as a Gson JSON string. It hands PrefDelegate
 * a serializer and a deserializer that turn the set into JSON and back, with an empty set as the
 * default.
 */
package com.solsaria.features.savedsearch.data

import android.content.Context
import searchprefs.SavedSearchPreferences
import com.google.gson.Gson
import com.solsaria.model.entity.SearchInfo
import com.valsarex.system.sharedprefs.PrefDelegate
import javax.inject.Inject
import com.google.gson.reflect.TypeToken

class SavedSearchPreferencesHolder @Inject constructor(
    context: Context,
    gson: Gson
) : SavedSearchPreferences {

    private val prefs = PrefDelegate(
        context = context,
        default = emptySet<SearchInfo>(),
        preferenceName = SAVED_SEARCH_PREFERENCE_NAME,
        key = KEY_SAVED_SEARCHES,
        deserializer = { data -> deserializeSearches(gson, data) },
        serializer = { data -> serializeSearches(gson, data) }
    )
    override var savedSearches by prefs

    /**
     * The subclass keeps Set<SearchInfo> available at runtime despite generic erasure, so Gson
     * builds SearchInfo elements instead of generic maps.
     */
    private class SavedSearchSetTypeToken : TypeToken<Set<SearchInfo>>()

    companion object {


        private const val SAVED_SEARCH_PREFERENCE_NAME = "saved_search_prefs"
        private const val KEY_SAVED_SEARCHES = "savedSearches"
        private fun serializeSearches(gson: Gson, data: Set<SearchInfo>): String {
            return gson.toJson(data)
        }

        private fun deserializeSearches(gson: Gson, data: String): Set<SearchInfo> {
            // The token's type is what tells Gson to build the set of SearchInfo from the stored
            // string.
            return gson.fromJson(data, SavedSearchSetTypeToken().type)
        }
    }
}
