/*
 * Holds one saved or recent search as the server returns it, read from and written to JSON by Gson
 * under the names in each SerializedName. Dates and notification values stay as raw strings, and
 * no parsing is done here. The computed automaticSubtitle property has no backing field, so Gson
 * neither reads nor writes it, and the JSON field "automaticSubtitle" lands in subtitle.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

/**
 * Only id has no default. The counters, title, subtitle and isTypeSwitchAllowed are var, so
 * callers can change them after parsing. automaticSubtitleDefault has no SerializedName, so Gson
 * maps it under its own property name.
 */
data class RespSearchDto(
    @SerializedName("filters") val filters: ResFiltersDto? = null,
    @SerializedName("id") val id: Long,
    @SerializedName("saved") val isSaved: Boolean? = false,
    @SerializedName("creationDate") val creationDate: String? = null,
    @SerializedName("lastExecutionDate") val lastExecutionDate: String? = null,
    @SerializedName("lastRefreshDate") val lastRefreshDate: String? = null,
    @SerializedName("saveSearchDate") val saveSearchDate: String? = null,
    @SerializedName("updateDate") val updateDate: String? = null,
    @SerializedName("notification") val notification: String? = null,
    @SerializedName("notifications") val notifications: List<String>? = null,
    @SerializedName("unreadTotal") val unreadTotal: Int? = 0,
    @SerializedName("priceDropsTotal") var priceDropsTotal: Int? = 0,
    @SerializedName("priceIncreasesTotal") var priceIncreasesTotal: Int? = 0,
    @SerializedName("title") var title: String? = null,
    @SerializedName("automaticSubtitle") var subtitle: String? = null,
    @SerializedName(value = "isTypeSwitchAllowed") var isTypeSwitchAllowed: Boolean? = true,
    var automaticSubtitleDefault: String? = null
) {
    // The subtitle under the name of its JSON field, as the search mappers read and write it.
    var automaticSubtitle: String?
        get() = subtitle
        set(value) { subtitle = value }
}
