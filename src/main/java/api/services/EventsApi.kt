/*
 * Declares one Retrofit call that posts a batch of tracked actions and completes without a body on
 * success.
 */
package api.services

import com.solsaria.data.api.auth_network.ActionsList

import retrofit2.http.Body
import retrofit2.http.POST

import io.reactivex.Completable

interface EventsApi {
    @POST("/api/v1/events/track")
    fun trackEvents(
        @Body request: ActionsList
    ): Completable
}
