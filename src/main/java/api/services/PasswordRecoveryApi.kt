/*
 * Declares a single call that posts a PasswordRecoveryRequestDto to /api/emails and returns the
 * server's reply as a Single.
 */
package api.services

import com.solsaria.data.api.auth_network.PasswordRecoveryRequestDto
import com.solsaria.data.api.auth_network.PasswordRecoveryResponseDto
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Single

interface PasswordRecoveryApi {
    @POST("/api/emails")
    fun sendPasswordRecovery(
        @Body request: PasswordRecoveryRequestDto
    ): Single<PasswordRecoveryResponseDto>
}
