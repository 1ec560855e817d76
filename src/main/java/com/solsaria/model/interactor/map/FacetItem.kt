/*
 * Data class pairing a place id string with an integer total.
 */
package com.solsaria.model.interactor.map

data class FacetItem(val placeId: String, val total: Int)
