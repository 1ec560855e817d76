/*
 * Pairs a listing identifier with whether that listing is currently marked favorite.
 */
package com.solsaria.features.fav.domain

data class FavState(
    val id: ListingIdWithClass,
    val isFavorite: Boolean,
)
