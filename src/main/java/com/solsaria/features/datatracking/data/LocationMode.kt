package com.solsaria.features.datatracking.data

import com.google.gson.Gson

/**
 * How a search was located ("Exact", "MapArea" or "Nearby") and the location's text, sent to
 * analytics as one JSON string and read back from it for Mixpanel.
 */
data class LocationMode(
    val mode: String,
    val text: String?,
) {
    fun toJson(): String = Gson().toJson(this)
}
