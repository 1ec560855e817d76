/*
 * Drives the login screen: it checks the form fields, runs one login at a time on a main-thread
 * coroutine scope, and on success carries out a saved search or favourite that was asked for
 * before login. Once logged in it either closes the bottom sheet or delivers a result through
 * ResultBus and exits the flow. A second part handles emailed login codes: it requests a code and
 * runs a 30-second countdown that the view can observe to block resending. Password recovery
 * reports back through ResultBus under a key that is this presenter's creation time. A
 * FlowCollector fills the form fields from the current user state.
 */
package com.solsaria.features.auth.ui.login

import myhome.MyHomeInteractor
import app.debug.ScreenFactory
import android.content.Context
import com.solsaria.R
import com.solsaria.authorization.oauth.PKCELoginController
import com.solsaria.authorization.user_network.user.LoginCancellationException
import app.errorlog.Logger
import kotlin.coroutines.cancellation.CancellationException
import com.solsaria.data.api.common_network.StatusResponseDto
import com.solsaria.features.auth.domain.UserRegisterationInteractor
import com.solsaria.features.auth.ui.AuthParams
import com.solsaria.features.auth.ui.passwordrecovery.PasswordRecoveryParams
import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.features.fav.domain.FavStore
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.model.common.ErrorHandler
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.interactor.auth.AuthInteractor
import com.solsaria.model.interactor.auth.LoginMethod
import com.solsaria.model.interactor.auth.ProfileDetails
import com.solsaria.model.interactor.users.UserStore
import kotlinx.coroutines.flow.FlowCollector
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.model.navigation.ResultBus
import com.solsaria.system.ResourceManager
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import com.solsaria.utilities.notifier.Notifier
import com.solsaria.utilities.notifier.SystemMessage
import com.valsarex.system.navigation.FlowRouter
import com.valsarex.system.sharedprefs.PrefDelegate
import com.valsarex.system.ui.validation.ValidationListener
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * Moxy presenter for LoginView; it listens to field edits through ValidationListener and sends
 * them to three validation helpers.
 */
@InjectViewState
class LoginPresenter @Inject constructor(
    private val router: FlowRouter,
    private val errorHandler: ErrorHandler,
    private val authInteractor: AuthInteractor,
    private val pkceLoginController: PKCELoginController,
    private val userRegisterationInteractor: UserRegisterationInteractor,
    private val userProfileInteractor: UserProfileInteractor,
    private val resourceManager: ResourceManager,
    private val resultBus: ResultBus,
    private val eventDispatcher: EventDispatcher,
    private val gtmTrackingRepo: GTMTrackingRepo,
    private val context: Context,
    private val notifier: Notifier,
    private val debugSettingsHolder: DebugSettingsHolder,
    private val myHomeInteractor: MyHomeInteractor,
    private val favInteractor: FavStore,
    private val authParams: AuthParams,
) : MvpPresenter<LoginView>(),
    ValidationListener {

    /**
     * Countdown job started by startResendCountdown; stopped by cancelResend and replaced on each
     * resend.
     */
    private var resendJob: Job? = null
    /**
     * Holds Idle or the seconds left before a code can be resent; only the countdown coroutine and
     * cancelResend write it.
     */
    private val resendCodeState = MutableStateFlow<ResendCodeState>(ResendCodeState.Idle)
    val resendCodeStateFlow: StateFlow<ResendCodeState>
        get() = resendCodeState

    sealed class ResendCodeState {
        object Idle : ResendCodeState()
        data class CountingDown(val secondsLeft: Int) : ResendCodeState()
    }

    /**
     * Creation time in milliseconds, used as the ResultBus key: the listener in onForgotPassword,
     * the PasswordRecoveryParams and the unregister in onDestroy all share it.
     */
    private val startTimeMillis: Long = System.currentTimeMillis()
    /**
     * With a SupervisorJob, one child coroutine that fails does not cancel its siblings, and
     * onDestroy can cancel every child in one call.
     */
    private val supervisorJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + supervisorJob)

    private val disposables = CompositeDisposable()

    /**
     * Starts from the email passed in AuthParams, or empty; setEmail replaces it before PKCE
     * logins and code requests.
     */
    private var email: String = authParams.email ?: ""
    private var listingIdWithClass: ListingIdWithClass? = null

    /**
     * Stored in shared preferences under WELCOME_PREFS_STORAGE_KEY and true until first set, so it
     * lasts across app restarts until a login succeeds or the welcome is skipped.
     */
    private var isFirstStart: Boolean by PrefDelegate(
        context,
        true,
        WELCOME_PREFS_STORAGE_KEY,

    )
    /**
     * Screen name sent with tracking events, so events depend on whether the welcome has been
     * seen.
     */
    private val screenTitle: String
        get() = if (isFirstStart) "Welcome" else "Authorization"

    private val mailValidation = LoginMailValidation { viewState.showValidationStates(it) }
    private val passwordValidation = LoginPasswordValidation { viewState.showValidationStates(it) }
    private val registerValidation = RegisterValidation { viewState.showValidationStates(it) }

    /**
     * Set before login when the prompt came from a search; saved after a successful login.
     */
    private var searchId: Long? = null

    /**
     * The one login in flight; login cancels it before starting another, and back press or
     * cancelLogin stop it.
     */
    private var loginJob: Job? = null


    /**
     * Native logins stop here if the password fields fail validation, while other methods go
     * straight on. Progress is shown before the coroutine starts.
     */
    fun login(method: LoginMethod, fromBsheet: Boolean = false) {
        if (method is LoginMethod.Native && !passwordValidation.validateAll()) {
            return
        }

        if (method is LoginMethod.PKCE) {
            pkceLoginController.setUserEmail(email)
        }

        // Cancels any earlier login so that only the newest attempt can finish and navigate.
        loginJob?.cancel()
        viewState.showLoginProgress(true)
        loginJob = scope.launch {
            performLogin(method, fromBsheet)
        }
    }

    /**
     * Progress is hidden in finally, so it ends on success, cancellation and error alike. A
     * cancelled login (back press, closed social dialog) shows no error.
     */
    private suspend fun performLogin(method: LoginMethod, fromBsheet: Boolean) {
        val loginType = method.authenticationType
        try {
            authInteractor.login(method)
            when (method) {
                is LoginMethod.Facebook -> gtmTrackingRepo.trackSocialLoginSuccess("facebook", screenTitle)
                is LoginMethod.Google -> gtmTrackingRepo.trackSocialLoginSuccess("google", screenTitle)
                else -> gtmTrackingRepo.trackLoginSuccess(screenTitle, loginType)
            }
            // A successful login ends the welcome state for good, so later visits are tracked as
            // "Authorization".
            isFirstStart = false
            // What the user asked for before the login prompt is done once logged in.
            searchId?.let { myHomeInteractor.saveSearch(it, true, "CurrentSearchOnSERP") }
            listingIdWithClass?.let { favInteractor.setFavorite(it, true) }
            // From a bottom sheet, only the dialog closes; otherwise the caller gets true under
            // authParams.resultCode and the flow ends.
            if (fromBsheet) {
                viewState.dismissDialog()
            } else {
                resultBus.deliverResult(authParams.resultCode, true)
                router.exitFlow()
            }
        } catch (e: CancellationException) {
            Logger.logDebug(this, "Login cancelled")
        } catch (e: LoginCancellationException) {
            Logger.logDebug(this, "Login cancelled by the user")
        } catch (e: Exception) {
            gtmTrackingRepo.trackLoginError(screenTitle, loginType)
            errorHandler.handleError(e) { viewState.showError(it) }
        } finally {
            // An older login that was cancelled by a newer one still runs this finally; the check
            // stops it hiding the progress that the newer login showed. Example: A is cancelled
            // and B starts; A's finally sees loginJob is B and leaves progress on.
            if (currentCoroutineContext()[Job] === loginJob) {
                viewState.showLoginProgress(false)
            }
        }
    }

    /**
     * A back press during a login only cancels the login and stays on the screen; a second press
     * exits.
     */
    fun onBackPressed() {
        if (loginJob?.isActive == true) {
            loginJob?.cancel()
            return
        }

        router.exitFlow()

        // Leaving the flow during the welcome is tracked once, because the flag is cleared right
        // after.
        if (isFirstStart) {
            gtmTrackingRepo.trackWelcomeSkipped()
            isFirstStart = false
        }
    }

    fun cancelLogin() {
        if (loginJob?.isActive == true) {
            loginJob?.cancel()
        }
    }

    fun onForgotPassword(fromBsheet: Boolean = false) {
        // Listener is added before the field check below, so it stays registered even if that
        // check returns early; a String result is the email used for recovery.
        resultBus.addListener(startTimeMillis) { data ->
            if (data is String) {
                onPasswordRecoveryEmail(data)
            }
        }

        val emailPrefillField =
            mailValidation.fieldMachines["login_email"] ?: return
        // Only a valid email is prefilled; an invalid or empty field gives an empty string.
        val emailPrefill =
            emailPrefillField.takeIf { it.isValueValid() }?.value
        val forgotPasswordEmail = emailPrefill ?: ""

        if (fromBsheet) {
            viewState.showPasswordResetDialog(
                PasswordRecoveryParams(
                    forgotPasswordEmail,
                    startTimeMillis,
                )
            )
        } else {
            router.navigateTo(
                ScreenFactory.AuthScreens.passwordRecoveryScreen(
                    PasswordRecoveryParams(
                        forgotPasswordEmail,
                        startTimeMillis
                    )
                )
            )
        }
    }

    /**
     * Puts the recovered email into the form, clears the password and confirms that recovery was
     * sent.
     */
    private fun onPasswordRecoveryEmail(data: String) {
        viewState.setupEmail(data)
        viewState.resetPassword()
        viewState.showPasswordRecoverySuccessDialog()
    }

    fun loginWithFacebook(fromBsheet: Boolean = false) {
        this.login(LoginMethod.Facebook(), fromBsheet)
    }

    fun loginWithGoogle(fromBsheet: Boolean = false) {
        this.login(LoginMethod.Google(), fromBsheet)
    }

    fun loginWithCredentials(username: String, pass: String) {
        setEmail(username)
        this.login(LoginMethod.PKCE())
    }

    fun loginWithPassword(password: String, fromBsheet: Boolean = false) {
        this.login(LoginMethod.PKCE(), fromBsheet)
    }

    fun register(fullname: String, password: String) {
        this.login(LoginMethod.PKCE())
    }

    /**
     * Starts a PKCE login only if every email field is valid.
     */
    fun loginIfValid(username: String) {
        if (!mailValidation.validateAll()) {
            return
        }
        setEmail(username)
        login(LoginMethod.PKCE())
    }

    fun loginFromBottomSheet(username: String) {
        setEmail(username)
        login(LoginMethod.PKCE(), true)
    }

    fun onLoginTab() {
        mailValidation.resetAllFields()
        viewState.showLoginOrRegistrationForm("login")
    }

    fun onRegisterTab() {
        registerValidation.resetAllFields()
        viewState.showLoginOrRegistrationForm("register")
    }

    /**
     * Each edit goes to all three validation helpers, so one listener serves the login, register
     * and password forms.
     */
    override fun fieldChanged(id: String, value: String?) {
        mailValidation.setFieldValue(id = id, value = value)
        registerValidation.setFieldValue(id = id, value = value)
        passwordValidation.setFieldValue(id = id, value = value)
    }

    /**
     * Validation runs when editing ends, not on each keystroke.
     */
    override fun fieldEditingEnded(id: String) {
        mailValidation.validateField(id)
        registerValidation.validateField(id)
        passwordValidation.validateField(id)
    }

    fun resendCode() {
        scope.launch {
            // The countdown starts before the request, so resending stays blocked for 30 seconds
            // whether the request succeeds or fails.
            startResendCountdown()
            viewState.showLoginProgress(true)
            try {
                when (val response = userProfileInteractor.requestLoginEmailCode(email)) {
                    is StatusResponseDto if response.statusCode == 200 -> {
                        gtmTrackingRepo.trackSendCodeSuccess()
                        notifier.postTextResource(R.string.login_email_code_sent_ui_desc)
                    }
                    is StatusResponseDto if response.statusCode == 424 -> {
                        viewState.showLoginOrRegistrationForm("login_cat_error")
                        gtmTrackingRepo.trackSendCodeError()
                    }
                    else -> {
                        notifier.postText(
                            resourceManager.getString(R.string.error_unexpected_data_format),
                            SystemMessage.Level.ERROR
                        )
                        gtmTrackingRepo.trackSendCodeError()
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancellation from onDestroy ends the coroutine and is not shown
                // as an error.
                throw e
            } catch (e: Exception) {
                notifier.postText(
                    resourceManager.getString(R.string.error_unexpected_data_format),
                    SystemMessage.Level.ERROR
                )
                gtmTrackingRepo.trackSendCodeError()
            }
            // Runs after any non-cancelled outcome: clears the code error, hides progress and
            // enables the field again.
            viewState.showCodeError(UserErrorMessage("", ""), false)
            viewState.showLoginProgress(false)
            viewState.setFieldEnabled(true)
        }
    }

    fun setListingIdWithClass(listingIdWithClass: ListingIdWithClass) {
        this.listingIdWithClass = listingIdWithClass
    }

    fun setSearchId(searchId: Long) {
        this.searchId = searchId
    }

    fun setEmail(email: String) {
        this.email = email
        viewState.setUserEmail(email)
    }

    fun showHelp() {
        viewState.showWelcomeForm()
    }

    fun loginWithForm(
        form: String,
        email: String
    ) {
        setEmail(email)
        viewState.showLoginOrRegistrationForm(form)
        // The password and code forms belong to the login bottom sheet: a sign-in there closes it.
        login(LoginMethod.PKCE(), true)
    }

    /**
     * cancelResend is needed as well, because the countdown runs in its own scope and is not a
     * child of supervisorJob.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Cancels the children but keeps supervisorJob itself active.
        supervisorJob.cancelChildren()
        resultBus.unregister(startTimeMillis)
        disposables.dispose()
        cancelResend()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        scope.launch {
            // Collects for as long as the scope lives, so the form follows changes to the user
            // state until onDestroy.
            userProfileInteractor.userStateFlow.collect(UserStateCollector(this@LoginPresenter))
        }

        // Debug setting that opens the error form at once, so it can be checked without the 424
        // response.
        if (debugSettingsHolder.profileViewStateDebug) {
            viewState.showLoginOrRegistrationForm("login_cat_error")
        }

        authParams.email?.let { viewState.setUserEmail(it) }
    }

    fun showLoginScreen() {
        mailValidation.resetAllFields()
        viewState.showLoginOrRegistrationForm("login")
    }

    fun cancelResend() {
        resendJob?.cancel()
        // Resets the state to Idle at once, since a cancelled countdown never reaches its own
        // final Idle emit.
        resendCodeState.value = ResendCodeState.Idle
    }

    fun loginWithCode(code: String, fromBsheet: Boolean = false) {
        // Codes shorter than four characters are ignored and start no login.
        if (code.length < 4) return

        this.login(LoginMethod.PKCE(), fromBsheet)
    }

    private fun startResendCountdown() {
        resendJob?.cancel()
        // Runs in a new scope on the main thread, apart from supervisorJob; emits 30, 29 … 1 one
        // second apart, then Idle after about 30 seconds.
        resendJob = CoroutineScope(Dispatchers.Main).launch {
            for (time in 30 downTo 1) {
                // Stops the loop as soon as the job is cancelled, before another value is emitted.
                if (!isActive) return@launch
                resendCodeState.emit(ResendCodeState.CountingDown(time))
                delay(1000)
            }
            resendCodeState.emit(ResendCodeState.Idle)
        }
    }

    companion object {
        private const val WELCOME_PREFS_STORAGE_KEY = "WelcomePrefs"
    }
}

/** Pre-fills the login and register forms with what is known of the current user or profile. */
internal class UserStateCollector(
    private val presenter: LoginPresenter,
) : FlowCollector<UserStore.State> {

    /**
     * A signed-in user fills the fields from account data with true; a signed-out user with saved
     * details fills them with false; null data changes nothing.
     */
    override suspend fun emit(value: UserStore.State) {
        when (value) {
            is UserStore.State.UserAuth -> value.data?.let {
                presenter.viewState.setupFields(ProfileDetails(it.email, it.fullName, it.phone), true)
            }
            is UserStore.State.UserUnauth -> value.data?.details?.let {
                presenter.viewState.setupFields(it, false)
            }
        }
    }
}

/** Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider". */
class `LoginPresenter$$ViewStateProvider` : moxy.ViewStateProvider() {
    /**
     * Gives Moxy a new LoginViewState for this presenter's view.
     */
    override fun getViewState(): moxy.viewstate.MvpViewState<out moxy.MvpView> = LoginViewState()
}
