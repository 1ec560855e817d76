/*
 * Data class for one page of items plus a flag telling whether more remain.
 */
package com.solsaria.model.interactor.map

data class LoadMoreResult<out Item>(val list: List<Item>, val hasMore: Boolean)
