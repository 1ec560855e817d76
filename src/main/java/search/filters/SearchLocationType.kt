/*
 * Search location modes, each pairing the key string that fromKey matches with a title string
 * resource.
 */
package search.filters

import com.solsaria.R

enum class SearchLocationType(val key: String, val stringResId: Int) {
    NEARBY("NEARBY", R.string.filters_search_location_nearby_title),
    MAP_LOCATION("MAP_LOCATION", R.string.filters_search_location_map_title),
    EXACT("EXACT", R.string.filters_search_location_exact_title)
}
