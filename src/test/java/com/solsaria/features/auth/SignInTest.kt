package com.solsaria.features.auth

import android.net.Uri
import android.os.Looper
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import app.di2.RouterModule
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.solsaria.BackendAppTest
import com.solsaria.authorization.oauth.PKCELoginController
import com.solsaria.features.auth.ui.AuthParams
import com.solsaria.features.auth.ui.login.LoginPresenter
import com.solsaria.features.auth.ui.login.LoginView
import com.solsaria.features.auth.ui.passwordrecovery.PasswordRecoveryParams
import com.solsaria.features.auth.ui.reconnectrequest.ReconnectRequestViewModel
import com.solsaria.features.auth.ui.reconnectrequest.ReconnectState
import com.solsaria.model.common.GlobalStateController
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.interactor.auth.AuthInteractor
import com.solsaria.model.interactor.auth.ProfileDetails
import com.solsaria.model.navigation.ResultBus
import com.valsarex.system.ui.validation.ValidationState
import modules.ParamsModule
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import toothpick.Toothpick

/** The sign-in screen's presenter, in an auth flow scope installed as AuthMvpFlowFragment installs it. */
@RunWith(RobolectricTestRunner::class)
class SignInTest : BackendAppTest() {
    private val calls = mutableListOf<String>()
    private val results = mutableListOf<Any>()

    /** The auth flow's params by default; the login sheet's scope binds the sheet's email and no result code. */
    private fun presenter(params: AuthParams = AuthParams(env<ResultBus>().register { results += it })): LoginPresenter {
        env<NavigatorHolder>().setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) { commands.forEach { calls += "nav ${it.javaClass.simpleName}" } }
        })
        val scope = Toothpick.openScopes("ENV_SCOPE", "AUTH_TEST_SCOPE")
        scope.installModules(RouterModule.createRouterModule(env<Router>()), ParamsModule.createParamsModule(params))
        return scope.getInstance(LoginPresenter::class.java).apply { attachView(view) }
    }

    /** Types [email] and submits it (or [start]s otherwise), signs in on the stand-in page with [password] and closes the tab when no code comes. */
    private fun signIn(
        email: String, password: String, code: (String?) -> String = { it ?: "cancel" },
        start: () -> Unit = { presenter().apply { fieldChanged("login_email", email) }.loginIfValid(email) },
    ): Uri? {
        val tabs = env<GlobalStateController>().commands.ofType(GlobalStateController.Cmd.StartChromeTabs::class.java).test()
        start()
        idleWhile { tabs.valueCount() == 0 && "progress true" in calls }
        if (tabs.valueCount() == 0) return null
        val tab = Uri.parse(tabs.values()[0].url)
        val redirect = code(signInPage(tab, password))
        idleWhile { ("progress false" !in calls).also { if (it) env<PKCELoginController>().onReceiveAuthCode(redirect) } }
        return tab
    }

    private fun idleWhile(running: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (running() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
    }

    private fun signInPage(tab: Uri, password: String): String? {
        val form = FormBody.Builder().add("password", password)
        tab.queryParameterNames.forEach { form.add(it, tab.getQueryParameter(it)!!) }
        val request = Request.Builder().url(server.baseUrl() + "connect/authorize").post(form.build()).build()
        OkHttpClient.Builder().followRedirects(false).build().newCall(request).execute().use {
            return it.header("Location")?.let { location -> Uri.parse(location).getQueryParameter("code") }
        }
    }

    @Test
    fun emailThenPasswordSignsInHandsBackTheResultAndLeavesTheFlow() {
        val tab = signIn("demo@example.com", "demo1234")
        assertEquals("demo@example.com", tab?.getQueryParameter("email"))
        assertTrue(env<AuthInteractor>().isUserLoggedIn())
        assertEquals(listOf<Any>(true), results)
        assertTrue("nav Back" in calls)
        assertFalse(calls.any { it.startsWith("error") })
    }

    @Test
    fun aMalformedEmailOpensNoPageAWrongPasswordEndsQuietlyAndARefusedCodeShowsAnError() {
        assertEquals(null, signIn("not-an-address", "demo1234"))

        calls.clear()
        signIn("demo@example.com", "wrong")
        assertFalse(env<AuthInteractor>().isUserLoggedIn())
        assertEquals(listOf("progress true", "progress false"), calls.filter { it.startsWith("progress") || it.startsWith("error") })

        calls.clear()
        signIn("demo@example.com", "demo1234", code = { "used-or-unknown" })
        assertFalse(env<AuthInteractor>().isUserLoggedIn())
        assertTrue(calls.any { it.startsWith("error") })
        assertEquals(emptyList<Any>(), results)
        assertFalse("nav Back" in calls)
    }

    @Test
    fun aSignInFromTheLoginSheetsPasswordFormClosesTheSheetAndStaysOnTheScreenBelow() {
        signIn("demo@example.com", "demo1234") {
            presenter(AuthParams(0L, "demo@example.com")).loginWithForm("login_password", "demo@example.com")
        }
        assertTrue(env<AuthInteractor>().isUserLoggedIn())
        assertTrue("dismiss" in calls)
        assertFalse("nav Back" in calls)
    }

    @Test
    fun aCodeSentByEmailSignsInOnTheSignInPage() {
        val presenter = presenter().apply { setEmail("demo@example.com") }
        val out = ByteArrayOutputStream()
        val stdout = System.out
        System.setOut(PrintStream(out, true)) // the stand-in "mails" the code to its log
        try {
            presenter.resendCode()
            idleWhile { "progress false" !in calls }
        } finally { System.setOut(stdout) }
        val code = Regex("code for demo@example.com is (\\d+)").find(out.toString())!!.groupValues[1]

        calls.clear()
        signIn("demo@example.com", code) { presenter.loginWithCode(code) }
        assertTrue(env<AuthInteractor>().isUserLoggedIn())
        assertEquals(listOf<Any>(true), results)
    }

    @Test
    fun theSignInSheetPicksItsFormFromTheAccountsLoginMethod() {
        fun sheetFor(email: String) = env<ReconnectRequestViewModel>().run {
            checkAccount(email)
            idleWhile { uiState.value == ReconnectState.Connected }
            uiState.value
        }
        assertEquals(ReconnectState.Disconnected, sheetFor("demo@example.com")) // the password form
        assertEquals(ReconnectState.Idle, sheetFor("lea@example.com")) // the e-mail code form
        assertEquals(ReconnectState.Error("User not found. Please register."), sheetFor("nobody@example.com"))
    }

    private val view = object : LoginView {
        override fun showLoginProgress(shown: Boolean) { calls += "progress $shown" }
        override fun showError(message: UserErrorMessage) { calls += "error ${message.message}" }
        override fun dismissDialog() { calls += "dismiss" }
        override fun showLoginOrRegistrationForm(formName: String) = Unit
        override fun setupFields(data: ProfileDetails, isUser: Boolean) = Unit
        override fun showPasswordRecoverySuccessDialog() = Unit
        override fun setupEmail(email: String) = Unit
        override fun resetPassword() = Unit
        override fun showCodeError(message: UserErrorMessage, isExpired: Boolean) = Unit
        override fun setUserEmail(email: String) = Unit
        override fun showWelcomeForm() = Unit
        override fun showPasswordResetDialog(params: PasswordRecoveryParams) = Unit
        override fun setFieldEnabled(isEnabled: Boolean) = Unit
        override fun showValidationStates(validationState: HashMap<String, ValidationState>) = Unit
    }
}
