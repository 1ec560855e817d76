/*
 * Carries search output: listings, projects, filter, total and titles are mutable with defaults,
 * while sort, saved and notification state and unread, drop and increase counts are required.
 */
package com.solsaria.model.entity

data class SearchResult(
    var listings: List<SerpListing> = emptyList(),
    var projects: List<SerpProject> = emptyList(),
    var filter: Filter = Filter(),
    var total: Int = 0,
    var title: String = "",
    var subtitle: String = "",
    val searchId: Long = 0L,
    val sortBy: SerpSort,
    val isSaved: Boolean,
    val emailNotification: Boolean,
    val saveSearchDate: Long,
    val unreadTotal: Int,
    val dropsTotal: Int,
    val increasesTotal: Int,
    var isTypeSwitchAllowed: Boolean? = true,
    val automaticSubtitle: String? = "",
    val pushNotification: Boolean
)
