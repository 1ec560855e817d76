/*
 * Holds a search's id, saved flag and title as an immutable value.
 */
package com.solsaria.features.savedsearch.domain

data class Search(
    val id: Long,
    val isSaved: Boolean,
    val title: String
)
