package com.solsaria.ui.profile

import android.os.Looper
import app.di2.RouterModule
import backend.BackendServer
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.solsaria.BackendAppTest
import com.solsaria.authorization.oauth.PKCELoginController
import com.solsaria.model.interactor.auth.AuthInteractor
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
    private val calls = mutableListOf<String>()
    private lateinit var profile: ProfileViewModel

    private inline fun <reified T> profile(): T = Toothpick.openScope("PROFILE_TEST_SCOPE").getInstance(T::class.java)

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
    }

    /** Signs demo@example.com in on the stand-in sign-in page, then opens the profile screen. */
    @Before
    fun signInAndOpenTheProfile() {
        signInDemoUser()
        Toothpick.openScopes("ENV_SCOPE", "PROFILE_TEST_SCOPE").installModules(RouterModule.createRouterModule(env<Router>()))
        profile = profile()
        idleUntil { profile.screenState.value.userData != null }
    }

    @Test
    fun theUsersProfileLoadsAndAnEditedNameAndPhoneReachTheServerAndTheScreen() {
        assertEquals("Demo User", profile.screenState.value.userData?.fullName)
        assertEquals("demo@example.com", profile.screenState.value.userData?.email)

        val editor = profile<TextEditDialogPresenter>().apply {
            attachView(object : TextEditDialogView {
                override fun exit() { calls += "exit" }
                override fun showKeyboard() = Unit
            })
        }
        editor.saveValue("fullName", "Demo Renamed")
        idleUntil { profile.screenState.value.userData?.fullName == "Demo Renamed" }
        assertEquals("Demo Renamed", profile.screenState.value.userData?.fullName)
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
        val live = BackendServer::class.java.getDeclaredField("refreshTokens").apply { isAccessible = true }.get(server) as Map<*, *>
        val screens = CopyOnWriteArrayList<String>()
        profile<NavigatorHolder>().setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) { commands.forEach { screens += it.javaClass.simpleName } }
        })
        profile<TopFlowPresenter>().start(false)

        profile.logout()
        // The sign-out page opens in a tab; the app goes on when the tab comes back.
        idleUntil { !(auth.isUserLoggedIn() || refreshToken in live).also { if (it) env<PKCELoginController>().onLogoutComplete() } }
        idleUntil { screens.isNotEmpty() }
        assertEquals(false, auth.isUserLoggedIn())
        assertEquals(false, refreshToken in live)
        assertEquals(listOf("Replace"), screens)
    }

    @Test
    fun spokenLanguagesAreSavedInTheOrderFirstAddedWithoutTheRemovedOnes() {
        profile<LangsEditDialogPresenter>().apply {
            attachView(object : LangsEditDialogView { override fun close() { calls += "close" } })
            addLang("fr"); addLang("de"); addLang("fr"); removeLang("de"); addLang("it")
        }.save("spokenLanguages")
        idleUntil { profile.screenState.value.userData?.spokenLanguages == listOf("fr", "it") }
        assertEquals(listOf("fr", "it"), profile.screenState.value.userData?.spokenLanguages)
        assertEquals(listOf("fr", "it"), env<UsersRepo>().getUser("401").await().spokenLanguages)
        assertEquals(listOf("close"), calls)
    }
}
