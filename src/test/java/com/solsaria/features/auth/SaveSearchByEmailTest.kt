package com.solsaria.features.auth

import android.net.Uri
import android.os.Looper
import android.view.View
import com.google.gson.JsonParser
import com.solsaria.BackendAppTest
import com.solsaria.R
import com.solsaria.authorization.oauth.PKCELoginController
import com.solsaria.databinding.FragmentSaveSearchBsheetBinding
import com.solsaria.features.auth.ui.newui.LoginBottomSheetFragment
import com.solsaria.features.auth.ui.reconnectrequest.ReconnectBottomSheetFragment
import com.solsaria.features.auth.ui.submitmailandsavesearch.SaveSearchDialogViewModel
import com.solsaria.features.estimate.waitFor
import com.solsaria.features.regionalsettings.RegionalSettings
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor
import com.solsaria.features.searchflow.ui.searchbar.SearchBarFragment
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.features.startpage.ui.place.PlaceSuggestionsFragment
import com.solsaria.features.startpage.ui.place.recyclerview.SavedSearchItem
import com.solsaria.model.common.GlobalStateController
import com.solsaria.model.entity.Filter
import com.solsaria.model.entity.SearchInfo
import com.solsaria.model.entity.SearchRequest
import com.solsaria.model.interactor.auth.AuthInteractor
import com.solsaria.model.interactor.filter.PropertyTypeUi
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import filter.SearchRepository
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A guest saves the search on screen with an e-mail: the sheet's view model gives it to the guest's profile and offers sign-in, which saves the search. */
@RunWith(RobolectricTestRunner::class)
class SaveSearchByEmailTest : BackendAppTest() {

    @Test
    fun aGuestsEmailReachesTheirProfileAndSignInIsOfferedForTheSearch() {
        val sheets = CopyOnWriteArrayList<Pair<String, Long?>>()
        env<EventDispatcher>().addListener(Event.ShowLoginBottomSheet::class) { (it as Event.ShowLoginBottomSheet).run { sheets += email to searchId } }
        val searchId = env<SearchRepository>().searchByPage(SearchRequest(filter = Filter(placeId = "pl-zurich")), 1, 20).await().searchId

        suspending { env<SaveSearchDialogViewModel>().submitEmailAndSave("guest@example.com", searchId) }
        assertEquals("guest@example.com", suspending { env<UserProfileInteractor>().resolveUserEmail() })
        waitFor("the sign-in sheet") { sheets.isNotEmpty() }
        assertEquals(listOf("guest@example.com" to searchId), sheets)
    }

    /** A signed-in user saving the search from the sheet (offered after a lead request) is offered no sign-in. */
    @Test
    fun aSignedInUserSavingTheSearchIsOfferedNoSignIn() {
        signInDemoUser()
        waitFor("the account's profile") { env<UserProfileInteractor>().canUseAccountFeatures() }
        val sheets = CopyOnWriteArrayList<Event>()
        env<EventDispatcher>().addListener(Event.ShowLoginBottomSheet::class) { sheets += it }
        val searchId = env<SearchRepository>().searchByPage(SearchRequest(filter = Filter(placeId = "pl-zurich")), 1, 20).await().searchId
        val sheet = env<SaveSearchDialogViewModel>()
        sheet.saveSearchAndShowLogin(searchId)
        waitFor("the save") { !sheet.loading.value }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Event>(), sheets)
    }

    @Test
    fun inAMetricRegionTheSheetsSummaryGivesTheAreaInSquareMetres() {
        env<RegionalSettingsHolder>().settings = RegionalSettings("en", "GB", "en-GB", "GBP")
        env<SavedSearchControlInteractor>().searchInfoMap[9L] = SearchInfo(9L, "Zurich", "", false, false, 0, 0L,
            TransactionType.Sell, PropertyTypeUi.FirstTypeUi, "pl-zurich", Filter(placeId = "pl-zurich", areaMin = 100.0, areaMax = 110.0), null, false)
        assertEquals("100–110 m²", env<SaveSearchDialogViewModel>().buildFilterSummary(9L))
    }

    /**
     * A guest searches Geneva and saves it with the e-mail of an account, then signs in from the account sheet: the
     * guest's search is the account's once signed in, so the app's save after sign-in keeps it, and the start page lists it.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun aGuestsSearchSavedWithAnAccountsEmailIsSavedForTheAccountOnceSignedIn() {
        val activity = openApp()
        val tabs = env<GlobalStateController>().commands.ofType(GlobalStateController.Cmd.StartChromeTabs::class.java).test()
        activity.pickSuggestedPlace("Geneva", "pl-geneva")
        val bar = activity.shown<SearchBarFragment>()
        waitFor("the search") { bar.presenter.getSearchId() > 0 && bar.requireView().findViewById<View>(R.id.btn_save_button).isShown }
        val searchId = bar.presenter.getSearchId()
        bar.requireView().findViewById<View>(R.id.btn_save_button).performClick()
        waitFor("the save-search sheet") { activity.supportFragmentManager.findFragmentByTag("saveSearch")?.isResumed == true }
        FragmentSaveSearchBsheetBinding.bind(activity.supportFragmentManager.findFragmentByTag("saveSearch")!!.requireView()).run {
            editUsername.setText("demo@example.com")
            deleteButton.performClick() // the sheet's submit
        }

        val account = activity.shown<ReconnectBottomSheetFragment>().requireView().findViewById<View>(R.id.login_default_button)
        waitFor("the account's sign-in button") { account.isShown && account.isEnabled }
        account.performClick()
        activity.shown<LoginBottomSheetFragment>() // its password form opens the sign-in page
        waitFor("the sign-in page") { tabs.valueCount() == 1 }
        env<PKCELoginController>().onReceiveAuthCode(signInPageCode(Uri.parse(tabs.values()[0].url), "password" to "demo1234"))
        waitFor("the sign-in") { env<AuthInteractor>().isUserLoggedIn() }

        // Read at the stand-in with the account's own token: the app's calls are left to the app (its holder takes the
        // user id before the tokens, so a call of the test's own as the sign-in ends could go out with no token).
        val http = OkHttpClient()
        val token = http.newCall(Request.Builder().url(server.baseUrl() + "connect/token").post(FormBody.Builder()
            .add("grant_type", "password").add("username", "demo@example.com").add("password", "demo1234").build()).build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["access_token"].asString }
        waitFor("the search saved for the account") {
            http.newCall(Request.Builder().url(server.baseUrl() + "api/v2/searches?saved=true").header("Authorization", "Bearer $token").build())
                .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["searches"].asJsonArray }
                .any { it.asJsonObject["id"].asLong == searchId }
        }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("the search under the start page's saved searches") {
            activity.supportFragmentManager.all().filterIsInstance<PlaceSuggestionsFragment>().firstOrNull { it.isResumed }?.items().orEmpty()
                .any { it is SavedSearchItem && it.search.searchId == searchId }
        }
    }
}
