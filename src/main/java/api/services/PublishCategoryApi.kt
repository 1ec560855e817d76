/*
 * Declares the calls that submit a listing's publish category and read it back by listing id.
 */
package api.services

import com.solsaria.data.api.auth_network.ListingCategoryRequestDto
import com.solsaria.data.api.auth_network.ListingsCategoryRequestDto
import com.solsaria.data.api.auth_network.ListingsCategoryResponseDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import io.reactivex.Single

interface PublishCategoryApi {

    @POST("/api/v1/publish/category")
    fun submitPublishCategory(
        @Body request: ListingsCategoryRequestDto
    ): Single<ListingsCategoryResponseDto>

    /**
     * The GET reply is parsed into ListingCategoryRequestDto, while the POST sends a
     * ListingsCategoryRequestDto and receives a ListingsCategoryResponseDto.
     */
    @GET("/api/v1/publish/category/listing/{id}")
    fun getListingCategory(
        @Path("id") id: Long
    ): Single<ListingCategoryRequestDto>
}
