/*
 * Tests the password-recovery sheet's presenter against a local BackendServer started fresh for
 * each test. presenter() wires a real Retrofit API, trampoline schedulers and a ResultBus whose
 * registered code sinks the sheet's result into results, and it attaches a view that logs each
 * call into calls. submit() types the e-mail, taps submit and pumps the main looper until every
 * shown progress has been hidden, so the tests assert only after each request has ended.
 */
package com.solsaria.features.auth

import android.app.Application
import android.os.Looper
import api.services.PasswordRecoveryApi
import app.di.ApiModule
import backend.BackendServer
import com.google.gson.Gson
import com.solsaria.data.api.errors.ApiErrorInterceptor
import com.solsaria.features.auth.domain.PasswordRecoveryInteractor
import com.solsaria.features.auth.ui.passwordrecovery.PasswordRecoveryBsheetPresenter
import com.solsaria.features.auth.ui.passwordrecovery.PasswordRecoveryBsheetView
import com.solsaria.features.auth.ui.passwordrecovery.PasswordRecoveryParams
import com.solsaria.model.common.ErrorHandler
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.navigation.ResultBus
import com.solsaria.system.ContextHolder
import com.solsaria.system.ResourceManager
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import com.valsarex.system.ui.validation.ValidationResult
import com.valsarex.system.ui.validation.ValidationState
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import schedulers.SchedulerProvider

/** Sign-in's "forgot password": the e-mail goes to the stand-in backend and comes back to the login form. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasswordRecoveryTest {
    private lateinit var server: BackendServer
    private val calls = mutableListOf<String>()
    private val results = mutableListOf<Any>()
    /** Held here: Moxy's view state holds its views weakly, so a collected view would miss the presenter's updates. */
    private var view: PasswordRecoveryBsheetView? = null

    @Before
    fun startBackend() {
        server = BackendServer.start(0)
    }

    @After
    fun stopBackend() = server.stop()

    private fun presenter(): PasswordRecoveryBsheetPresenter {
        val context: Application = RuntimeEnvironment.getApplication()
        val gson = Gson()
        // The client carries the app's ApiErrorInterceptor, so server errors reach the presenter
        // as the app's client passes them on.
        val client = OkHttpClient.Builder().addInterceptor(ApiErrorInterceptor(gson, EventDispatcher())).build()
        val api = ApiModule.createRetrofit(client, server.baseUrl(), gson).create(PasswordRecoveryApi::class.java)
        // Trampoline runs each Rx step on the calling thread, so no other scheduler needs to be
        // driven.
        val now = object : SchedulerProvider {
            override fun io() = Schedulers.trampoline()
            override fun computation() = Schedulers.trampoline()
            override fun main() = Schedulers.trampoline()
        }
        val bus = ResultBus()
        // The bus gives back a code; the presenter gets it in its params so its result reaches
        // this listener.
        val code = bus.register { results += it }
        val presenter = PasswordRecoveryBsheetPresenter(
            PasswordRecoveryInteractor(api, now), ErrorHandler(ResourceManager(ContextHolder(context))),
            PasswordRecoveryParams("", code), bus
        )
        // Each view call becomes a string, and validation is logged as "email" followed by that
        // field's result.
        presenter.attachView(object : PasswordRecoveryBsheetView {
            override fun showProgress(shown: Boolean) { calls += "progress $shown" }
            override fun dismissDialog() { calls += "dismiss" }
            override fun setupEmail(email: String) = Unit
            override fun showSuccessDialog(shown: Boolean) = Unit
            override fun showError(message: UserErrorMessage) { calls += "error" }
            override fun showValidationStates(validationState: HashMap<String, ValidationState>) {
                calls += "email ${validationState["email"]?.validationResult}"
            }
        }.also { view = it })
        return presenter
    }

    private fun submit(email: String, taps: Int = 1) = presenter().apply {
        fieldChanged("email", email)
        repeat(taps) { submit() }
        // The request runs on the main dispatcher: idle until each one ends (progress hidden).
        val end = System.currentTimeMillis() + 30_000
        // Loops while progress has been shown more times than hidden; a malformed address shows
        // none, so the loop ends at once.
        while (calls.count { it == "progress true" } > calls.count { it == "progress false" } && System.currentTimeMillis() < end) {
            // Idling the main looper runs posted work; the short sleep lets the network call move
            // forward between passes.
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5)
        }
    }

    @Test
    fun aKnownAddressIsSentAndHandedBackToTheLoginForm() {
        submit("claire.martin@example.com")
        // The e-mail comes back through the ResultBus for the login form.
        assertEquals(listOf<Any>("claire.martin@example.com"), results)
        assertTrue(calls.containsAll(listOf("progress true", "dismiss", "progress false")))
    }

    @Test
    fun aSecondTapWhileTheRequestRunsSendsOneRequestAndClosesTheSheetOnce() {
        submit("claire.martin@example.com", taps = 2)
        // Two taps must give exactly one progress, dismiss and progress-hidden run; the email
        // validation entries are filtered out.
        assertEquals(listOf("progress true", "dismiss", "progress false"), calls.filter { !it.startsWith("email") })
    }

    @Test
    fun anUnknownAddressIsMarkedOnTheFieldAndAMalformedOneIsNotSent() {
        submit("nobody@example.com")
        assertEquals(emptyList<Any>(), results)
        // An address the server does not know gives no result and marks the field as failed.
        assertEquals("email ${ValidationResult.FAIL_VALUE}", calls.last { it.startsWith("email") })

        // Cleared so the next check sees only the second submission's calls.
        calls.clear()
        submit("not-an-address")
        // No progress means no request went out for the malformed address.
        assertTrue("progress true" !in calls)
    }
}
