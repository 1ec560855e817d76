/*
 * Pairs a list of favorite listing ids with an integer total.
 */
package com.solsaria.features.fav.domain

data class FavsLoadResult(
    val list: List<ListingIdWithClass>,
    val total: Int,
)
