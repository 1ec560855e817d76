package searchprefs

import com.solsaria.model.entity.SearchInfo

/** The saved searches kept on the device. */
interface SavedSearchPreferences {
    var savedSearches: Set<SearchInfo>
}
