package com.solsaria.features.contentful.data

/**
 * A module entry of a CMS page, known by its entry id; PlacesListDto is the kind the start page
 * reads.
 */
open class EntryDto(open val id: String)
