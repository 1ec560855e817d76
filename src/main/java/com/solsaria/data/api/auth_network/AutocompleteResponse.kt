package com.solsaria.data.api.auth_network

import serialization.JsonName

/**
 * A response without "status" keeps "Error"; missing predictions become an empty list.
 */
data class AutocompleteResponse(
    @JsonName("predictions") var predictions: List<Prediction> = emptyList(),
    @JsonName("status") var status: String = "Error"
)
