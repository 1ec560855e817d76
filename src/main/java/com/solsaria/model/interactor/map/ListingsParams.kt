package com.solsaria.model.interactor.map

/**
 * The listings that a map preview list pages through, bound into its scope.
 */
class ListingsParams(private val ids: List<Long>) {
    fun listingIds(): List<Long> = ids
}
