/*
 * Runs the signed-in profile screen and its editors against the backend: before each test the demo
 * user signs in, a router module is installed in a PROFILE_TEST_SCOPE child of ENV_SCOPE, and the
 * test waits for the profile view model to hold user data. Presenters, view models and the
 * navigator holder taken from that scope drive edits, sign-out and deletion, and the result is
 * read back from the screen state and from the server through UsersRepo. Sign-out goes through a
 * browser page, played by fetching its redirect and handing it to RedirectAcceptActivity. Dialogs
 * are also hosted in a bare activity that is turned to check they survive being rebuilt.
 */
package com.solsaria.ui.profile

import android.content.Intent
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.solsaria.ui.profile.myprofile.disconnect.DisconnectAccountDialog
import com.solsaria.ui.profile.myprofile.editors.LangsEditDialogFragment
import com.solsaria.ui.profile.myprofile.newbase.ProfileNewFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import android.net.Uri
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solsaria.R
import com.solsaria.ui.AppActivity
import com.solsaria.features.bottomnav.ui.BottomNavFragment
import com.solsaria.ui.profile.myprofile.about.ProfileAboutFragment
import com.solsaria.ui.profile.myprofile.editors.TextEditDialogFragment
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import app.di.RouterModule
import backend.BackendServer
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.solsaria.BackendAppTest
import com.solsaria.model.common.GlobalStateController
import com.solsaria.ui.common.oauth.RedirectAcceptActivity
import com.solsaria.ui.profile.myprofile.deleteconfirm.DeleteAccountViewModel
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertThrows
import org.robolectric.Robolectric
import com.solsaria.data.api.errors.ApiException
import com.solsaria.model.interactor.auth.AuthInteractor
import com.solsaria.model.repository.langs.LangsRepository
import com.solsaria.model.repository.users.UsersRepo
import com.solsaria.ui.TopFlowPresenter
import com.solsaria.ui.profile.myprofile.editors.LangsEditDialogPresenter
import com.solsaria.ui.profile.myprofile.editors.LangsEditDialogView
import com.solsaria.ui.profile.myprofile.editors.TextEditDialogPresenter
import com.solsaria.ui.profile.myprofile.editors.TextEditDialogView
import com.solsaria.ui.profile.myprofile.newbase.ProfileViewModel
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import toothpick.Toothpick

/** The signed-in user's profile screen and its editors, from the profile tab's flow scope under ENV_SCOPE. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : BackendAppTest() {
    /**
     * Log that view and dialog callbacks append to; JUnit builds a new instance per test, so each
     * test sees only its own callbacks.
     */
    private val calls = mutableListOf<String>()
    private lateinit var profile: ProfileViewModel

    /**
     * Resolves T from PROFILE_TEST_SCOPE, so the instance gets the router module installed there
     * as well as everything bound in its parent ENV_SCOPE.
     */
    private inline fun <reified T> profile(): T = Toothpick.openScope("PROFILE_TEST_SCOPE").getInstance(T::class.java)

    private fun idleUntil(done: () -> Boolean) {
        // Runs main-looper tasks in 5 ms steps until done holds or 30 seconds pass; it returns
        // quietly on timeout, so an assertion after it is what catches an outcome that never came.
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
    }

    /** Signs demo@example.com in on the stand-in sign-in page, then opens the profile screen. */
    @Before
    fun signInAndOpenTheProfile() {
        signInDemoUser()
        // openScopes makes PROFILE_TEST_SCOPE a child of ENV_SCOPE, and the module is built around
        // the environment's Router.
        Toothpick.openScopes("ENV_SCOPE", "PROFILE_TEST_SCOPE").installModules(RouterModule.createRouterModule(env<Router>()))
        profile = profile()
        // Every test starts with the user's data already loaded into the screen state.
        idleUntil { profile.screenState.value.userData != null }
    }

    @Test
    fun theUsersProfileLoadsAndAnEditedNameAndPhoneReachTheServerAndTheScreen() {
        assertEquals("Demo User", profile.screenState.value.userData?.fullName)
        assertEquals("demo@example.com", profile.screenState.value.userData?.email)

        // attachHeld gives the editor a view whose exit is logged; keyboard requests are ignored.
        val editor = profile<TextEditDialogPresenter>().apply {
            attachHeld(object : TextEditDialogView {
                override fun exit() { calls += "exit" }
                override fun showKeyboard() = Unit
            })
        }
        // The field key picks which field of the user is patched; the wait on the next line ends
        // once the screen state carries the new name.
        editor.saveValue("fullName", "Demo Renamed")
        idleUntil { profile.screenState.value.userData?.fullName == "Demo Renamed" }
        assertEquals("Demo Renamed", profile.screenState.value.userData?.fullName)
        // Reading user 401 back through the repository shows the server stored the name, not only
        // the screen; the single "exit" shows the editor closed once.
        assertEquals("Demo Renamed", env<UsersRepo>().getUser("401").await().fullName)
        assertEquals(listOf("exit"), calls)

        // The contact tab's phone goes through the same editor, as its own field of the patch.
        editor.saveValue("phone", "+41 79 555 00 00")
        idleUntil { profile.screenState.value.userData?.phone == "+41 79 555 00 00" }
        assertEquals("+41 79 555 00 00", env<UsersRepo>().getUser("401").await().phone)
    }

    @Test
    fun signingOutRevokesTheRefreshTokenAndTheTopFlowReplacesTheSignedInScreens() {
        val auth = env<AuthInteractor>()
        val refreshToken = auth.refreshToken!!
        // Takes the server's refreshTokens map itself by reflection, not a copy, so the later
        // checks see whether the app's token is still in it.
        val live = BackendServer::class.java.getDeclaredField("refreshTokens").apply { isAccessible = true }.get(server) as Map<*, *>
        // A thread-safe list, since the top flow can send its commands from a worker thread.
        val screens = CopyOnWriteArrayList<String>()
        // The navigator is set before the top flow starts, so none of the commands it sends for
        // the sign-out are missed.
        profile<NavigatorHolder>().setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) { commands.forEach { screens += it.javaClass.simpleName } }
        })
        profile<TopFlowPresenter>().start(false)

        signOutInTheBrowser { profile.logout() }
        idleUntil { refreshToken !in live }
        idleUntil { screens.isNotEmpty() }
        assertEquals(false, auth.isUserLoggedIn())
        assertEquals(false, refreshToken in live)
        // A single Replace command is the whole navigation the sign-out causes.
        assertEquals(listOf("Replace"), screens)
    }

    @Test
    fun theSecurityScreensDeleteRemovesTheAccountAtTheServerAndSignsOut() {
        // The deletion request also opens the sign-out page, so it goes through the same browser
        // round trip before the user is signed out.
        signOutInTheBrowser { profile<DeleteAccountViewModel>().requestAccountDeletion() }
        assertEquals(false, env<AuthInteractor>().isUserLoggedIn())
        // User 401 no longer exists at the server, so reading it fails with ApiException.
        assertThrows(ApiException::class.java) { env<UsersRepo>().getUser("401").await() }
        stopBackend(); startBackend() // the next tests sign the demo user in again, from fresh seed data
    }

    /** Leaving the sign-out page without finishing it, the app coming back to the front ends the sign-out that waited on it. */
    @Test
    fun theAppComingBackFromTheSignOutPageEndsTheSignOut() {
        val activity = openApp()
        // Collects every resumed BottomNavFragment, searching child fragment managers at every
        // depth.
        fun bottomNavs(fm: FragmentManager = activity.supportFragmentManager): List<Fragment> =
            fm.fragments.flatMap { (if (it is BottomNavFragment && it.isResumed) listOf(it) else emptyList()) + bottomNavs(it.childFragmentManager) }
        // Taken before sign-out so the final check can tell a newly created bottom navigation from
        // the signed-in ones.
        val signedIn = bottomNavs()
        // Subscribed before logout, so the launch of the sign-out page is recorded.
        val tabs = env<GlobalStateController>().commands.ofType(GlobalStateController.Cmd.StartChromeTabs::class.java).test()
        profile.logout()
        idleUntil { tabs.valueCount() > 0 }
        // The sign-out page is never answered; each round the user is still signed in, the app is
        // paused and resumed, which is what ends the waiting sign-out.
        idleUntil { !env<AuthInteractor>().isUserLoggedIn().also { if (it) appController.pause().resume() } }
        assertEquals(false, env<AuthInteractor>().isUserLoggedIn())
        // The closed session's new start screen comes through the top flow's worker thread: left in flight, it would open in the next test.
        idleUntil { bottomNavs().any { it !in signedIn } }
        assertTrue(bottomNavs().any { it !in signedIn })
    }

    /**
     * Runs [start], which opens the sign-out page in a tab: the stand-in's answer goes back to the app
     * through RedirectAcceptActivity, as the browser sends it, until the app has signed out.
     */
    private fun signOutInTheBrowser(start: () -> Unit) {
        // Subscribed before start runs, so the tab it opens is caught.
        val tabs = env<GlobalStateController>().commands.ofType(GlobalStateController.Cmd.StartChromeTabs::class.java).test()
        start()
        idleUntil { tabs.valueCount() > 0 }
        // Only the first launched tab is used; its path must be /logout, and its encoded query
        // goes unchanged to the server's logout endpoint.
        val tab = Uri.parse(tabs.values()[0].url)
        assertEquals("/logout", tab.path)
        val request = Request.Builder().url(server.baseUrl() + "logout?" + tab.encodedQuery).build()
        // Redirects are not followed, so the Location header, the address the browser would open
        // next, can be read and handed to the app.
        val redirect = OkHttpClient.Builder().followRedirects(false).build().newCall(request).execute().use { Uri.parse(it.header("Location")) }
        // Each round still signed in, the redirect is delivered as a VIEW intent to a newly
        // created RedirectAcceptActivity, followed by a 100 ms pause, until the interactor reports
        // the user signed out.
        idleUntil {
            !env<AuthInteractor>().isUserLoggedIn().also {
                if (it) Robolectric.buildActivity(RedirectAcceptActivity::class.java, Intent(Intent.ACTION_VIEW, redirect)).create().also { Thread.sleep(100) }
            }
        }
    }

    /** The signed-in profile as the app opens it from its tab: the pages' edit icons are seen, and a tap opens the editor. */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun theProfilePagesEditIconsAreSeenAndOpenTheEditors() {
        val app = RuntimeEnvironment.getApplication()
        // commit writes at once, so the flag is in place before the activity below is built.
        app.getSharedPreferences("WelcomePrefs", 0).edit().putBoolean("isFirstStart", false).commit()
        // Each content provider declared in the manifest is set up under its authority before the
        // activity launches.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
        }
        val activity = Robolectric.buildActivity(AppActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        // The first shown view with this id across all resumed fragments at any depth, or null
        // while none is shown.
        fun shown(id: Int) = all(activity.supportFragmentManager).filter { it.isResumed }.mapNotNull { it.view?.findViewById<View>(id) }.firstOrNull { it.isShown }
        // Setting the selected item opens the profile tab as a tap on it would.
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.tab_profile
        idleUntil { shown(R.id.btn_profile) != null }
        shown(R.id.btn_profile)!!.performClick()
        idleUntil { (shown(R.id.name_text) as TextView?)?.text == "Demo User" }
        val about = all(activity.supportFragmentManager).first { it is ProfileAboutFragment }
        // first_icon_2 opens the text editor and info_icon the languages' editor, as the checks
        // below show.
        val icons = listOf(R.id.first_icon_2, R.id.info_icon).map { about.requireView().findViewById<View>(it) }
        // isShown together with a nonzero size proves the icons are laid out on the configured
        // screen, not just present in the view tree.
        assertTrue(icons.all { it.isShown && it.width > 0 && it.height > 0 })
        icons[0].performClick()
        idleUntil { about.childFragmentManager.findFragmentByTag("editDialog") is TextEditDialogFragment }
        assertTrue(about.childFragmentManager.findFragmentByTag("editDialog") is TextEditDialogFragment)
        // The name's field takes text from the keyboard.
        val edit = about.childFragmentManager.findFragmentByTag("editDialog")!!.requireView().findViewById<EditText>(R.id.text_edit)
        // Masking keeps only the class bits, so flags such as capitalisation don't affect the
        // check.
        assertEquals(InputType.TYPE_CLASS_TEXT, edit.inputType and InputType.TYPE_MASK_CLASS)
        // The languages' editor ticks those the user speaks.
        (about.childFragmentManager.findFragmentByTag("editDialog") as DialogFragment).dismiss()
        icons[1].performClick()
        fun langs() = ((about.childFragmentManager.findFragmentByTag("editDialog") as? LangsEditDialogFragment)?.dialog as AlertDialog?)?.listView
        // The wait ends once the dialog's list has five row views.
        idleUntil { langs()?.childCount == 5 }
        val names = env<LangsRepository>().getLanguages().await()
        // The user's language codes are mapped to display names through the repository and
        // compared with the ticked rows' labels as sets, so order does not matter.
        assertEquals(profile.screenState.value.userData!!.spokenLanguages.map { names[it] }.toSet(),
            (0..4).filter { langs()!!.isItemChecked(it) }.map { langs()!!.getItemAtPosition(it).toString() }.toSet())
    }

    @Test
    fun spokenLanguagesAreSavedInTheOrderFirstAddedWithoutTheRemovedOnes() {
        profile<LangsEditDialogPresenter>().apply {
            attachHeld(object : LangsEditDialogView { override fun close() { calls += "close" } })
            // fr is added twice and de added then removed, so the saved list keeps fr once, in
            // first-added order, followed by it.
            addLang("fr"); addLang("de"); addLang("fr"); removeLang("de"); addLang("it")
        }.save("spokenLanguages")
        idleUntil { profile.screenState.value.userData?.spokenLanguages == listOf("fr", "it") }
        assertEquals(listOf("fr", "it"), profile.screenState.value.userData?.spokenLanguages)
        assertEquals(listOf("fr", "it"), env<UsersRepo>().getUser("401").await().spokenLanguages)
        assertEquals(listOf("close"), calls)
    }

    /** An app screen to host a dialog or screen under test, with the app's theme; rotate() rebuilds it as a turn of the phone does. */
    private val host by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup() }
    /**
     * setQualifiers adds landscape to the configuration; configurationChange rebuilds the host
     * activity, and idling the looper lets its fragments and dialogs be restored.
     */
    private fun rotate() { RuntimeEnvironment.setQualifiers("+land"); host.configurationChange(); shadowOf(Looper.getMainLooper()).idle() }

    /** Languages unticked in the editor stay unticked, and are not saved, after the phone turns and the dialog is rebuilt. */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun spokenLanguagesUntickedBeforeTheScreenTurnsStayUntickedAndUnsaved() {
        // The dialog gets the field key, a title, the current codes fr and de, a code-to-name map
        // and the scope its presenter is read from.
        LangsEditDialogFragment.newInstance("spokenLanguages", "I speak", arrayListOf("fr", "de"),
            mapOf("de" to "german", "en" to "english", "fr" to "french"), "PROFILE_TEST_SCOPE").show(host.get().supportFragmentManager, "editDialog")
        shadowOf(Looper.getMainLooper()).idle()
        fun dialog() = (host.get().supportFragmentManager.findFragmentByTag("editDialog") as DialogFragment).requireDialog() as AlertDialog
        fun ticks() = (0..2).map { dialog().listView.isItemChecked(it) } // english, french, german
        assertEquals(listOf(false, true, true), ticks())
        dialog().listView.run { performItemClick(getChildAt(1), 1, 1L) } // unticks french
        // The untick made before the rebuild must survive it, rather than the ticks resetting to
        // the codes the dialog was created with.
        rotate()
        assertEquals(listOf(false, false, true), ticks())
        // Confirming saves only de for user 401 through the dialog's presenter in
        // PROFILE_TEST_SCOPE.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { profile.screenState.value.userData?.spokenLanguages == listOf("de") }
        assertEquals(listOf("de"), env<UsersRepo>().getUser("401").await().spokenLanguages)
    }

    /** The disconnect confirmation still disconnects when the phone turned while it was open. */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun theDisconnectDialogConfirmedAfterTheScreenTurnsDisconnects() {
        // The confirm and cancel callbacks log into calls; the dialog rebuilt by the turn must
        // still run the confirm callback it was created with.
        DisconnectAccountDialog.newInstance({ calls += "disconnect" }, { calls += "cancel" }).show(host.get().supportFragmentManager, "disconnect")
        shadowOf(Looper.getMainLooper()).idle()
        rotate()
        (host.get().supportFragmentManager.findFragmentByTag("disconnect") as DialogFragment).requireView().findViewById<View>(R.id.confirm_button).performClick()
        // Exactly one disconnect and no cancel.
        assertEquals(listOf("disconnect"), calls)
    }

    /** The profile screen opened under a scope with no flow router to inject takes itself away instead of crashing the app. */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun theProfileScreenWhoseInjectionFailsIsRemovedWithoutACrash() {
        // NO_FLOW_SCOPE names a scope with no flow router, so injection fails once the fragment is
        // added.
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, ProfileNewFragment.newInstance("NO_FLOW_SCOPE"), "profile").commit()
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment is gone after the looper runs, while the host activity is not finishing, so
        // only the screen was dropped.
        assertNull(host.get().supportFragmentManager.findFragmentByTag("profile"))
        assertFalse(host.get().isFinishing)
    }
}
