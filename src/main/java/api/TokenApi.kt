/*
 * Declares the Retrofit endpoints of the token server, and most of them post form fields to
 * connect/token, differing only in grant type, scope and extra fields and returning RxJava
 * Singles. The login-code call sends a JSON body, the login-method call uses a query parameter,
 * and revocation returns a Completable.
 */
package api

import com.solsaria.data.api.auth_network.LoginMethodResultDto
import com.solsaria.data.api.common_network.LoginRequestBody
import com.solsaria.data.api.common_network.StatusResponseDto
import com.solsaria.data.api.common_network.TokenDataDto
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Completable
import io.reactivex.Single

interface TokenApi {

    /**
     * Device grant, where Retrofit leaves any null field out of the form, so only the credentials
     * the caller supplies are sent.
     */
    @POST("connect/token")
    @FormUrlEncoded
    fun requestDeviceToken(
        @Field("client_id") clientId: String? = null,
        @Field("client_secret") clientSecret: String? = null,
        @Field("grant_type") grantType: String = "device",
        @Field("scope") scope: String = "profile:create",
        @Field("device_id") deviceId: String? = null
    ): Single<TokenDataDto>

    /**
     * Client-credentials grant, where credentials can go as form fields or in the Authorization
     * header, whichever the caller passes.
     */
    @POST("connect/token")
    @FormUrlEncoded
    fun requestClientToken(
        @Field("client_id") clientId: String? = null,
        @Field("client_secret") clientSecret: String? = null,
        @Header("Authorization") authorization: String? = null,
        @Field("grant_type") grantType: String = "client_credentials",
        @Field("scope") scope: String = "openid"
    ): Single<TokenDataDto>

    /**
     * Sends the login request as a JSON body with the caller's cookie and yields a status DTO
     * rather than a token.
     */
    @POST("api/users/login/emailCode")
    fun requestEmailLoginCode(
        @Body requestBody: LoginRequestBody,
        @Header("Cookie") cookie: String
    ): Single<StatusResponseDto>

    /**
     * Unlike the other calls this is a suspend function that returns the DTO directly, so it must
     * run in a coroutine, and the leading slash resolves against the host root rather than the
     * base URL path.
     */
    @GET("/api/users/loginMethod")
    suspend fun fetchLoginMethod(
        @Query("email") email: String
    ): LoginMethodResultDto

    /**
     * Authorization-code exchange with PKCE, where codeVerifier has no default and must match the
     * challenge used when the code was obtained.
     */
    @POST("connect/token")
    @FormUrlEncoded
    fun requestTokenWithPkce(
        @Field("code") authCode: String? = null,
        @Field("redirect_uri") redirectUri: String = "",
        @Header("Authorization") authorization: String = "",
        @Field("grant_type") grantType: String = "authorization_code",
        @Field("scope") scope: String = "openid offline_access",
        @Field("code_verifier") codeVerifier: String,
        @Header("Cookie") cookie: String? = null
    ): Single<TokenDataDto>

    /**
     * Same code exchange without a verifier, and here the cookie is required, unlike the PKCE
     * variant where it is optional.
     */
    @POST("connect/token")
    @FormUrlEncoded
    fun requestUserTokenByAuthCode(
        @Field("code") authCode: String? = null,
        @Field("redirect_uri") redirectUri: String = "app://app-test-id.client/",
        @Header("Authorization") authorization: String = "",
        @Field("grant_type") grantType: String = "authorization_code",
        @Field("scope") scope: String = "openid offline_access",
        @Header("Cookie") cookie: String
    ): Single<TokenDataDto>


    /**
     * Client-switch grant that trades an existing token for one issued to targetClientId.
     */
    @FormUrlEncoded
    @POST("/connect/token")
    fun exchangeToken(
        @Field("target_client_id") targetClientId: String,
        @Field("token") token: String,
        @Field("grant_type") grantType: String = "client_switch",
        @Header("Authorization") authorization: String = "",
        @Field("scope") scope: String = "openid offline_access"
    ): Single<TokenDataDto>


    /**
     * Profile grant, with the Int profile id and code sent as their decimal strings.
     */
    @FormUrlEncoded
    @POST("connect/token")
    fun requestProfileToken(
        @Field("profile_id") profile_id: Int,
        @Field("code") code: Int,
        @Header("Authorization") authorization: String? = null,
        @Field("grant_type") grantType: String = "profile",
        @Field("scope") scope: String = "openid"
    ): Single<TokenDataDto>


    /**
     * Posts to the revocation endpoint with the hint defaulting to a refresh token, and it
     * completes without a response body.
     */
    @FormUrlEncoded
    @POST("connect/revocation")
    fun revokeToken(
        @Field("token") token: String? = null,
        @Header("Authorization") authorization: String? = null,
        @Field("token_type_hint") tokenTypeHint: String = "refresh_token"
    ): Completable


    /**
     * Refresh grant, in which both the refresh token and the Authorization header are mandatory.
     */
    @FormUrlEncoded
    @POST("connect/token")
    fun refreshAccessToken(
        @Field("refresh_token") refreshToken: String,
        @Header("Authorization") authorization: String,
        @Field("grant_type") grantType: String = "refresh_token",
        @Field("scope") scope: String = "openid offline_access"
    ): Single<TokenDataDto>
}
