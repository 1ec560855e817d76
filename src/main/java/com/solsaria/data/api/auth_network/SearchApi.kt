/*
 * Decorates SearchesApi through Kotlin delegation, so any member not written here goes straight to
 * searchApi. The Retrofit annotations record the endpoint each call maps to, but the request
 * itself is built by searchApi.
 */
package com.solsaria.data.api.auth_network

import api.services.SearchesApi
import com.solsaria.data.api.errors.ApiException
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import javax.inject.Inject

/**
 * Every call is passed unchanged to the wrapped searchApi, some under the names the repositories
 * use for them. Only getSearches adds its own handling of errors.
 */
class SearchApi @Inject constructor(private val searchApi: SearchesApi) : SearchesApi by searchApi {

    /**
     * Fetches a stored search and its results through getResults. mode, facet, count, skip and
     * sort may be null, but resultType and searchNearby must always be given.
     */
    @GET("/api/v2/searches/{id}")
    fun getSearchById(
        @Path("id") id: Long,
        @Query("mode") mode: String?,
        @Query("facet") facet: List<String>?,
        @Query("count") count: Int?,
        @Query("skip") skip: Int?,
        @Query("sort") sort: String?,
        @Query("resultType") resultType: String,
        @Query("searchNearby") searchNearby: String
    ): Single<SearchResponseBaseDto> {
        return searchApi.getResults(id, mode, facet, count, skip, sort, resultType, searchNearby)
    }

    override fun getSearches(
        count: Int?,
        skip: Int?,
        saved: Boolean?,
        mode: String?,
        sort: String?
    ): Single<SearchesResponseDto> {
        // Any other failure, including a 404 that is not an ApiException, is rethrown inside
        // onErrorReturn, so the Single still fails with the same throwable. For example, a 500
        // reaches the caller as an error.
        return searchApi.getSearches(count, skip, saved, mode, sort)
            .onErrorReturn { throwable ->
                // A 404 means there are no searches yet, so an empty result is returned
                if (throwable is ApiException && throwable.httpCode == 404)
                    // The empty result has a total of zero and an empty list.
                    SearchesResponseDto(0, emptyList()) else throw throwable
            }
    }

    /**
     * Creates a search and returns its first results in one call. The arguments keep the order
     * createAndGetResults expects, with sort before count.
     */
    @POST("/api/v2/searches")
    fun createSearch(@Body request: SearchRequestBaseDto, @Query("mode") mode: String?, @Query("facet") facet: List<String>?, @Query("sort") sort: String?, @Query("count") count: Int?, @Query("resultType") resultType: String, @Query("searchNearby") searchNearby: String): Single<SearchResponseBaseDto> {
        return searchApi.createAndGetResults(request, mode, facet, sort, count, resultType, searchNearby)
    }

    /**
     * patchSearchSave, patchNotification and renameSearch all patch the same path. Each sends its
     * own body type, and count is required here, unlike in getSearchById.
     */
    @PATCH("/api/v2/searches/{id}")
    override fun patchSearchSave(@Path("id") id: Long, @Body request: PatchSearchSaveBaseDto, @Query("mode") mode: String?, @Query("count") count: Int): Single<SearchResponseBaseDto> {
        return searchApi.patchSearchSave(id, request, mode, count)
    }

    @PATCH("/api/v2/searches/{id}")
    override fun patchNotification(@Path("id") id: Long, @Body request: PatchNotificationBaseDto, @Query("mode") mode: String?, @Query("count") count: Int): Single<SearchResponseBaseDto> {
        return searchApi.patchNotification(id, request, mode, count)
    }

    /**
     * Sends the search to searchForPreview using the "query."-prefixed parameter names. mode must
     * not be null here, and saveInDb is passed through as given.
     */
    @POST("/api/v2/searches")
    fun createSearchAndSave(@Body request: SearchRequestBaseDto, @Query("query.count") count: Int?, @Query("query.skip") skip: Int?, @Query("query.sort") sort: String?, @Query("query.mode") mode: String, @Query("query.saveInDb") saveInDb: Boolean): Single<SearchResponseBaseDto> {
        return searchApi.searchForPreview(request, count, skip, sort, mode, saveInDb)
    }

    /**
     * Completes with no body once the wrapped deleteSearch completes.
     */
    @DELETE("/api/v2/searches/{id}")
    override fun deleteSearch(@Path("id") id: Long): Completable {
        return searchApi.deleteSearch(id)
    }

    @PATCH("/api/v2/searches/{id}")
    override fun renameSearch(@Path("id") id: Long, @Body request: PatchSearchTitleBaseDto, @Query("mode") mode: String?, @Query("count") count: Int): Single<SearchResponseBaseDto> {
        return searchApi.renameSearch(id, request, mode, count)
    }

    /**
     * Calls searchForMapNew, which returns the map form of the results rather than
     * SearchResponseBaseDto. count is required.
     */
    @POST("/api/v2/searches/map")
    fun searchForMap(@Body request: SearchRequestBaseDto, @Query("query.count") count: Int, @Query("query.facet") facet: List<String>?): Single<SearchResponseMapBaseDto> {
        return searchApi.searchForMapNew(request, count, facet)
    }

    /**
     * Archives the search through its own archive path, not through the shared PATCH path.
     */
    @PATCH("/api/v2/searches/{id}/archive")
    override fun archiveSearch(@Path("id") id: Long): Completable {
        return searchApi.archiveSearch(id)
    }

    /**
     * Takes no arguments and returns what the wrapped call returns.
     */
    @GET("/api/v2/repositories/filterable")
    override fun getFilterableRepositories(): Single<FilterableReposResponseDto> {
        return searchApi.getFilterableRepositories()
    }

    /**
     * Replaces the whole search body on the shared PATCH path and returns fresh results through
     * changeAndGetResults, with the same query options as createSearch.
     */
    @PATCH("/api/v2/searches/{id}")
    fun updateSearch(@Path("id") id: Long, @Body request: SearchRequestBaseDto, @Query("mode") mode: String?, @Query("facet") facet: List<String>?, @Query("sort") sort: String?, @Query("count") count: Int?, @Query("resultType") resultType: String, @Query("searchNearby") searchNearby: String): Single<SearchResponseBaseDto> {
        return searchApi.changeAndGetResults(id, request, mode, facet, sort, count, resultType, searchNearby)
    }
}
