/*
 * Holds favorite state, readable as a snapshot or an Observable stream, and updated by whole id
 * lists or single entries.
 */
package com.solsaria.features.fav.domain

import io.reactivex.Observable

interface FavStore {
    fun observeState(): Observable<FavProcessor.State>
    fun getState(): FavProcessor.State

    fun setFavIds(list: List<ListingIdWithClass>)
    fun setFavorite(id: ListingIdWithClass, newState: Boolean)
    fun setActualList(actualList: List<FavState>)
    fun isFavorite(id: ListingIdWithClass): Boolean
}
