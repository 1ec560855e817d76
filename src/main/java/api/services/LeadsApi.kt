/*
 * Declares the calls that post lead submissions to five endpoints under /api/v1/leads, each
 * returning a Single of LeadsApiResponseDto. Three calls share LeadsApiRequestDto, while the
 * project and user endpoints each take their own request type.
 */
package api.services

import com.solsaria.data.api.auth_network.AgentLeadsApiRequestDto
import com.solsaria.data.api.auth_network.LeadsApiProjectRequestDto
import com.solsaria.data.api.auth_network.LeadsApiRequestDto
import com.solsaria.data.api.auth_network.LeadsApiResponseDto
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Single

interface LeadsApi {

    @POST("/api/v1/leads")
    fun submitLead(
        @Body request: LeadsApiRequestDto
    ): Single<LeadsApiResponseDto>

    @POST("/api/v1/leads/listingAddress")
    fun submitListingAddressLead(
        @Body request: LeadsApiRequestDto
    ): Single<LeadsApiResponseDto>

    @POST("/api/v1/leads/project")
    fun  submitProjectLead(
        @Body request: LeadsApiProjectRequestDto
    ): Single<LeadsApiResponseDto>

    /**
     * The path segment is user while the method is named submitAgentLead; the body is
     * AgentLeadsApiRequestDto.
     */
    @POST("/api/v1/leads/user")
    fun submitAgentLead(
        @Body request: AgentLeadsApiRequestDto
    ): Single<LeadsApiResponseDto>

    @POST("/api/v1/leads/tour")
    fun submitTourLead(
        @Body request: LeadsApiRequestDto
    ): Single<LeadsApiResponseDto>
}
