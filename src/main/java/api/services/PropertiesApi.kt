/*
 * Declares the calls that list, create, patch, archive and valuate properties, read their
 * valuation history and check whether a property may be created. Every call on a single property
 * returns PropertyDtoWrapper, and create and update send that same wrapper as the body.
 */
package api.services

import com.solsaria.data.api.auth_network.CanCreateDto
import com.solsaria.data.api.auth_network.ProductOfferingRequestDto
import com.solsaria.data.api.auth_network.PropertiesListResponse
import com.solsaria.data.api.auth_network.PropertyDtoWrapper
import com.solsaria.data.api.auth_network.ValuationHistoryDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Single

interface PropertiesApi {

    /**
     * Every parameter is nullable and Retrofit leaves out null query values, so passing all nulls
     * sends a bare request. Each element of origins is sent as a separate origins parameter.
     */
    @GET("/api/v1/properties")
    fun myProperties(
        @Query("count") count: Int?,
        @Query("origins") origins: Array<String>?,
        @Query("ValuatedOnly") valuatedOnly: Boolean? = null,
        @Query("currencyId") currencyId: String? = null
    ): Single<PropertiesListResponse>
    @POST("/api/v1/properties")
    fun createProperty(
        @Body request: PropertyDtoWrapper
    ): Single<PropertyDtoWrapper>

    @PATCH("/api/v1/properties/{id}")
    fun updateProperty(
        @Path("id") id: Long,
        @Body request: PropertyDtoWrapper
    ): Single<PropertyDtoWrapper>

    @PATCH("/api/v1/properties/{id}/archive")
    fun archiveProperty(
        @Path("id") id: Long
    ): Single<PropertyDtoWrapper>



    /**
     * The query key here is CurrencyId with a capital C, while myProperties sends currencyId.
     */
    @GET("/api/v1/properties/{id}")
    fun getProperty(
        @Path("id") id: Long,
        @Query("CurrencyId") currencyId: String
    ): Single<PropertyDtoWrapper>


    @GET("/api/v1/properties/cancreate")
    fun canCreateProperty(
        @Query("countryISO") countryISO: String
    ): Single<CanCreateDto>

    @POST("/api/v1/properties/{id}/valuate")
    fun valuateProperty(
        @Path("id") id: Long
    ): Single<PropertyDtoWrapper>


    /**
     * The property id goes in the path, and the offerings go in the body as a
     * ProductOfferingRequestDto.
     */
    @POST("/api/v1/properties/{propertyId}/productofferings")
    fun createProductOfferings(
        @Path("propertyId") propertyId: Long,
        @Body productOfferings: ProductOfferingRequestDto
    ) : Single<PropertyDtoWrapper>

    @GET("/api/v1/properties/{propertyId}/valuationhistory")
    fun getValuationHistory(
        @Path("propertyId") propertyId: Long
    ) : Single<ValuationHistoryDto>

}
