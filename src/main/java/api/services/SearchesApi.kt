/*
 * Declares the Retrofit endpoints for searches: listing them, creating or changing one and reading
 * its results, saving, renaming, archiving and deleting one, and querying map points or filterable
 * repositories. Every call returns an RxJava Single or Completable, so nothing is sent until it is
 * subscribed. Several methods share one URL and differ only in body type and query defaults, so
 * the method a caller picks decides the request, not the path. Nullable query arguments left null
 * are dropped from the URL.
 */
package api.services

import com.solsaria.data.api.auth_network.FilterableReposResponseDto
import com.solsaria.data.api.auth_network.PatchNotificationBaseDto
import com.solsaria.data.api.auth_network.PatchSearchSaveBaseDto
import com.solsaria.data.api.auth_network.PatchSearchTitleBaseDto
import com.solsaria.data.api.auth_network.SearchRequestBaseDto
import com.solsaria.data.api.auth_network.SearchResponseBaseDto
import com.solsaria.data.api.auth_network.SearchResponseMapBaseDto
import com.solsaria.data.api.auth_network.SearchesResponseDto

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import io.reactivex.Completable
import io.reactivex.Single

/**
 * POST /api/v2/searches backs both createAndGetResults and searchForPreview, with the preview
 * sending query.-prefixed parameters and query.saveInDb=false. PATCH /api/v2/searches/{id} backs
 * four methods: the save, notification and rename variants default to mode=NoExecute and count=0,
 * while changeAndGetResults sends full criteria with mode=Light. A List facet is sent as one
 * repeated parameter per entry, so the default list yields three facet parameters.
 */
interface SearchesApi {

    // Get searches
    @GET("/api/v2/searches")
    fun getSearches(
        @Query("count") count: Int? = null,
        @Query("skip") skip: Int? = null,
        @Query("saved") saved: Boolean? = null,
        @Query("mode") mode: String? = "OnlyTotals",
        @Query("sort") sort: String? = "-saveSearchDate"
    ): Single<SearchesResponseDto>

    // Create Search
    @POST("/api/v2/searches")
    fun createAndGetResults(
        @Body request: SearchRequestBaseDto,
        @Query("mode") mode: String? = "Light",
        @Query("facet") facet: List<String>? = listOf("subTypeId,count:0", "amenities,count:0", "viewLandscapes,count:0"),
        @Query("sort") sort: String? = null,
        @Query("count") count: Int? = null,
        @Query("resultType") resultType: String? = "Listings",
        @Query("searchNearby") searchNearby: String? = "true"
    ): Single<SearchResponseBaseDto>

    // Patch searches (Save search)
    @PATCH("/api/v2/searches/{id}")
    fun patchSearchSave(
        @Path("id") id: Long,
        @Body request: PatchSearchSaveBaseDto,
        @Query("mode") mode: String? = "NoExecute",
        @Query("count") count: Int = 0,
    ): Single<SearchResponseBaseDto>

    // Connected to notifications
    @PATCH("/api/v2/searches/{id}")
    fun patchNotification(
        @Path("id") id: Long,
        @Body request: PatchNotificationBaseDto,
        @Query("mode") mode: String? = "NoExecute",
        @Query("count") count: Int = 0,
    ): Single<SearchResponseBaseDto>

    //Unsaved searches
    @POST("/api/v2/searches")
    fun searchForPreview(
        @Body request: SearchRequestBaseDto,
        @Query("query.count") count: Int? = null,
        @Query("query.skip") skip: Int? = null,
        @Query("query.sort") sort: String? = null,
        @Query("query.mode") mode: String? = "Light",
        @Query("query.saveInDb") saveInDb: Boolean = false,
    ): Single<SearchResponseBaseDto>

    // Delete search
    @DELETE("/api/v2/searches/{id}")
    fun deleteSearch(
        @Path("id") id: Long
    ): Completable

    // Rename search
    @PATCH("/api/v2/searches/{id}")
    fun renameSearch(
        @Path("id") id: Long,
        @Body request: PatchSearchTitleBaseDto,
        @Query("mode") mode: String? = "NoExecute",
        @Query("count") count: Int = 0,
    ): Single<SearchResponseBaseDto>

    // Get searches for map
    @POST("/api/v2/searches/map")
    fun searchForMapNew(
        @Body request: SearchRequestBaseDto,
        @Query("query.count") count: Int = 1000,
        @Query("query.facet") facet: List<String>? = null,
    ): Single<SearchResponseMapBaseDto>

    // Archive search
    @PATCH("/api/v2/searches/{id}/archive")
    fun archiveSearch(
        @Path("id") id: Long
    ): Completable

    /**
     * Takes no parameters and returns the filterable repositories in one Single.
     */
    @GET("/api/v2/repositories/filterable")
    fun getFilterableRepositories(): Single<FilterableReposResponseDto>

    /**
     * Reads the results of a stored search by id without changing it. count and skip page the
     * results, and the facet, resultType and searchNearby defaults match createAndGetResults, so
     * reading and creating ask for the same facets.
     */
    @GET("/api/v2/searches/{id}")
    fun getResults(
        @Path("id") id: Long,
        @Query("mode") mode: String? = "Light",
        @Query("facet") facet: List<String>? = listOf("subTypeId,count:0", "amenities,count:0", "viewLandscapes,count:0"),
        @Query("count") count: Int? = null,
        @Query("skip") skip: Int? = null,
        @Query("sort") sort: String? = null,
        @Query("resultType") resultType: String? = "Listings",
        @Query("searchNearby") searchNearby: String? = "true",
    ): Single<SearchResponseBaseDto>

    /**
     * Replaces a stored search's criteria and returns fresh results in one call, unlike the
     * NoExecute patches on the same path, which default to count=0.
     */
    @PATCH("/api/v2/searches/{id}")
    fun changeAndGetResults(
        @Path("id") id: Long,
        @Body request: SearchRequestBaseDto,
        @Query("mode") mode: String? = "Light",
        @Query("facet") facet: List<String>? = listOf("subTypeId,count:0", "amenities,count:0", "viewLandscapes,count:0"),
        @Query("sort") sort: String? = null,
        @Query("count") count: Int? = null,
        @Query("resultType") resultType: String? = "Listings",
        @Query("searchNearby") searchNearby: String? = "true",
    ): Single<SearchResponseBaseDto>
}
