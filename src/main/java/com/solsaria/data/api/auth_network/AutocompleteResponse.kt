/*
 * Gson model of an autocomplete reply holding a prediction list and a status string.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class AutocompleteResponse(
    @SerializedName("predictions") var predictions: List<Prediction> = emptyList(),
    @SerializedName("status") var status: String = "Error"
)
