package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * Each list defaults to empty but is still nullable, so callers must handle both null and empty.
 */
data class ExtractedDataDto(
    @c_2("proximities")
    val proximities: List<ExtractedItemDto>? = emptyList(),
    @c_2("amenities")
    val amenities: List<ExtractedItemDto>? = emptyList(),
    @c_2("views")
    val views: List<ExtractedItemDto>? = emptyList(),
    @c_2("orientations")
    val orientations: List<ExtractedItemDto>? = emptyList()
)
