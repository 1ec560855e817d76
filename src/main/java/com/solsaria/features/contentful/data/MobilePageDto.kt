/*
 * Pairs a required page id with its module entries, each an EntryDto.
 */
package com.solsaria.features.contentful.data

data class MobilePageDto(
    val pageId: String,
    val modules: List<EntryDto>
)
