/*
 * Declares the Retrofit endpoint that posts a profile-create DTO with authorization and device-id
 * headers, and the leading slash resolves the path against the server root.
 */
package api

import com.solsaria.data.api.common_network.ProfileCreateRequestDto
import com.solsaria.data.api.common_network.ProfilesResponseDto
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import io.reactivex.Single

interface ProfileApi {
    @POST("/api/v2/profiles")
    fun createProfile(@Header("Authorization") authorization: String, @Header("X-DeviceId") deviceId: String, @Body request: ProfileCreateRequestDto): Single<ProfilesResponseDto>
}
