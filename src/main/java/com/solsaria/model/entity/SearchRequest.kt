/*
 * Mutable search parameters with defaults; requestUpdate sets needUpdate true, and nothing here
 * resets it.
 */
package com.solsaria.model.entity

data class SearchRequest(
    var searchId: Long? = null,
    var filter: Filter = Filter(),
    var sortBy: SerpSort = SerpSort.JustForYouSort,
    var nearBySearch: Boolean = true,
    var needUpdate: Boolean = false
) {
    fun requestUpdate() {
        needUpdate = true
    }
}
