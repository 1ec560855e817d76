/*
 * Follows the Messages tab end to end against the backend test server. A guest selecting the tab
 * gets the auth flow, and the demo user signs in. The resumed ChatWebContainerFragment's WebView
 * is then checked for its URL, its token cookie and its answers to the jwt_request and chat_auth
 * messages sent through AndroidInterface.
 */
package com.solsaria.features.chat

import android.webkit.CookieManager
import android.webkit.WebView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solsaria.BackendAppTest
import com.solsaria.R
import com.solsaria.features.auth.ui.AuthMvpFlowFragment
import com.solsaria.features.chat.ui.webviewcontainer.ChatWebContainerFragment
import com.solsaria.features.estimate.waitFor
import com.solsaria.model.interactor.auth.AuthInteractor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The bottom bar's Messages tab: sign-in for a guest, then the chat page with the user's token. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class ChatTabTest : BackendAppTest() {

    /** Signs demo@example.com in; the activity opens the sign-in page in the browser (no Custom Tabs browser here). */
    private fun signIn() = signInDemoUser { tab ->
        val started = shadowOf(RuntimeEnvironment.getApplication())
        // Drains started activities until one carries the sign-in URI, because the page is opened
        // with an activity start.
        waitFor("the sign-in page in the browser") { generateSequence { started.nextStartedActivity }.any { it.data == tab } }
    }

    @Test
    fun aGuestIsAskedToSignInThenTheChatPageOpensWithTheUsersTokenAndAnswersItsTokenRequest() {
        val activity = openApp()
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        assertTrue("the chat tab is shown", bar.menu.findItem(R.id.tab_chat).isVisible)
        bar.selectedItemId = R.id.tab_chat
        // Selecting the tab as a guest must bring up the resumed auth flow.
        waitFor("the sign-in flow in the tab") { activity.supportFragmentManager.all().any { it is AuthMvpFlowFragment && it.isResumed } }

        signIn()
        var chat: ChatWebContainerFragment? = null
        waitFor("the chat page") {
            chat = activity.supportFragmentManager.all().filterIsInstance<ChatWebContainerFragment>().firstOrNull { it.isResumed }
            chat != null
        }
        val page = chat!!.requireView().findViewById<WebView>(R.id.chat_web_view)
        // The test waits until the page has a non-zero size, so it has been laid out over the tab
        // before its state is read.
        waitFor("the page measured over the tab") { page.measuredWidth > 0 && page.measuredHeight > 0 }
        val web = shadowOf(page)
        assertEquals(server.baseUrl(), web.lastLoadedUrl)
        // This is the token from when the page opened; the cookie must carry it.
        val token = env<AuthInteractor>().accessToken!!
        waitFor("the token cookie") { CookieManager.getInstance().getCookie(server.baseUrl())?.contains("token=$token") == true }

        (web.getJavascriptInterface("AndroidInterface") as ChatWebContainerFragment.WebAppInterface)
            .postMessage("""{"event":"jwt_request","data":{"access_token":"$token"}}""")
        // jwt_request makes the app refresh the token and inject it. The evaluated script must
        // then hold the new token with escaped quotes, and the cookie must move to it.
        waitFor("the refreshed token given to the page") { web.lastEvaluatedJavascript?.contains("jwt_inject") == true }
        val refreshed = env<AuthInteractor>().accessToken!!
        assertTrue(web.lastEvaluatedJavascript.contains("\\\"access_token\\\":\\\"$refreshed\\\""))
        assertTrue(CookieManager.getInstance().getCookie(server.baseUrl()).contains("token=$refreshed"))

        (web.getJavascriptInterface("AndroidInterface") as ChatWebContainerFragment.WebAppInterface)
            .postMessage("""{"event":"chat_auth","data":{"access_token":"$refreshed","refresh_token":"page-refresh"}}""")
        // chat_auth stores the page's refresh token in AuthInteractor.
        waitFor("the page's refresh token stored") { env<AuthInteractor>().refreshToken == "page-refresh" }
    }
}
