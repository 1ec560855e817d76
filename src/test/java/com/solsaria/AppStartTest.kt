package com.solsaria

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.di.RouterModule
import com.github.terrakok.cicerone.Router
import com.solsaria.features.localization.SelectedLocale
import com.solsaria.features.startpage.ui.searchbar.SearchBarFragment
import com.solsaria.model.common.GlobalStateController
import com.solsaria.ui.settings.locale.LocalePickerPresenter
import java.util.Locale
import org.robolectric.android.controller.ActivityController
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import auth.AuthMode
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solsaria.authorization.AuthModeManager
import com.solsaria.features.b2bdashboard.ui.flow.DashboardFlowFragment
import com.solsaria.features.searchflow.ui.SearchFlowFragment
import com.solsaria.model.interactor.search.SearchRequestUi
import com.solsaria.ui.AppActivity
import com.solsaria.features.estimate.waitFor
import com.solsaria.model.interactor.auth.AuthInteractor
import com.solsaria.ui.common.oauth.RedirectAcceptActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.annotation.Config
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import kotlinx.coroutines.runBlocking
import toothpick.Toothpick

/**
 * The start: the stand-in backend, then the Application from the manifest and the activity that the
 * launcher intent resolves to, as the host starts them. Writes target/start-screen.png and prints the
 * screen's visible text. `mvn -B test -Dtest=AppStartTest` runs it alone (the README's start command).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private lateinit var server: BackendServer

    @Before
    fun startBackend() {
        Toothpick.reset()
        server = BackendServer.start(0)
        System.setProperty("solsaria.backend", server.baseUrl())
    }

    @After
    fun stopBackend() {
        server.stop()
        System.clearProperty("solsaria.backend")
    }

    @Test
    fun launcherIntentStartsTheApp() {
        val activity = startApp()
        val root = activity.window.decorView
        val out = File("target/start-screen.png").apply { parentFile?.mkdirs() }
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen written to ${out.absolutePath}")
        }
        println("Visible text:")
        visibleText(root).forEach { println("  $it") }
        assertTrue("the first start shows the sign-in screen", activity.findViewById<View>(R.id.edit_username).isShown)
        activity.findViewById<View>(R.id.guest_continue_button).performClick()
        idleUntil("a guest going on to the bottom bar") { activity.findViewById<View>(R.id.bottom_nav_view)?.isShown == true }
    }

    /** The first start's sign-in screen, recreated (a turn of the device), is still the one screen before the bottom bar. */
    @Test
    fun aGuestGoesOnFromTheFirstStartsSignInScreenOnceItIsRecreated() {
        startApp()
        val activity = controller.recreate().get()
        idleUntil("the sign-in screen again") { activity.findViewById<View>(R.id.edit_username)?.isShown == true }
        activity.findViewById<View>(R.id.guest_continue_button).performClick()
        idleUntil("a guest going on to the bottom bar") { activity.findViewById<View>(R.id.bottom_nav_view)?.isShown == true }
    }

    /**
     * Later starts skip the sign-in screen: the bottom bar opens on search and keeps the tab picked; the app's switch
     * to B2B shows the dashboard's flow without the bar, the switch back the tab picked, and the home command search.
     */
    @Test
    fun laterStartShowsTheBottomBarWhoseTabsTheAppSwitches() {
        RuntimeEnvironment.getApplication().getSharedPreferences("WelcomePrefs", 0).edit().putBoolean("isFirstStart", false).commit()
        val activity = startApp() as AppActivity
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        assertTrue(bar.isShown)
        assertEquals(R.id.tab_search, bar.selectedItemId)
        bar.selectedItemId = R.id.tab_favorites
        idleUntil("the favourites tab") { bar.selectedItemId == R.id.tab_favorites }
        runBlocking { Toothpick.openScope("ENV_SCOPE").getInstance(AuthModeManager::class.java).setMode(AuthMode.B2B) }
        activity.presenter.switchDashboardTab(AuthMode.B2B, false)
        idleUntil("the dashboard without the bar") { !bar.isShown && activity.supportFragmentManager.all().any { it is DashboardFlowFragment && it.isVisible } }
        activity.presenter.switchDashboardTab(AuthMode.B2C, false)
        idleUntil("the bar on the tab picked") { bar.isShown && bar.selectedItemId == R.id.tab_favorites }
        activity.presenter.openHomeTab()
        idleUntil("the search tab") { bar.selectedItemId == R.id.tab_search }
    }

    /** A web link to a search resolves to the app's activity, which starts on the search that the link names. */
    @Test
    fun aWebLinkToASearchStartsTheAppOnThatSearch() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("WelcomePrefs", 0).edit().putBoolean("isFirstStart", false).commit()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(server.baseUrl() + "geneva/buy?price.max=1500000")).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(AppActivity::class.java.name, target.name)
        installManifestProviders(app)
        val activity = Robolectric.buildActivity(AppActivity::class.java, link.setClassName(app, target.name)).setup().get()
        idleUntil("the search flow") { activity.supportFragmentManager.all().any { it is SearchFlowFragment && it.isResumed } }
        val flow = activity.supportFragmentManager.all().filterIsInstance<SearchFlowFragment>().single { it.isResumed }
        val filter = flow.requireArguments().getParcelable<SearchRequestUi>("arg_searchrequest")!!.toSearchRequest().filter
        assertTrue(filter.placeId in listOf("pl-ch-ge", "pl-geneva")) // the first of the places named Geneva
        assertEquals(1500000, filter.priceMax)
    }

    /** System back on the sign-in screen first cancels a sign-in that waits on the browser, then goes on as a guest. */
    @Test
    fun systemBackOnTheSignInScreenCancelsAWaitingSignInThenGoesOn() {
        val activity = startApp() as AppActivity
        val tabs = Toothpick.openScope("ENV_SCOPE").getInstance(GlobalStateController::class.java).commands
            .ofType(GlobalStateController.Cmd.StartChromeTabs::class.java).test()
        activity.findViewById<EditText>(R.id.edit_username).setText("demo@example.com")
        activity.findViewById<View>(R.id.btn_5).performClick()
        idleUntil("the sign-in page") { tabs.valueCount() == 1 && activity.findViewById<View>(R.id.progress_overlay).isShown }
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil("the sign-in's end") { !activity.findViewById<View>(R.id.progress_overlay).isShown }
        assertTrue(activity.findViewById<View>(R.id.edit_username).isShown)
        assertEquals(1, tabs.valueCount())
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil("the bottom bar") { activity.findViewById<View>(R.id.bottom_nav_view)?.isShown == true }
    }

    /**
     * The app coming back to the front from the sign-in page, left without signing in, ends the sign-in that waited on it
     * (the spinner goes); a page that signs in hands its code over (RedirectAcceptActivity) before the app comes back, and wins.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun comingBackFromTheSignInPageEndsTheWaitUnlessThePageSignedIn() {
        val activity = startApp() as AppActivity
        val tabs = Toothpick.openScope("ENV_SCOPE").getInstance(GlobalStateController::class.java).commands
            .ofType(GlobalStateController.Cmd.StartChromeTabs::class.java).test()
        activity.findViewById<EditText>(R.id.edit_username).setText("demo@example.com")
        fun openThePage(n: Int) {
            activity.findViewById<View>(R.id.btn_5).performClick()
            waitFor("the browser") { tabs.valueCount() == n && shadowOf(activity).nextStartedActivity?.action == Intent.ACTION_VIEW }
            controller.pause()
        }
        openThePage(1)
        assertTrue(activity.findViewById<View>(R.id.progress_overlay).isShown)
        controller.resume()
        waitFor("the spinner to go") { !activity.findViewById<View>(R.id.progress_overlay).isShown }
        assertTrue(activity.findViewById<View>(R.id.edit_username).isShown)

        openThePage(2)
        val tab = Uri.parse(tabs.values()[1].url)
        val form = FormBody.Builder().add("password", "demo1234")
        tab.queryParameterNames.forEach { form.add(it, tab.getQueryParameter(it)!!) }
        val request = Request.Builder().url(server.baseUrl() + "connect/authorize").post(form.build()).build()
        val redirect = OkHttpClient.Builder().followRedirects(false).build().newCall(request).execute().use { Uri.parse(it.header("Location")) }
        Robolectric.buildActivity(RedirectAcceptActivity::class.java, Intent(Intent.ACTION_VIEW, redirect)).create()
        controller.resume()
        waitFor("the bottom bar") { activity.findViewById<View>(R.id.bottom_nav_view)?.isShown == true }
        assertTrue(Toothpick.openScope("ENV_SCOPE").getInstance(AuthInteractor::class.java).isUserLoggedIn())
    }

    /** A language picked in the settings recreates the app in it; the search tab's restored screens keep their scope. */
    @Test
    fun aLanguagePickedInTheSettingsRecreatesTheAppInIt() {
        RuntimeEnvironment.getApplication().getSharedPreferences("WelcomePrefs", 0).edit().putBoolean("isFirstStart", false).commit()
        val first = startApp()
        val env = Toothpick.openScope("ENV_SCOPE")
        Toothpick.openScopes("ENV_SCOPE", "SETTINGS_TEST_SCOPE").installModules(RouterModule.createRouterModule(env.getInstance(Router::class.java)))
        Toothpick.openScope("SETTINGS_TEST_SCOPE").getInstance(LocalePickerPresenter::class.java).selectLocale(SelectedLocale.UserLocale(Locale.GERMANY))
        idleUntil("the app recreated with its search bar") {
            controller.get() !== first && (controller.get() as AppActivity).supportFragmentManager.all().any { it is SearchBarFragment && it.isResumed }
        }
        val activity = controller.get()
        assertEquals("de-DE", activity.resources.configuration.locales[0].toLanguageTag())
        assertTrue(activity.findViewById<View>(R.id.bottom_nav_view).isShown)
    }

    private lateinit var controller: ActivityController<out Activity>

    private fun startApp(): Activity {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        installManifestProviders(app)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assertNotNull("the manifest names a launcher activity", launch)
        val activityClass = Class.forName(launch!!.component!!.className).asSubclass(Activity::class.java)
        controller = Robolectric.buildActivity(activityClass, Intent(launch))
        return controller.setup().get().also { idle() }
    }

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /** Runs the main looper, its clock too (the app's delayed steps), until [condition] holds. */
    private fun idleUntil(what: String, condition: () -> Boolean) = waitFor(what) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        condition()
    }

    private fun idle() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
    }

    /** The host starts the manifest's content providers (the Facebook SDK's start among them); Robolectric leaves that to the test. */
    private fun installManifestProviders(app: Application) {
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
        }
    }

    private fun visibleText(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleText(view.getChildAt(it)) }
        else -> emptyList()
    }
}
