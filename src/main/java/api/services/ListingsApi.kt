/*
 * Declares the calls that read listings, projects and project companies, and that mark or unmark a
 * listing as a favorite. Most reads take currencyId, mode and unitArea query parameters with
 * Kotlin defaults, so callers may leave them out. Retrofit drops a null unitArea from the URL.
 * Adding and removing a favorite use the same path and differ only by HTTP method.
 */
package api.services

import com.solsaria.data.api.auth_network.CompaniesRequestDto
import com.solsaria.data.api.auth_network.CompaniesResponseDto
import com.solsaria.data.api.auth_network.ListingIdsResponseDto
import com.solsaria.data.api.auth_network.ListingResponseDto
import com.solsaria.data.api.auth_network.ListingsRequestDto
import com.solsaria.data.api.auth_network.ListingsResponseDto
import com.solsaria.data.api.auth_network.ProjectResponseDto
import com.solsaria.data.api.auth_network.SetFavoriteResponseDto
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Single

interface ListingsApi {
    @GET("/api/v1/listings/{id}")
    fun getListing(
        @Path("id") id: Long,
        @Query("currencyId") currencyId: String = "USD",
        @Query("mode") mode: String = "ItemDetails",
        @Query("unitArea") unitArea: String? = null
    ): Single<ListingResponseDto>


    /**
     * Fetches many listings in one POST, with the ids in the body rather than the URL. Its default
     * mode is Light, while getListing defaults to ItemDetails.
     */
    @POST("/api/v2/listings/ids")
    fun getListings(
        @Body request: ListingsRequestDto,
        @Query("currencyId") currencyId: String = "USD",
        @Query("mode") mode: String = "Light",
        @Query("unitArea") unitArea: String? = null
    ): Single<ListingsResponseDto>

    /**
     * The path takes a project id even though the parameter is named listingId. Here currencyId
     * and unitArea have no defaults, so every caller must pass both, even when unitArea is null.
     */
    @GET("/api/v1/projects/{id}/listings")
    fun getProjectListings(
        @Path("id") listingId: Long,
        @Query("currencyId") currencyId: String,
        @Query("unitArea") unitArea: String?
    ): Single<ListingsResponseDto>


    /**
     * Pages through favorites with count and skip. The default mode, ListingIds, matches the
     * ListingIdsResponseDto return type.
     */
    @GET("/api/v2/listings/favorites")
    fun getFavorite(
        @Query("count") count: Int,
        @Query("skip") skip: Int = 0,
        @Query("currencyId") currencyId: String = "USD",
        @Query("sort") sort: String = "-CreationDate",
        @Query("mode") mode: String = "ListingIds",
        @Query("unitArea") unitArea: String? = null
    ): Single<ListingIdsResponseDto>

    @POST("/api/v2/listings/{id}/favorite")
    fun addFavorite(
        @Path("id") listingId: Long
    ): Single<SetFavoriteResponseDto>

    @DELETE("/api/v2/listings/{id}/favorite")
    fun removeFavorite(
        @Path("id") listingId: Long
    ): Single<SetFavoriteResponseDto>

    /**
     * Retrofit sends each element of descField as its own field parameter, so the array ["a", "b"]
     * becomes field=a&field=b.
     */
    @GET("/api/v2/listings/{id}/translate")
    fun translateListing(
        @Path("id") listingId: Long,
        @Query("field") descField: Array<String>
    ): Single<ListingResponseDto>

    @GET("/api/v1/projects/{id}")
    fun getProject(
        @Path("id") id: Long,
        @Query("currencyId") currencyId: String = "USD",
        @Query("mode") mode: String = "Full",
        @Query("unitArea") unitArea: String? = null
    ): Single<ProjectResponseDto>

    @POST("/api/v1/projects/companies/ids")
    fun getProjectCompanies(
        @Body request: CompaniesRequestDto,
        @Query("currencyId") currencyId: String = "USD",
        @Query("mode") mode: String = "Full"
    ): Single<CompaniesResponseDto>
}
