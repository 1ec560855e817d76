/*
 * Holds one snapshot of a search result list: listings and projects, the filter and sort applied,
 * paging and saved-search flags, and counters.
 */
package com.solsaria.model.entity

/**
 * As a data class, equality and copy include every field; total, title and subtitle are var and
 * may change after construction.
 */
data class SerpListState(
    val listings: List<SerpListing>,
    val projects: List<SerpProject>,
    val filter: Filter,
    var total: Int = 0,
    var title: String = "",
    var subtitle: String = "",
    val searchId: Long,
    val sortBy: SerpSort,
    val hasMore: Boolean = false,
    val isSaved: Boolean,
    val emailNotification: Boolean,
    val unreadTotal: Int,
    val dropsTotal: Int,
    val increasesTotal: Int,
    val isTypeSwitchAllowed: Boolean? = true
)
