package com.solsaria

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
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

    /**
     * The walk from the start on a phone of 360x740 dp: the sign-in screen, the start page, each tab, a place's results and
     * the price filter. On each screen every shown control has a size, lies on the screen (or in the part of a scrolling
     * view that shows) and takes a touch at its centre.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    fun onAPhoneEachControlFromTheStartIsSizedOnTheScreenAndTakesATouch() {
        val activity = startApp() as AppActivity
        checkControls("the sign-in screen", activity.window.decorView)
        touch(listOf(R.id.guest_continue_button, R.id.close_button).map { activity.findViewById<View>(it) }.first { it.isShown })
        idleUntil("the popular places") { activity.findViewById<View>(R.id.bottom_nav_view)?.isShown == true && shownText(activity.window.decorView, "Geneva") != null }
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        checkControls("the start page", activity.window.decorView)
        for ((tab, shows) in listOf(R.id.tab_favorites to R.id.login_button, R.id.tab_chat to R.id.edit_username, R.id.tab_profile to R.id.action_button_4, R.id.tab_search to R.id.search_bar_input)) {
            val screen = "the tab ${activity.resources.getResourceEntryName(tab)}"
            touch(bar.findViewById(tab))
            idleUntil(screen) { bar.selectedItemId == tab && activity.findViewById<View>(shows)?.isShown == true }
            checkControls(screen, activity.window.decorView)
        }
        touch(generateSequence(shownText(activity.window.decorView, "Geneva")) { it.parent as? View }.first { it.isClickable })
        idleUntil("Geneva's results") { activity.findViewById<TextView>(R.id.tv_search_name)?.let { it.isShown && it.text == "Geneva" } == true }
        checkControls("Geneva's results", activity.window.decorView)
        touch(activity.findViewById(R.id.btn_price_filter))
        idleUntil("the price filter") { activity.supportFragmentManager.all().any { it is androidx.fragment.app.DialogFragment && it.dialog?.isShowing == true } }
        val sheet = activity.supportFragmentManager.all().filterIsInstance<androidx.fragment.app.DialogFragment>().first { it.dialog?.isShowing == true }
        checkControls("the price filter", sheet.dialog!!.window!!.decorView)
    }

    /** Fails naming each shown control of the app's own (one with an id) under [root] that has no size, lies off the screen, or that a touch at its centre misses. */
    private fun checkControls(screen: String, root: View) {
        val faults = mutableListOf<String>()
        val window = Rect(0, 0, root.width, root.height)
        fun visit(v: View) {
            if (!v.isShown) return
            if (v.isClickable && v.isEnabled && v.id ushr 24 == 0x7f) {
                val name = v.resources.getResourceEntryName(v.id) + " on $screen"
                val box = boxOf(v)
                val shown = Rect(window)
                val scroller = generateSequence(v.parent as? View) { it.parent as? View }
                    .firstOrNull { it.canScrollHorizontally(1) || it.canScrollHorizontally(-1) || it.canScrollVertically(1) || it.canScrollVertically(-1) }
                scroller?.getGlobalVisibleRect(shown)
                when {
                    v.width == 0 || v.height == 0 -> faults += "$name is 0 px"
                    scroller == null && !window.contains(box) -> faults += "$name lies off the screen at $box"
                    !shown.contains(box.centerX(), box.centerY()) -> {}
                    !takesATouch(root, v, box) -> faults += "$name misses a touch at its centre"
                }
            }
            if (v is ViewGroup) (0 until v.childCount).forEach { visit(v.getChildAt(it)) }
        }
        visit(root)
        assertTrue(faults.joinToString("\n"), faults.isEmpty())
    }

    /** A touch pressed at [box]'s centre presses [v] or a view inside it; then it is cancelled. */
    private fun takesATouch(root: View, v: View, box: Rect): Boolean {
        val now = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, box.exactCenterX(), box.exactCenterY(), 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + 1L))
        fun pressed(x: View): Boolean = x.isPressed || x is ViewGroup && (0 until x.childCount).any { pressed(x.getChildAt(it)) }
        return pressed(v).also { root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)) }
    }

    /** A touch at [v]'s centre, as a finger gives it to the window. */
    private fun touch(v: View) {
        val box = boxOf(v)
        val now = SystemClock.uptimeMillis()
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, box.exactCenterX(), box.exactCenterY(), 0))
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, box.exactCenterX(), box.exactCenterY(), 0))
    }

    /** [v]'s bounds in its window. */
    private fun boxOf(v: View): Rect = IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    private fun shownText(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownText(view.getChildAt(it), text) }
        else -> null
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
