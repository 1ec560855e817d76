/*
 * Wraps an EventsApi so that trackEvents sends a request only when it holds at least one action.
 * An empty list completes at once without calling the wrapped statsApi.
 */
package com.solsaria.data.api.auth_network

import api.services.EventsApi
import io.reactivex.Completable
import javax.inject.Inject

class SafeStatsApi @Inject constructor(private val statsApi: EventsApi) : EventsApi {
    override fun trackEvents(request: ActionsList): Completable  {
        return if (request.actions.isNotEmpty()) statsApi.trackEvents(request) else Completable.complete()
    }
}
