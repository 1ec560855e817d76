package com.solsaria.authorization

import android.util.Base64
import com.google.gson.Gson
import com.solsaria.authorization.jwt.DecodeException
import com.solsaria.authorization.jwt.JWT
import com.solsaria.authorization.user_network.user.UserAuthHolderPreference
import com.solsaria.model.interactor.auth.LoginMethod
import com.solsaria.model.interactor.auth.UserAuthData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tokens.TokenExpiry
import tokens.isExpired

@RunWith(RobolectricTestRunner::class)
class AuthTokenTest {
    private fun part(json: String) =
        Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)

    private fun token(payload: String) = part("""{"alg":"none"}""") + "." + part(payload) + ".sig"

    @Test
    fun jwtReadsClaimsAndExpiry() {
        val now = System.currentTimeMillis() / 1000
        val jwt = JWT(token("""{"user_id":"42","active_profile_id":7,"exp":${now - 10}}"""))
        assertEquals("42", jwt.getClaim("user_id").asString())
        assertEquals("7", jwt.getClaim("active_profile_id").asString())
        assertNull(jwt.getClaim("missing").asString())
        assertTrue(jwt.isExpired(0))
        assertFalse(jwt.isExpired(60))
        assertFalse(JWT(token("""{"exp":${now + 600}}""")).isExpired(0))
    }

    @Test(expected = DecodeException::class)
    fun malformedTokenIsRejected() {
        JWT("not-a-token")
    }

    @Test
    fun accessTokenExpiresAfterItsLifetimeAndIsRefreshedFiveMinutesEarlier() {
        val created = 1_000_000L
        val token = AccessToken("t", expire = 3600, createdAt = created)
        val end = created + 3_600_000L
        assertFalse(token.isExpired(end - 1))
        assertTrue(token.isExpired(end))
        assertTrue((null as AccessToken?).isExpired())
        assertFalse(TokenExpiry.needsRefresh(token, end - 300_001))
        assertTrue(TokenExpiry.needsRefresh(token, end - 300_000))
    }

    @Test
    fun storedSessionSurvivesARestartAndLogoutClearsItButKeepsTheLoginMethod() {
        val context = RuntimeEnvironment.getApplication()
        val token = AccessToken("access", expire = 3600, createdAt = 1_000_000L)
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
        assertEquals("pkce", afterLogout.loginMethod?.id)
    }
}
