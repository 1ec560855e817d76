/*
 * Holds the mobile pages parsed from one response, in item order.
 */
package com.solsaria.features.contentful.data

data class ContentfulResponseDto (
    val entries: List<MobilePageDto>
)
