/*
 * Fetches a repository by string id. The optional lang sets the Accept-Language header, and
 * Retrofit leaves the header out when lang is null.
 */
package api.services

import com.solsaria.data.api.auth_network.RepositoryResponseDto
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import io.reactivex.Single

interface RepositoryApi {
    @GET("/api/v1/repositories/{id}")
    fun getRepository(
        @Path("id") id: String,
        @Header("Accept-Language") lang: String? = null
    ): Single<RepositoryResponseDto>
}
