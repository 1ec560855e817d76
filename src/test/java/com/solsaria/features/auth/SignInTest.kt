/*
 * Runs the sign-in flows end to end against the backend test server. Each sign-in watches for a
 * StartChromeTabs command and posts the password or code to the server's connect/authorize
 * endpoint over OkHttp. It then takes the code from the redirect's Location header and hands it to
 * PKCELoginController. A recording Navigator and LoginView write navigation commands, progress
 * changes, errors and dismissals into calls, and the ResultBus callback fills results, so the
 * tests assert on those two lists. The first tests drive LoginPresenter directly; the later ones
 * start AppActivity and click through the real account, login and recovery sheets.
 */
package com.solsaria.features.auth

import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.robolectric.annotation.Config
import com.solsaria.R
import com.solsaria.features.auth.ui.newui.LoginBottomSheetFragment
import com.solsaria.features.auth.ui.passwordrecovery.PasswordRecoveryBottomSheet
import com.solsaria.features.auth.ui.reconnectrequest.ReconnectBottomSheetFragment
import com.solsaria.features.estimate.waitFor
import com.solsaria.ui.AppActivity
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import io.reactivex.observers.TestObserver
import org.robolectric.shadows.ShadowAlertDialog
import android.os.Looper
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import app.di.RouterModule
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
    /**
     * Shared log of "nav <Command class>", "progress true/false", "error <message>" and "dismiss"
     * entries. The helpers poll it to tell when a request starts and ends, and tests clear it
     * between steps so that each wait and assertion sees only the current sign-in.
     */
    private val calls = mutableListOf<String>()
    /**
     * Filled only by the ResultBus registration in presenter's default AuthParams, so it stays
     * empty when a test passes its own params.
     */
    private val results = mutableListOf<Any>()

    /** The auth flow's params by default; the login sheet's scope binds the sheet's email and no result code. */
    private fun presenter(params: AuthParams = AuthParams(env<ResultBus>().register { results += it })): LoginPresenter {
        // The recording navigator is set before the presenter is built, so Router commands such as
        // Back land in calls.
        env<NavigatorHolder>().setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) { commands.forEach { calls += "nav ${it.javaClass.simpleName}" } }
        })
        // AUTH_TEST_SCOPE is opened under ENV_SCOPE, so LoginPresenter resolves the app's env
        // bindings plus the router and params installed here.
        val scope = Toothpick.openScopes("ENV_SCOPE", "AUTH_TEST_SCOPE")
        scope.installModules(RouterModule.createRouterModule(env<Router>()), ParamsModule.createParamsModule(params))
        // The view is attached before returning, so progress and errors from the caller's first
        // call are already recorded.
        return scope.getInstance(LoginPresenter::class.java).apply { attachView(view) }
    }

    /** Types [email] and submits it (or [start]s otherwise), signs in on the stand-in page with [password] and closes the tab when no code comes. */
    private fun signIn(
        email: String, password: String, code: (String?) -> String = { it ?: "cancel" },
        start: () -> Unit = { presenter().apply { fieldChanged("login_email", email) }.loginIfValid(email) },
    ): Uri? {
        // The subscription is made before start(), so the StartChromeTabs command the presenter
        // emits is captured and not missed.
        val tabs = env<GlobalStateController>().commands.ofType(GlobalStateController.Cmd.StartChromeTabs::class.java).test()
        start()
        // Waits only while no tab has opened and progress has been shown. Input that never starts
        // a request, such as the malformed address, leaves calls without "progress true", so the
        // loop ends at once and signIn returns null below.
        idleWhile { tabs.valueCount() == 0 && "progress true" in calls }
        if (tabs.valueCount() == 0) return null
        // Only the first captured tab is used; its query holds the authorize parameters that
        // signInPage replays.
        val tab = Uri.parse(tabs.values()[0].url)
        // signInPage yields the redirect's code, or null when the password is refused. The default
        // lambda turns that null into "cancel", and a caller can return any string to test a code
        // the server rejects.
        val redirect = code(signInPage(tab, password))
        // The code is delivered on every poll while "progress false" is missing, and delivery
        // stops as soon as the presenter reports it has finished.
        idleWhile { ("progress false" !in calls).also { if (it) env<PKCELoginController>().onReceiveAuthCode(redirect) } }
        return tab
    }

    /**
     * Timing out does not fail the test; the caller's assertions then report what did not happen.
     */
    private fun idleWhile(running: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        // Each pass runs all queued main-looper tasks, then sleeps 5 ms so background network work
        // can post its results.
        while (running() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
    }

    /**
     * Submits the sign-in form as the page would, returning the authorization code or null.
     */
    private fun signInPage(tab: Uri, password: String): String? {
        val form = FormBody.Builder().add("password", password)
        // The !! holds because every name comes from the same URI's queryParameterNames; all of
        // the tab's parameters are replayed next to the password.
        tab.queryParameterNames.forEach { form.add(it, tab.getQueryParameter(it)!!) }
        val request = Request.Builder().url(server.baseUrl() + "connect/authorize").post(form.build()).build()
        // Redirects are turned off so that the redirect's Location header can be read. The use
        // block closes the response even on the return inside it, and the result is null when
        // there is no Location header or it has no code.
        OkHttpClient.Builder().followRedirects(false).build().newCall(request).execute().use {
            return it.header("Location")?.let { location -> Uri.parse(location).getQueryParameter("code") }
        }
    }

    @Test
    fun emailThenPasswordSignsInHandsBackTheResultAndLeavesTheFlow() {
        // The tab URL must carry the typed email, which shows the presenter forwards it to the
        // authorize page.
        val tab = signIn("demo@example.com", "demo1234")
        assertEquals("demo@example.com", tab?.getQueryParameter("email"))
        assertTrue(env<AuthInteractor>().isUserLoggedIn())
        // A single true sent over the ResultBus is the flow's success result.
        assertEquals(listOf<Any>(true), results)
        assertTrue("nav Back" in calls)
        assertFalse(calls.any { it.startsWith("error") })
    }

    @Test
    fun aMalformedEmailOpensNoPageAWrongPasswordEndsQuietlyAndARefusedCodeShowsAnError() {
        // A malformed address never produces a StartChromeTabs command, so no page opens.
        assertEquals(null, signIn("not-an-address", "demo1234"))

        // Clearing calls stops the previous step's "progress" entries from ending the next step's
        // waits early.
        calls.clear()
        signIn("demo@example.com", "wrong")
        assertFalse(env<AuthInteractor>().isUserLoggedIn())
        // A wrong password yields no code, so "cancel" reaches the controller; the presenter only
        // toggles its progress and logs no error.
        assertEquals(listOf("progress true", "progress false"), calls.filter { it.startsWith("progress") || it.startsWith("error") })

        calls.clear()
        // An unknown code gets through the redirect step but fails at the token exchange, which
        // must show an error, send no result and issue no Back.
        signIn("demo@example.com", "demo1234", code = { "used-or-unknown" })
        assertFalse(env<AuthInteractor>().isUserLoggedIn())
        assertTrue(calls.any { it.startsWith("error") })
        assertEquals(emptyList<Any>(), results)
        assertFalse("nav Back" in calls)
    }

    @Test
    fun aSignInFromTheLoginSheetsPasswordFormClosesTheSheetAndStaysOnTheScreenBelow() {
        // The explicit AuthParams(0L, email) replace the flow's ResultBus registration. On success
        // the presenter dismisses the dialog instead of navigating Back, the reverse of the first
        // test.
        signIn("demo@example.com", "demo1234") {
            presenter(AuthParams(0L, "demo@example.com")).loginWithForm("login_password", "demo@example.com")
        }
        assertTrue(env<AuthInteractor>().isUserLoggedIn())
        assertTrue("dismiss" in calls)
        assertFalse("nav Back" in calls)
    }

    @Test
    fun aCodeSentByEmailSignsInOnTheSignInPage() {
        // setEmail comes before resendCode so that the code is sent for this address.
        val presenter = presenter().apply { setEmail("demo@example.com") }
        // System.out is redirected only around the resend and restored in finally, so later output
        // is not swallowed.
        val out = ByteArrayOutputStream()
        val stdout = System.out
        System.setOut(PrintStream(out, true)) // the stand-in "mails" the code to its log
        try {
            presenter.resendCode()
            idleWhile { "progress false" !in calls }
        } finally { System.setOut(stdout) }
        // The digits are read from the captured log; the !! fails the test here if no code was
        // printed.
        val code = Regex("code for demo@example.com is (\\d+)").find(out.toString())!!.groupValues[1]

        // The resend's own progress entries are cleared so that signIn's waits react only to the
        // login below.
        calls.clear()
        // The mailed code is given both to loginWithCode and, as the password, to the authorize
        // page.
        signIn("demo@example.com", code) { presenter.loginWithCode(code) }
        assertTrue(env<AuthInteractor>().isUserLoggedIn())
        assertEquals(listOf<Any>(true), results)
    }

    /** Google sign-in opens the stand-in's ExternalLogin page (no real provider): the same plain sign-in, which redirects back with a code. */
    @Test
    fun googleSignInRunsThroughTheStandInsPlainSignInPage() {
        // The subscription is made before loginWithGoogle so the tab command is caught.
        val tabs = env<GlobalStateController>().commands.ofType(GlobalStateController.Cmd.StartChromeTabs::class.java).test()
        presenter().loginWithGoogle()
        idleWhile { tabs.valueCount() == 0 }
        val tab = Uri.parse(tabs.values()[0].url)
        // Google sign-in must open ExternalLogin instead of connect/authorize.
        assertEquals("/ExternalLogin", tab.path)
        val client = OkHttpClient.Builder().followRedirects(false).build()
        // The page is fetched with encodedQuery, so the tab's parameters keep their original
        // escaping.
        val page = client.newCall(Request.Builder().url(server.baseUrl() + "ExternalLogin?" + tab.encodedQuery).build()).execute().use { it.body!!.string() }
        val form = FormBody.Builder().add("email", "demo@example.com").add("password", "demo1234")
        // Every hidden input on the page is copied into the form. The post therefore carries the
        // same fields the page would submit, alongside the typed credentials.
        Regex("type=\"hidden\" name=\"(\\w+)\" value=\"([^\"]*)\"").findAll(page).forEach { form.add(it.groupValues[1], it.groupValues[2]) }
        val request = Request.Builder().url(server.baseUrl() + "connect/authorize").post(form.build()).build()
        // The !! fails the test if the redirect carries no code.
        val code = client.newCall(request).execute().use { Uri.parse(it.header("Location")).getQueryParameter("code")!! }
        // The code is redelivered until progress ends, as in signIn.
        idleWhile { ("progress false" !in calls).also { if (it) env<PKCELoginController>().onReceiveAuthCode(code) } }
        assertTrue(env<AuthInteractor>().isUserLoggedIn())
    }

    @Test
    fun theSignInSheetPicksItsFormFromTheAccountsLoginMethod() {
        // checkAccount is called and the test waits while the state reads Connected. It then
        // returns the next state, which chooses the sheet's form.
        fun sheetFor(email: String) = env<ReconnectRequestViewModel>().run {
            checkAccount(email)
            idleWhile { uiState.value == ReconnectState.Connected }
            uiState.value
        }
        assertEquals(ReconnectState.Disconnected, sheetFor("demo@example.com")) // the password form
        assertEquals(ReconnectState.Idle, sheetFor("lea@example.com")) // the e-mail code form
        // An unknown address ends in an Error state carrying the server's message.
        assertEquals(ReconnectState.Error("User not found. Please register."), sheetFor("nobody@example.com"))
    }


    /**
     * Opens the login sheet as the app does for a guest whose e-mail it knows (on a favourite, a saved search...): the
     * account sheet, then its sign-in button. The sheet starts the browser sign-in, which the user leaves here.
     */
    private fun openLoginSheet(activity: AppActivity, email: String, tabs: TestObserver<*>): View {
        // Dispatching this event is what makes the activity show the account sheet.
        env<EventDispatcher>().dispatch(Event.ShowLoginBottomSheet(email))
        val account = activity.shown<ReconnectBottomSheetFragment>().requireView().findViewById<View>(R.id.login_default_button)
        // The button is clicked only after the account check has shown and enabled it.
        waitFor("the account's sign-in button") { account.isShown && account.isEnabled }
        account.performClick()
        val sheet = activity.shown<LoginBottomSheetFragment>().requireView()
        // Opening the sheet starts sign-in page 1 by itself, so every later page number counts
        // from 2.
        leaveThePage(sheet, tabs, 1, null)
        return sheet
    }

    /**
     * Waits for the [n]th sign-in page, sends [password] on it and hands its redirect back; with none, the user leaves the
     * page and the app comes back to the front.
     */
    private fun leaveThePage(sheet: View, tabs: TestObserver<*>, n: Int, password: String?) {
        // n is a running total of pages opened in this test, because tabs is never reset.
        waitFor("sign-in page $n") { tabs.valueCount() == n }
        // With a password, a refused sign-in gives "cancel"; with no password, code stays null and
        // only the pause and resume below run.
        val code = password?.let { signInPage(Uri.parse((tabs.values()[n - 1] as GlobalStateController.Cmd.StartChromeTabs).url), it) ?: "cancel" }
        waitFor("the sign-in's end") {
            // The sheet's progress overlay marks a sign-in in progress. While it shows, the code
            // is redelivered, or without a code the app is paused and resumed as when the user
            // returns from the browser.
            !sheet.findViewById<View>(R.id.progress_overlay).isShown.also {
                if (it && code != null) env<PKCELoginController>().onReceiveAuthCode(code) else if (it) appController.pause().resume()
            }
        }
    }

    /** The login sheet's two buttons over its forms say what they start: Google's sign-in and Facebook's; the account sheet's button has a word. */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun theLoginSheetsButtonsSayWhichSignInTheyStart() {
        val activity = openApp()
        val tabs = env<GlobalStateController>().commands.ofType(GlobalStateController.Cmd.StartChromeTabs::class.java).test()
        val sheet = openLoginSheet(activity, "demo@example.com", tabs)
        // Page 1 came from opening the sheet, so the button at index i opens page i + 2, whose URL
        // is at index i + 1.
        listOf(R.id.thirdButton to "Google", R.id.secondButton to "Facebook").forEachIndexed { i, (id, provider) ->
            val button = sheet.findViewById<TextView>(id)
            assertTrue(button.isShown)
            assertEquals("Continue with $provider", button.text.toString())
            button.performClick()
            leaveThePage(sheet, tabs, i + 2, null)
            val tab = Uri.parse((tabs.values()[i + 1] as GlobalStateController.Cmd.StartChromeTabs).url)
            // The tab's provider parameter must end in "_Google" or "_Facebook" for the matching
            // button.
            assertTrue(tab.getQueryParameter("provider")!!.endsWith("_$provider"))
        }
        // The account sheet for an e-mail with no account (a guest's lead) still has a word on its button.
        env<EventDispatcher>().dispatch(Event.ShowLoginBottomSheet("nobody@example.com"))
        val account = activity.shown<ReconnectBottomSheetFragment>().requireView()
        // The button's text is checked only after the overlay hides, that is, after the account
        // check has answered.
        waitFor("the account check") { !account.findViewById<View>(R.id.progress_overlay).isShown }
        val button = account.findViewById<TextView>(R.id.login_default_button)
        assertTrue(button.isShown && button.text.isNotBlank())
    }

    @Test
    fun theLoginSheetsEmailedCodeSignsInAfterAWrongOne() {
        val activity = openApp()
        val tabs = env<GlobalStateController>().commands.ofType(GlobalStateController.Cmd.StartChromeTabs::class.java).test()
        val sheet = openLoginSheet(activity, "lea@example.com", tabs)
        assertTrue(sheet.findViewById<View>(R.id.form_login_code).isShown)
        val out = ByteArrayOutputStream()
        val stdout = System.out
        System.setOut(PrintStream(out, true)) // the stand-in "mails" the code to its log
        try {
            // seventhButton asks the server to send the code.
            sheet.findViewById<View>(R.id.seventhButton).performClick()
            // the sheet's progress, shown before the request, hides once the app has its answer
            waitFor("the mailed code") { "code for lea@example.com" in out.toString() && !sheet.findViewById<View>(R.id.progress_overlay).isShown }
        } finally { System.setOut(stdout) }
        val code = Regex("code for lea@example.com is (\\d+)").find(out.toString())!!.groupValues[1]
        // The four one-digit fields are filled below with code.substring, which expects the code
        // to have at least four characters.
        val fields = listOf(R.id.otp_edit_text1, R.id.otp_edit_text2, R.id.otp_edit_text3, R.id.otp_edit_text4).map { sheet.findViewById<EditText>(it) }

        // The wrong code differs from the real one in every digit, whatever digits the real code
        // has.
        val wrong = if (code == "1111") "2222" else "1111"
        fields.forEachIndexed { i, field -> field.setText(wrong.substring(i, i + 1)) } // the last digit sends it
        // The wrong code opens sign-in page 2, where it is sent as the password and refused.
        leaveThePage(sheet, tabs, 2, wrong)
        assertFalse(env<AuthInteractor>().isUserLoggedIn())

        fields.forEachIndexed { i, field -> field.setText(code.substring(i, i + 1)) }
        // The real code opens page 3 and completes the sign-in.
        leaveThePage(sheet, tabs, 3, code)
        assertTrue(env<AuthInteractor>().isUserLoggedIn())
        // A successful sign-in removes the login sheet from the fragment manager.
        assertFalse(activity.supportFragmentManager.all().any { it is LoginBottomSheetFragment })
    }

    @Test
    fun theLoginSheetsForgotPasswordSendsTheRecoveryMail() {
        val activity = openApp()
        val tabs = env<GlobalStateController>().commands.ofType(GlobalStateController.Cmd.StartChromeTabs::class.java).test()
        val sheet = openLoginSheet(activity, "demo@example.com", tabs)
        // fifthButton, pressed next, is shown on the password form.
        assertTrue(sheet.findViewById<View>(R.id.form_login_password).isShown)
        sheet.findViewById<View>(R.id.fifthButton).performClick()
        val recovery = activity.shown<PasswordRecoveryBottomSheet>().requireView()
        recovery.findViewById<EditText>(R.id.edit_recovery_email).setText("demo@example.com")
        recovery.findViewById<View>(R.id.first_button).performClick()
        // The confirmation is the latest AlertDialog that Robolectric records.
        waitFor("the recovery mail's confirmation") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertFalse(activity.supportFragmentManager.all().any { it is PasswordRecoveryBottomSheet })
    }

    /**
     * Only progress, errors and dismissal are recorded; the other callbacks do nothing because no
     * test checks them.
     */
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
