/*
 * Gson model of one autocomplete prediction whose snake_case keys such as place_id and
 * matched_substrings map to camelCase properties.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

/**
 * Only id and placeId lack defaults, so Kotlin code must supply both.
 */
data class Prediction(
    @SerializedName("id") val id: String,
    @SerializedName("place_id") val placeId: String,
    @SerializedName("description") val description: String? = null,
    @SerializedName("reference") val reference: String? = null,
    @SerializedName("terms") val terms: List<Term>? = null,
    @SerializedName("types") val types: List<String>? = null,
    @SerializedName("matched_substrings") val matchedSubstrings: List<Interval>? = null,
    @SerializedName("structured_formatting") val structuredFormatting: StructuredFormatting? = null
)
