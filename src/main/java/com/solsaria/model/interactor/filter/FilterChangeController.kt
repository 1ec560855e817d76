/*
 * Broadcasts filter edits tagged with the search they belong to: emitChange pushes a FilterChanges
 * event, and subscribers receive it from changes.
 */
package com.solsaria.model.interactor.filter

import com.solsaria.model.entity.Filter
import io.reactivex.Observable
import javax.inject.Inject
import relay.EventSubject

class FilterChangeController @Inject constructor() {

  private val changesSubject = EventSubject.create<FilterChanges>()

  val changes : Observable<FilterChanges>
    get() = changesSubject

  fun emitChange(searchId: Long, filter: Filter) {
    changesSubject.accept(FilterChanges(searchId, filter))
  }

  data class FilterChanges(val searchId: Long, val filter: Filter)
}
