/*
 * Holds a mutable search request and broadcasts it on demand: callers set searchRequest, then call
 * publish to emit its current value to requestObservable subscribers.
 */
package com.solsaria.model.interactor.search

import relay.EventSubject

import com.solsaria.model.entity.SearchRequest

import io.reactivex.Observable

class SearchRequestHolder(
  var searchRequest: SearchRequest
) {

  private val requestSubject = EventSubject.create<SearchRequest>()

  val requestObservable: Observable<SearchRequest> = requestSubject

  // Emits the current search request to subscribers
  fun publish(){
    requestSubject.accept(searchRequest)
  }

  /**
   * Equality and hash use only searchRequest, so two holders with different subjects but equal
   * requests compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SearchRequestHolder) return false

    if (searchRequest != other.searchRequest) return false

    return true
  }

  override fun hashCode(): Int {
    return searchRequest.hashCode()
  }

  override fun toString(): String {
    return "SearchRequestHolder(searchRequest=$searchRequest)"
  }

}
