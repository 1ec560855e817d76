/*
 * Declares a single call that fetches the available languages as a Single.
 */
package api.services

import com.solsaria.data.api.auth_network.LanguagesResponseDto
import retrofit2.http.GET
import io.reactivex.Single

interface LanguagesApi {

    @GET("/api/v2/languages")
    fun getLanguages(): Single<LanguagesResponseDto>
}
