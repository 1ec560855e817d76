/*
 * Declares Retrofit endpoints for users and profiles: reading one user by id or email or several
 * by ids, updating user, profile and consent data, and deleting a user. Most calls return an
 * RxJava Single or Completable. getUserByEmail is a suspend function that returns the body
 * directly, so an HTTP error reaches its caller as a thrown exception. The writes that take a
 * referer send it as the X-Referer header, which has no default and must be given on each call.
 */
package api.services

import com.solsaria.data.api.auth_network.UserConsentDtoWrapped
import com.solsaria.data.api.auth_network.UserResponseDto
import com.solsaria.data.api.auth_network.UserUpdateRequestDto
import com.solsaria.data.api.auth_network.UsersRequestDto
import com.solsaria.data.api.auth_network.UsersResponseDto
import com.solsaria.data.api.common_network.ProfilesResponseDto

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import io.reactivex.Completable
import io.reactivex.Single

interface UserApi {

    @GET("/api/v2/users/{userId}")
    fun getUser(
        @Path("userId") userId: String
    ): Single<UserResponseDto>

    /**
     * Sends only the fields carried by the update body and returns the updated user.
     */
    @PATCH("/api/v2/users/{userId}")
    fun updateUser(
        @Path("userId") userId: String,
        @Body request: UserUpdateRequestDto,
        @Header("X-Referer") referer: String
    ): Single<UserResponseDto>

    /**
     * Addressed by profile id under /profiles rather than /users, and completes without a body on
     * success.
     */
    @PUT("/api/v2/profiles/{id}/consent")
    fun updateConsent(
        @Path("id") profileId: String,
        @Body request: UserConsentDtoWrapped
    ): Completable

    /**
     * Retrofit leaves a null email out of the query string.
     */
    @GET("/api/v2/users/email")
    suspend fun getUserByEmail(@Query("email") email: String?): UsersResponseDto

    /**
     * Get multiple users by IDs.
     *
     * @param userIds Request body containing array of user IDs to fetch.
     * @param mode Response model mode. Defaults to "Agent".
     * @return Single emitting UsersResponseDto with requested users.
     */
    @POST("/api/v2/users/ids")
    fun getUsersAsAgent(
        @Body userIds: UsersRequestDto,
        @Query("mode") mode: String? = "Agent",
    ): Single<UsersResponseDto>

    /**
     * Sends a ProfilesResponseDto as the body and gets the updated profile back in the same type.
     */
    @PATCH("/api/v2/profiles/{userId}")
    fun updateProfile(
        @Path("userId") userId: String,
        @Body request: ProfilesResponseDto,
        @Header("X-Referer") referer: String
    ): Single<ProfilesResponseDto>

    /**
     * Completes without a body on success, and the referer goes in the X-Referer header.
     */
    @DELETE("/api/v2/users/{id}")
    fun deleteUser(
        @Path("id") userId: Long?,
        @Header("X-Referer") referer: String
    ): Completable
}
