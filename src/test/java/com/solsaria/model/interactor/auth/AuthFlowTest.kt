/*
 * Signs in and out through the PKCE browser flow against the test backend. withBrowserTab runs the
 * auth call on another thread and waits for the command asking for a browser tab. It then plays
 * the user's part: it posts the sign-in form straight to the server and feeds the returned code,
 * or a cancel, to PKCELoginController. A call made with a stale access token is also checked to
 * refresh both tokens.
 */
package com.solsaria.model.interactor.auth

import android.net.Uri
import android.os.Looper
import com.solsaria.BackendAppTest
import com.solsaria.authorization.AccessToken
import com.solsaria.authorization.oauth.PKCELoginController
import com.solsaria.authorization.user_network.user.LoginCancellationException
import com.solsaria.model.common.GlobalStateController
import com.solsaria.model.repository.users.UsersRepo
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AuthFlowTest : BackendAppTest() {

    /**
     * Runs [call] while the user acts in the browser tab it opens: [inTab] gets the tab's URL and
     * gives back the redirect to the app, which is handed over once the app waits for it.
     */
    private fun withBrowserTab(call: suspend () -> Unit, inTab: (Uri) -> () -> Unit) {
        // The subscription starts before the call, so the tab command cannot be missed.
        val tabs = env<GlobalStateController>().commands.ofType(GlobalStateController.Cmd.StartChromeTabs::class.java).test()
        // The call runs on a pool thread through runBlocking, leaving this thread free to idle the
        // main looper.
        val done = CompletableFuture.runAsync { runBlocking { call() } }
        // Loops until the tab command arrives or the call ends first.
        while (tabs.valueCount() == 0 && !done.isDone) shadowOf(Looper.getMainLooper()).idle()
        val redirect = inTab(Uri.parse(tabs.values()[0].url))
        // The redirect is handed over again on each round, with the looper idled and a 5 ms pause,
        // until the call ends, so it lands whenever the app starts waiting.
        while (!done.isDone) {
            redirect()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // The cause of the ExecutionException is rethrown, so a test sees the call's own exception
        // type.
        try { done.get() } catch (e: ExecutionException) { throw e.cause ?: e }
    }

    /** The sign-in page's form, posted with the tab URL's parameters; the redirect carries the code. */
    private fun signInPage(tab: Uri, password: String): String? {
        val form = FormBody.Builder().add("email", "demo@example.com").add("password", password)
        // Every query parameter of the tab URL is copied into the form, so the server gets the
        // authorize request's parameters along with the credentials.
        tab.queryParameterNames.forEach { form.add(it, tab.getQueryParameter(it)!!) }
        val request = Request.Builder().url(server.baseUrl() + "connect/authorize").post(form.build()).build()
        // Redirects are not followed, so the Location header can be read. No Location, or no code
        // in it, gives null.
        OkHttpClient.Builder().followRedirects(false).build().newCall(request).execute().use {
            return it.header("Location")?.let { location -> Uri.parse(location).getQueryParameter("code") }
        }
    }

    @Test
    fun signInThenAStaleTokenIsRefreshedAndLogoutEndsTheSession() {
        val auth = env<AuthInteractor>()
        val pkce = env<PKCELoginController>()
        withBrowserTab({ auth.login(LoginMethod.PKCE()) }) { tab ->
            val code = signInPage(tab, "demo1234")!!
            return@withBrowserTab { pkce.onReceiveAuthCode(code) }
        }
        assertTrue(auth.isUserLoggedIn())
        // The demo user's id comes back as "401".
        assertEquals("401", auth.getUserIdIfLoggedIn())

        // The server refuses the stale token; the authenticator refreshes and the call goes through.
        val refreshToken = auth.refreshToken
        // The refresh token was kept just above so its rotation can be checked once the stale
        // token is set.
        auth.updateAccessToken(AccessToken("stale", 3600))
        // The getUser call still succeeds. Afterwards both the access and refresh tokens differ
        // from what they were before it.
        assertEquals(401L, env<UsersRepo>().getUser("401").await().id)
        assertNotEquals("stale", auth.accessToken)
        assertNotEquals(refreshToken, auth.refreshToken)

        // Logout also opens a tab, and completing it clears the refresh token.
        withBrowserTab({ auth.logout() }) { { pkce.onLogoutComplete() } }
        assertFalse(auth.isUserLoggedIn())
        assertNull(auth.refreshToken)
    }

    @Test
    fun aWrongPasswordGivesNoCodeAndCancellingTheTabEndsTheLogin() {
        val auth = env<AuthInteractor>()
        val pkce = env<PKCELoginController>()
        assertThrows(LoginCancellationException::class.java) {
            withBrowserTab({ auth.login(LoginMethod.PKCE()) }) { tab ->
                assertNull(signInPage(tab, "wrong"))
                // Handing "cancel" over as the code ends the login with
                // LoginCancellationException, which withBrowserTab rethrows unwrapped.
                return@withBrowserTab { pkce.onReceiveAuthCode("cancel") }
            }
        }
        assertFalse(auth.isUserLoggedIn())
    }
}
