/*
 * Pairs a search id with its saved flag, the per-item form mergeRemoteItems dispatches.
 */
package com.solsaria.features.savedsearch.domain

data class SavedSearchState(
    var searchId: Long,
    var isSaved: Boolean
)
