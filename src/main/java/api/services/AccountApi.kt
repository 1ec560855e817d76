/*
 * Declares the Retrofit endpoints for reading accounts. Each call returns an RxJava Single that
 * emits the parsed body once or fails.
 */
package api.services

import com.solsaria.data.api.auth_network.AccountResponseDto
import com.solsaria.data.api.auth_network.AccountsRequestDto
import com.solsaria.data.api.auth_network.AccountsResponseDto

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import io.reactivex.Single

interface AccountApi {

    @GET("/api/v2/accounts/{id}")
    fun getAccount(
        @Path("id") id: Long
    ): Single<AccountResponseDto>

    /**
     * Fetches several accounts in one POST. A null mode drops the query parameter, while the
     * default sends mode=Light.
     */
    @POST("/api/v2/accounts/ids")
    fun getAccounts(
        @Body request: AccountsRequestDto,
        @Query("mode") mode: String? = "Light"
    ): Single<AccountsResponseDto>
}
