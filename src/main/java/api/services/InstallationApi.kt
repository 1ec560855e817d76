/*
 * Declares the calls that register and delete a push-notification installation. Both calls send
 * the same InstallationDto body, and the RxJava return types mean nothing is sent until a caller
 * subscribes.
 */
package api.services

import com.solsaria.data.api.auth_network.InstallationDto
import com.solsaria.data.api.auth_network.InstallationResponseDto
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST
import io.reactivex.Completable
import io.reactivex.Single

interface InstallationApi {
    @POST("pushNotifications/installations")
    fun registerInstallation(
        @Body request: InstallationDto
    ): Single<InstallationResponseDto>

    @HTTP(method = "DELETE", path = "pushNotifications/installations", hasBody = true)
    fun deleteInstallation(
        @Body request: InstallationDto
    ): Completable
}
