/*
 * Deletes a search by id by delegating to SearchRepository and returning its Completable
 * unchanged, adding no scheduling or error handling.
 */
package com.solsaria.features.savedsearch.domain

import filter.SearchRepository
import io.reactivex.Completable
import javax.inject.Inject

class SearchDeleteInteractor @Inject constructor(
    private val searchRepo: SearchRepository
){
    fun deleteSearch(searchId:Long): Completable {
        return searchRepo.deleteSearch(searchId)
    }
}
