/*
 * Checks an agent's dashboard WebView against the backend test server. openDashboard signs an
 * agent in, switches the activity to B2B and waits for a resumed DashboardWebContainerFragment.
 * The tests then read the WebView through its Robolectric shadow: loaded URLs, cookies, evaluated
 * JavaScript and the registered JavaScript interfaces. The first test sends the page's messages
 * and link requests; the second calls the PMDownloader bridge's saveBlob by reflection and
 * inspects the app's external Downloads folder.
 */
package com.solsaria.features.b2bdashboard

import android.net.Uri
import android.os.Environment
import android.util.Base64
import android.webkit.CookieManager
import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import auth.AuthMode
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solsaria.BackendAppTest
import com.solsaria.R
import com.solsaria.authorization.AuthModeManager
import com.solsaria.features.b2bdashboard.ui.webcontainer.DashboardWebContainerFragment
import com.solsaria.features.estimate.waitFor
import com.solsaria.ui.AppActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An agent's dashboard: its page from the view model, links and downloads, the page's messages, and its "PMDownloader" bridge. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class DashboardWebContainerTest : BackendAppTest() {
    /**
     * Set by openDashboard; the tests use it for the bottom bar, the presenter and the downloads
     * folder.
     */
    private lateinit var activity: AppActivity

    /** An agent signs in and switches to the dashboard, as the profile's switch does. */
    private fun openDashboard(): DashboardWebContainerFragment {
        activity = openApp()
        signInDemoUser("claire.martin@example.com", "agent-301")
        activity.presenter.switchAuthMode(AuthMode.B2B)
        var dashboard: DashboardWebContainerFragment? = null
        // Polls until a resumed dashboard fragment exists, capturing it in the var so it can be
        // returned.
        waitFor("the dashboard") {
            dashboard = activity.supportFragmentManager.all().filterIsInstance<DashboardWebContainerFragment>().firstOrNull { it.isResumed }
            dashboard != null
        }
        return dashboard!!
    }

    /**
     * A main-frame GET with a user gesture, so shouldOverrideUrlLoading judges the link by its URL
     * alone.
     */
    private fun link(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun thePageLoadsWithTheAgentsCookieOpensSentUrlsSendsOtherLinksOutAndItsSwitchBringsTheTabsBack() {
        val page = openDashboard().requireView().findViewById<WebView>(R.id.webView)
        val web = shadowOf(page)
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        // The bottom bar is hidden while the dashboard shows.
        assertFalse(bar.isShown)
        assertEquals(server.baseUrl() + "dashboard", web.lastLoadedUrl)
        // The agent's jwt cookie must be set for the server's origin before the page's messages
        // are tested.
        waitFor("the agent's jwt cookie") { CookieManager.getInstance().getCookie(server.baseUrl())?.contains("jwt=ey") == true }

        activity.presenter.openDashboardUrl(server.baseUrl() + "dashboard?tab=leads")
        waitFor("the URL sent to the dashboard") { web.lastLoadedUrl == server.baseUrl() + "dashboard?tab=leads" }
        (web.getJavascriptInterface("AndroidInterface") as DashboardWebContainerFragment.PageMessages).postMessage("""{"event":"dashboard_auth"}""")
        waitFor("the token given to the page") { web.lastEvaluatedJavascript?.contains("jwt_inject") == true }

        // A listing's page and the CSV download open in the browser; dashboard pages stay.
        val client = web.webViewClient
        val started = shadowOf(RuntimeEnvironment.getApplication())
        for (url in listOf(server.baseUrl() + "listing/1001", server.baseUrl() + "dashboard/listings.csv")) {
            // true means the WebView does not load the URL itself. The URL must then show up among
            // the started activities, which are drained until one matches.
            assertTrue(client.shouldOverrideUrlLoading(page, link(url)))
            waitFor("$url in the browser") { generateSequence { started.nextStartedActivity }.any { it.dataString == url } }
        }
        // false keeps dashboard URLs inside the WebView.
        assertFalse(client.shouldOverrideUrlLoading(page, link(server.baseUrl() + "dashboard?tab=listings")))

        (web.getJavascriptInterface("AndroidInterface") as DashboardWebContainerFragment.PageMessages)
            .postMessage("""{"event":"dashboard_switch_to_b2c"}""")
        // The switch message must show the bar again and set the mode to B2C.
        waitFor("the B2C tabs") { bar.isShown && env<AuthModeManager>().currentMode == AuthMode.B2C }
    }

    @Test
    fun aBlobIsSavedUnderItsNameOrAGeneratedOneAndANameLeavingTheFolderIsRefused() {
        // The bridge is only available as an untyped object, so saveBlob is reached by reflection
        // with setAccessible.
        val bridge = shadowOf(openDashboard().requireView().findViewById<WebView>(R.id.webView)).getJavascriptInterface("PMDownloader")
        val downloads = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
        fun saveBlob(text: String, name: String, mime: String = "application/pdf") {
            bridge.javaClass.getMethod("saveBlob", String::class.java, String::class.java, String::class.java)
                .apply { isAccessible = true }
                .invoke(bridge, Base64.encodeToString(text.toByteArray(), Base64.DEFAULT), name, mime)
        }
        // Names are sorted so that, below, the generated blob_ name comes before invoice.pdf.
        fun saved() = downloads.listFiles()!!.map { it.name }.sorted()

        saveBlob("%PDF-1.4", "invoice.pdf")
        waitFor("the named file") { File(downloads, "invoice.pdf").exists() }
        assertEquals("%PDF-1.4", File(downloads, "invoice.pdf").readText())

        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("csv", "text/csv")
        // An empty name gets a generated blob_<digits> name whose extension comes from the MIME
        // type, which is why the csv mapping is registered first.
        saveBlob("a,b", "", "text/csv")
        waitFor("the generated name") { saved().size == 2 }
        assertTrue(saved().first().matches(Regex("blob_\\d+\\.csv")))

        // Waiting for last.pdf gives the earlier call time to complete before the checks. The
        // count of three (invoice, blob, last) shows escaped.pdf was not written inside the folder
        // either.
        saveBlob("x", "../escaped.pdf")
        saveBlob("y", "last.pdf")
        waitFor("the next file") { File(downloads, "last.pdf").exists() }
        assertFalse(File(downloads.parentFile, "escaped.pdf").exists())
        assertEquals(3, saved().size)
    }
}
