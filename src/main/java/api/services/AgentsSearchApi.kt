/*
 * Declares one Retrofit call that pages through agents for a place, with skip as the offset and
 * count as the page size.
 */
package api.services

import com.solsaria.data.api.auth_network.AgentsSearchResponseDto

import retrofit2.http.GET
import retrofit2.http.Query

import io.reactivex.Single

interface AgentsSearchApi {

    /**
     * Retrofit leaves a null placeID out of the query string.
     */
    @GET("/api/v1/agentssearch/bylocation")
    fun searchAgentsByLocation(
        @Query("placeID") placeID: String?,
        @Query("skip") skip: Int,
        @Query("count") count: Int
    ): Single<AgentsSearchResponseDto>
}
