/*
 * A page module of places whose id is passed on to EntryDto.
 */
package com.solsaria.features.contentful.data

data class PlacesListDto(
    override val id: String,
    val title: String,
    val searchRefs: List<SearchRefDto>
) : EntryDto(id)
