package com.solsaria.ui.search

import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.solsaria.BackendAppTest
import com.solsaria.R
import com.solsaria.features.searchflow.ui.SearchFlowFragment
import com.solsaria.ui.AppActivity
import com.solsaria.ui.search.list.ListFragment
import com.solsaria.ui.search.list.recyclerview.SERPAdapter
import com.solsaria.ui.search.list.recyclerview.items.SERPCardComposeItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.view.View
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.constraintlayout.motion.widget.MotionLayout
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import org.junit.Test
import com.solsaria.authorization.oauth.PKCELoginController
import com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor
import com.solsaria.features.startpage.ui.place.PlaceSuggestionsFragment
import com.solsaria.features.startpage.ui.place.recyclerview.SavedSearchItem
import com.solsaria.model.common.GlobalStateController
import com.solsaria.model.entity.Filter
import com.solsaria.model.entity.SearchRequest
import com.valsarex.system.ui.recycler.AsyncListDifferDelegationAdapterForListItem
import com.solsaria.model.interactor.auth.AuthInteractor
import com.solsaria.model.interactor.auth.LoginMethod
import filter.SearchRepository
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.runBlocking
import myhome.MyHomeInteractor
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import search.data.SearchInfoRepository
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A search flow as the app opens it: an app link through the app's presenter, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SearchFlowTest : BackendAppTest() {

    private fun startApp(): AppActivity {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("WelcomePrefs", 0).edit().putBoolean("isFirstStart", false).commit()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
        }
        return Robolectric.buildActivity(AppActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
    }

    /** Signs demo@example.com in on the stand-in sign-in page, as the app's browser tab would. */
    private fun signIn() {
        val tabs = env<GlobalStateController>().commands.ofType(GlobalStateController.Cmd.StartChromeTabs::class.java).test()
        val login = CompletableFuture.runAsync { runBlocking { env<AuthInteractor>().login(LoginMethod.PKCE()) } }
        waitFor("the sign-in tab") { tabs.valueCount() > 0 }
        val tab = Uri.parse(tabs.values()[0].url)
        val form = FormBody.Builder().add("email", "demo@example.com").add("password", "demo1234")
        tab.queryParameterNames.forEach { form.add(it, tab.getQueryParameter(it)!!) }
        val request = Request.Builder().url(server.baseUrl() + "connect/authorize").post(form.build()).build()
        val code = OkHttpClient.Builder().followRedirects(false).build().newCall(request).execute()
            .use { Uri.parse(it.header("Location")).getQueryParameter("code")!! }
        waitFor("the sign-in") { login.isDone.also { if (!it) env<PKCELoginController>().onReceiveAuthCode(code) } }
        login.get()
    }

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    @Test
    fun anAppLinkOpensTheSearchFlowWithThePlacesListingsInTheList() {
        val activity = startApp()
        activity.presenter.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test/zurich/buy")))
        var ids = emptyList<Long>()
        waitFor("the place's listings in the search flow's list") {
            val flow = activity.supportFragmentManager.all().filterIsInstance<SearchFlowFragment>().firstOrNull { it.isResumed }
            val list = flow?.childFragmentManager?.fragments?.filterIsInstance<ListFragment>()?.firstOrNull()
            val recycler = list?.view?.findViewById<RecyclerView>(R.id.recyclerView)
            ids = (recycler?.adapter as? SERPAdapter)?.items.orEmpty().filterIsInstance<SERPCardComposeItem>().map { it.item.listingId }
            recycler?.isShown == true && ids.isNotEmpty()
        }
        // The link names no property type: apartments and houses, so the plot of land (1022) stays out.
        assertEquals(listOf(1007L, 1023L), ids.sorted())
    }

    @Test
    fun movingTheMapByHandExpandsItOverTheList() {
        val activity = startApp()
        activity.presenter.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test/zurich/buy")))
        var flow: SearchFlowFragment? = null
        waitFor("the search flow") {
            flow = activity.supportFragmentManager.all().filterIsInstance<SearchFlowFragment>().firstOrNull { it.isResumed }
            flow?.view?.findViewById<View>(R.id.fragmentContainer)?.isShown == true
        }
        val motion = flow!!.requireView() as MotionLayout
        val frame = Canvas(Bitmap.createBitmap(motion.width, motion.height, Bitmap.Config.ARGB_8888))
        env<EventDispatcher>().dispatch(Event.UserCameraMovementInput())
        // MotionLayout steps its transitions as it draws.
        waitFor("the full map") {
            motion.draw(frame)
            motion.progress == 1f && motion.currentState == R.id.state_fullmap && !motion.findViewById<View>(R.id.fragmentContainer).isShown
        }
        assertTrue(motion.findViewById<View>(R.id.mapContainer).isShown)
    }

    @Test
    fun aSavedSearchOpensFromTheStartPagesListInTheSearchFlowWithItsListings() {
        val activity = startApp()
        signIn()
        val result = env<SearchRepository>().searchByPage(SearchRequest(filter = Filter(placeId = "pl-zurich")), 1, 20).await()
        env<SavedSearchControlInteractor>().setSaved(result.searchId, true, null)
        waitFor("the saved search on the server") { suspending { env<SearchInfoRepository>().loadAll() }.any { it.searchId == result.searchId } }
        env<MyHomeInteractor>().refresh()
        var item: SavedSearchItem? = null
        var suggestions: PlaceSuggestionsFragment? = null
        waitFor("the saved search in the start page's list") {
            suggestions = activity.supportFragmentManager.all().filterIsInstance<PlaceSuggestionsFragment>().firstOrNull { it.isResumed }
            val list = suggestions?.view as? RecyclerView
            item = (list?.adapter as? AsyncListDifferDelegationAdapterForListItem)?.items.orEmpty()
                .filterIsInstance<SavedSearchItem>().firstOrNull { it.search.searchId == result.searchId }
            item != null
        }
        // The item's click, as the list's delegate hands it to the presenter.
        suggestions!!.presenter.onSavedSearchClick(item!!.search)
        var ids = emptyList<Long>()
        waitFor("the saved search's listings in the search flow's list") {
            val flow = activity.supportFragmentManager.all().filterIsInstance<SearchFlowFragment>().firstOrNull { it.isResumed }
            val recycler = flow?.childFragmentManager?.fragments?.filterIsInstance<ListFragment>()?.firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerView)
            ids = (recycler?.adapter as? SERPAdapter)?.items.orEmpty().filterIsInstance<SERPCardComposeItem>().map { it.item.listingId }
            recycler?.isShown == true && ids.isNotEmpty()
        }
        // The saved search names no property type: the flow shows apartments and houses, so the plot of land (1022) stays out.
        assertEquals(listOf(1007L, 1023L), ids.sorted())
    }
}
