package com.solsaria

import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import backend.BackendServer
import com.solsaria.R
import com.solsaria.features.contentful.ui.ContentfulPageFragment
import com.solsaria.authorization.oauth.PKCELoginController
import com.solsaria.features.estimate.waitFor
import com.solsaria.features.startpage.ui.place.PlaceSuggestionsFragment
import com.solsaria.features.startpage.ui.place.recyclerview.PlaceItem
import com.solsaria.model.common.GlobalStateController
import com.solsaria.model.interactor.auth.AuthInteractor
import com.solsaria.model.interactor.auth.LoginMethod
import com.solsaria.ui.AppActivity
import com.valsarex.system.ui.recycler.AsyncListDifferDelegationAdapterForListItem
import io.reactivex.Single
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import moxy.MvpPresenter
import moxy.MvpView
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import toothpick.Toothpick

/**
 * The stand-in backend starts before the app, so the app's config points at it; each test then
 * takes its objects from ENV_SCOPE, the scope the app opens and its screens inject from.
 */
abstract class BackendAppTest {
    companion object {
        lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            Toothpick.reset() // scopes an earlier test class left open would keep their backend
            server = BackendServer.start(0)
            System.setProperty(AppConfig.BACKEND_PROPERTY, server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            server.stop()
            System.clearProperty(AppConfig.BACKEND_PROPERTY)
        }
    }

    @After
    fun closeScopes() = Toothpick.reset()

    private val heldViews = mutableListOf<MvpView>()

    /** Attaches [view] and holds it for the test: Moxy's view state holds its views weakly (a screen is held by its activity), so a collected view would miss the presenter's updates. */
    fun <V : MvpView> MvpPresenter<V>.attachHeld(view: V) {
        heldViews += view
        attachView(view)
    }

    inline fun <reified T> env(): T = Toothpick.openScope("ENV_SCOPE").getInstance(T::class.java)

    /** The app's activity, which a test pauses and resumes as the host does when a browser comes over it and is left. */
    lateinit var appController: ActivityController<AppActivity>

    /** Starts the app (not for the first time) as the host does: the manifest's providers, then the activity for the launcher intent or [intent]. */
    fun openApp(intent: Intent? = null): AppActivity {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("WelcomePrefs", 0).edit().putBoolean("isFirstStart", false).commit()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
        }
        appController = Robolectric.buildActivity(AppActivity::class.java, intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val activity = appController.get()
        // The start page's content comes from the backend; left in flight, it would reach the next test's main looper.
        fun FragmentManager.hasContent(): Boolean = fragments.any { it is ContentfulPageFragment || it.childFragmentManager.hasContent() }
        waitFor("the start page's content") { activity.supportFragmentManager.hasContent() }
        return activity
    }

    /** Runs the main looper until the Single ends (results are delivered on the main thread). */
    fun <T : Any> Single<T>.await(): T {
        val observer = test()
        while (!observer.awaitTerminalEvent(10, TimeUnit.MILLISECONDS)) shadowOf(Looper.getMainLooper()).idle()
        if (observer.errorCount() > 0) throw observer.errors()[0]
        return observer.values()[0]
    }

    /** Runs a suspending call on a worker thread while the main looper runs. */
    fun <T> suspending(block: suspend () -> T): T {
        val result = CompletableFuture.supplyAsync { runBlocking { block() } }
        while (!result.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return try { result.get() } catch (e: ExecutionException) { throw e.cause ?: e }
    }

    /**
     * Signs demo@example.com (or another user) in on the stand-in sign-in page, as the app's browser
     * tab would; onTab sees the page's URL before the form is sent.
     */
    fun signInDemoUser(email: String = "demo@example.com", password: String = "demo1234", onTab: (Uri) -> Unit = {}) {
        val tabs = env<GlobalStateController>().commands.ofType(GlobalStateController.Cmd.StartChromeTabs::class.java).test()
        val login = CompletableFuture.runAsync { runBlocking { env<AuthInteractor>().login(LoginMethod.PKCE()) } }
        waitFor("the sign-in tab") { tabs.valueCount() > 0 }
        val tab = Uri.parse(tabs.values()[0].url)
        onTab(tab)
        val code = signInPageCode(tab, "email" to email, "password" to password)
        waitFor("the sign-in") { login.isDone.also { if (!it) env<PKCELoginController>().onReceiveAuthCode(code) } }
        login.get()
    }

    /** Sends the stand-in sign-in page that [tab] opens with [fields], as the browser would; the code that its redirect hands back. */
    fun signInPageCode(tab: Uri, vararg fields: Pair<String, String>): String {
        val form = FormBody.Builder()
        fields.forEach { (name, value) -> form.add(name, value) }
        tab.queryParameterNames.forEach { form.add(it, tab.getQueryParameter(it)!!) }
        val request = Request.Builder().url(server.baseUrl() + "connect/authorize").post(form.build()).build()
        return OkHttpClient.Builder().followRedirects(false).build().newCall(request).execute()
            .use { Uri.parse(it.header("Location")).getQueryParameter("code")!! }
    }

    fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /** The resumed fragment of type T, once there is one. */
    inline fun <reified T : Fragment> AppActivity.shown(): T {
        var fragment: T? = null
        waitFor(T::class.java.simpleName) { fragment = supportFragmentManager.all().filterIsInstance<T>().firstOrNull { it.isResumed }; fragment != null }
        return fragment!!
    }

    fun PlaceSuggestionsFragment.items() = ((view as RecyclerView).adapter as AsyncListDifferDelegationAdapterForListItem).items.orEmpty()

    /** Types [text] in the start page's search bar and taps the suggested place [placeId], as a user picks a place. */
    fun AppActivity.pickSuggestedPlace(text: String, placeId: String) {
        findViewById<EditText>(R.id.search_bar_input).setText(text)
        val places = shown<PlaceSuggestionsFragment>()
        val list = places.requireView() as RecyclerView
        var row = -1
        waitFor("$placeId suggested") {
            row = places.items().indexOfFirst { it is PlaceItem && it.predictionUI.placeId == placeId }
            row >= 0 && list.findViewHolderForAdapterPosition(row) != null
        }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    }
}
