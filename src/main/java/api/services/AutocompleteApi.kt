/*
 * Declares a Retrofit call for place autocomplete suggestions, returned as a one-shot RxJava
 * Single.
 */
package api.services

import com.solsaria.data.api.auth_network.AutocompleteResponse

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

import io.reactivex.Single

interface AutocompleteApi {

    /**
     * components is omitted when null, while the referer header is always sent, as Android unless
     * the caller overrides it.
     */
    @GET("/api/v3/places/autocomplete")
    fun autocomplete(
        @Query("input") input: String,
        @Query("components") componentRestrictions: String? = null,
        @Header("referer")
        referer: String = "Android"
    ): Single<AutocompleteResponse>
}
