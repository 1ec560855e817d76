/*
 * Value holder for one listing's map marker: price text, coordinates and display flags.
 */
package com.solsaria.model.interactor.map

data class MapListingItem(
    val id: Long,
    val price: String,
    val isFavorite: Boolean,
    val lat: Double,
    val lng: Double,
    val isApproximate: Boolean,
    val isProject: Boolean = false,
)
