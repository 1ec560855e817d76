/*
 * Tests the sign-in token pieces: decoding JWT claims and expiry, AccessToken lifetime and early
 * refresh, the stored session across a restart and a logout, refresh-token rotation against a
 * local BackendServer, and the cap on a Trouter registration's lifetime. Tokens for the JWT tests
 * are built here from JSON by token(), while the refresh test first signs in over plain HTTP with
 * signIn() and then hands that refresh token to UserTokenHelper. The refresh test sets a system
 * property before anything reads AppConfig.backendUrl(), and it clears the property again in its
 * finally block.
 */
package com.solsaria.authorization

import android.util.Base64
import api.TokenApi
import app.config.AppConfig
import app.network.CallAdapterFactories
import backend.BackendServer
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.solsaria.authorization.jwt.DecodeException
import com.solsaria.authorization.jwt.JWT
import com.solsaria.authorization.user_network.user.UserAuthHolderPreference
import com.solsaria.authorization.user_network.user.UserTokenHelper
import com.solsaria.model.interactor.env.Env
import com.valsarex.system.rx.RxSchedulers
import envconfig.configFor
import kotlinx.coroutines.runBlocking
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import com.solsaria.model.interactor.auth.LoginMethod
import com.solsaria.model.interactor.auth.UserAuthData
import com.microsoft.trouterclient.ITrouterConnectionInfo
import com.microsoft.trouterclient.registration.ISkypetokenProvider
import com.microsoft.trouterclient.registration.TrouterUrlRegistrar
import com.microsoft.trouterclient.registration.TrouterUrlRegistrationData
import com.solsaria.features.estimate.waitFor
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tokens.TokenExpiry
import tokens.isExpired

@RunWith(RobolectricTestRunner::class)
class AuthTokenTest {
    /**
     * Encodes one JWT segment as URL-safe Base64 with no line wraps and no '=' padding, which is
     * the form JWT segments take.
     */
    private fun part(json: String) =
        Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)

    /**
     * Joins header, payload and a fixed signature text with dots into the three-segment shape
     * JWT() parses.
     */
    private fun token(payload: String) = part("""{"alg":"none"}""") + "." + part(payload) + ".sig"

    @Test
    fun jwtReadsClaimsAndExpiry() {
        // The exp claim counts seconds, so the millisecond clock is divided by 1000.
        val now = System.currentTimeMillis() / 1000
        val jwt = JWT(token("""{"user_id":"42","active_profile_id":7,"exp":${now - 10}}"""))
        assertEquals("42", jwt.getClaim("user_id").asString())
        // The payload holds 7 as a JSON number, yet asString() gives "7": numeric claims come back
        // as text.
        assertEquals("7", jwt.getClaim("active_profile_id").asString())
        // An absent claim still yields a claim object, whose asString() is null rather than an
        // exception.
        assertNull(jwt.getClaim("missing").asString())
        // exp is 10 s in the past: with an allowance of 0 it is expired, and with 60 s the 10 s
        // overrun falls inside the allowance, so it is not.
        assertTrue(jwt.isExpired(0))
        assertFalse(jwt.isExpired(60))
        assertFalse(JWT(token("""{"exp":${now + 600}}""")).isExpired(0))
    }

    @Test(expected = DecodeException::class)
    fun malformedTokenIsRejected() {
        // A string with no dots is not three segments, so the constructor throws DecodeException.
        JWT("not-a-token")
    }

    @Test
    fun accessTokenExpiresAfterItsLifetimeAndIsRefreshedFiveMinutesEarlier() {
        // createdAt is in milliseconds and expire in seconds, so 3600 ends the token 3_600_000 ms
        // after creation.
        val created = 1_000_000L
        val token = AccessToken("t", expire = 3600, createdAt = created)
        val end = created + 3_600_000L
        assertFalse(token.isExpired(end - 1))
        // The end instant itself already counts as expired, while one millisecond before it does
        // not.
        assertTrue(token.isExpired(end))
        // A null token counts as expired, so callers need no separate null check.
        assertTrue((null as AccessToken?).isExpired())
        // A refresh is due from exactly 300_000 ms (five minutes) before the end: one millisecond
        // earlier it is not yet due.
        assertFalse(TokenExpiry.needsRefresh(token, end - 300_001))
        assertTrue(TokenExpiry.needsRefresh(token, end - 300_000))
    }

    @Test
    fun storedSessionSurvivesARestartAndLogoutClearsItButKeepsTheLoginMethod() {
        val context = RuntimeEnvironment.getApplication()
        val token = AccessToken("access", expire = 3600, createdAt = 1_000_000L)
        // The holder is backed by the context's storage, so a second instance on the same context
        // stands for the app after a restart.
        UserAuthHolderPreference(context, Gson()).apply {
            loginMethod = LoginMethod.PKCE()
            copyFrom(UserAuthData("401", token, "refresh", "Identified"))
        }
        val restarted = UserAuthHolderPreference(context, Gson())
        assertEquals("401", restarted.userId)
        assertEquals(token, restarted.accessToken)
        assertEquals("refresh", restarted.refreshToken)
        restarted.clear()
        val afterLogout = UserAuthHolderPreference(context, Gson())
        assertNull(afterLogout.userId)
        assertNull(afterLogout.accessToken)
        assertNull(afterLogout.refreshToken)
        // clear() drops the user id and both tokens but keeps the login method, whose id reads
        // back as "pkce".
        assertEquals("pkce", afterLogout.loginMethod?.id)
    }

    @Test
    fun refreshTradesTheRefreshTokenForNewTokensAndAUsedOneIsRefused() {
        // Each run gets its own server; the finally block stops it and removes the property so
        // later tests do not pick up this URL.
        val server = BackendServer.start(0)
        System.setProperty(AppConfig.BACKEND_PROPERTY, server.baseUrl())
        try {
            val context = RuntimeEnvironment.getApplication()
            val config = configFor(Env.test)
            // Built like the app's token client, with the Gson converter and the app's call
            // adapters, against the server just started.
            val tokenApi = Retrofit.Builder().baseUrl(AppConfig.backendUrl()).client(OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CallAdapterFactories.create())
                .build().create(TokenApi::class.java)
            // UserTokenHelper reads the client id and secret from this holder, so they are filled
            // from the test environment's config first.
            val client = ClientCredentialsHolderPreference(context, Gson()).apply {
                clientId = config.clientId
                clientSecret = config.clientSecret
            }
            val helper = UserTokenHelper(client, tokenApi, config, RxSchedulers(), AuthModeManager(context))
            // Holds the refresh token string from the password grant, not a full session.
            val signedIn = signIn(config.clientId, config.clientSecret)

            // refreshUserToken suspends, so runBlocking waits for the new tokens: same user "401",
            // a different refresh token and an unexpired access token.
            val refreshed = runBlocking { helper.refreshUserToken(signedIn) }
            assertEquals("401", refreshed.userId)
            assertNotEquals(signedIn, refreshed.refreshToken)
            assertFalse(refreshed.accessToken.isExpired())
            try {
                // Reusing the refresh token that was already traded must fail, because the server
                // rotates it; any exception passes.
                runBlocking { helper.refreshUserToken(signedIn) }
                fail("a used refresh token was accepted")
            } catch (expected: Exception) {
            }
        } finally {
            server.stop()
            System.clearProperty(AppConfig.BACKEND_PROPERTY)
        }
    }

    @Test
    fun aTrouterRegistrationLastsNoLongerThanTheMaximumAsked() {
        // A thread-safe list, since the test polls it while the registrar's work may record into
        // it from elsewhere.
        val ttls = CopyOnWriteArrayList<Int>()
        // Records every TTL the registrar asks a payload for and still builds the real payload.
        val data = object : TrouterUrlRegistrationData("registration") {
            override fun getRegistrationPayload(endpointUrl: String, registrationTtlS: Int): ByteArray {
                ttls += registrationTtlS
                return super.getRegistrationPayload(endpointUrl, registrationTtlS)
            }
        }
        // The last argument, 1800, is the longest registration lifetime allowed; the connection
        // below offers 7200.
        val registrar = TrouterUrlRegistrar(ISkypetokenProvider { "skypetoken" }, data, "localhost:1", 1800)
        registrar.onTrouterConnected(object : ITrouterConnectionInfo {
            override fun isNewEndpointUrl() = true
            override fun getConnectionTtlSec() = 7200
            override fun getBaseEndpointUrl() = "https://trouter.example/endpoint"
        })
        // Registration follows the connection asynchronously, so the test waits until a payload
        // has been built.
        waitFor("the registration's payload") { ttls.isNotEmpty() }
        registrar.stop()
        // The asked TTL is the smaller of 7200 and 1800, so 1800.
        assertEquals(1800, ttls[0])
    }

    // The password grant, as the sign-in page does it; gives the first refresh token.
    private fun signIn(clientId: String, clientSecret: String): String {
        val form = FormBody.Builder().add("grant_type", "password").add("username", "demo@example.com")
            .add("password", "demo1234").add("scope", "openid offline_access").build()
        val request = Request.Builder().url(AppConfig.backendUrl() + "connect/token")
            .header("Authorization", Credentials.basic(clientId, clientSecret)).post(form).build()
        // use() closes the response; the body is read once and its refresh_token field returned.
        OkHttpClient().newCall(request).execute().use { response ->
            return JsonParser.parseString(response.body!!.string()).asJsonObject["refresh_token"].asString
        }
    }
}
