/*
 * Hosts the main screen and serves as the Moxy view for AppPresenter, turning its commands into
 * bottom sheets, dialogs, permission prompts, review requests and a language change. onCreate
 * injects dependencies from ENV_SCOPE and sets up Facebook login, theme, system bars and layout
 * direction. It then dispatches any launching intent and starts the update check and
 * notification-status tracking. Between onResumeFragments and onPause it subscribes to
 * GlobalStateController commands, which start Facebook, Google or browser sign-in, sign-out or a
 * theme change; sign-in outcomes handled here go back through globalStateController.endLogin or
 * PKCELoginController.onReceiveAuthCode. While started it shows Notifier messages as snackbars or
 * alert dialogs, and debug builds add a drawer for switching environments.
 */
package com.solsaria.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.View
import android.view.WindowInsetsController
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StyleRes
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewManagerFactory
import com.solsaria.R
import com.solsaria.authorization.AuthModeManager
import com.solsaria.authorization.oauth.PKCELoginController
import com.solsaria.authorization.user_network.user.LoginCancellationException
import com.solsaria.features.auth.ui.reconnectrequest.ReconnectBottomSheetFragment
import com.solsaria.features.auth.ui.savefavsavefirstsearch.SaveFirstSearchAlertDialog
import com.solsaria.features.auth.ui.savefavsavefirstsearch.SaveFirstSearchBSheetDialog
import com.solsaria.features.auth.ui.submitmailandsavesearch.SaveSearchAlertDialog
import com.solsaria.features.auth.ui.submitmailandsavesearch.SaveSearchBSheetDialog
import com.solsaria.features.bottomnav.domain.BottomNavInteractor
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.features.fav.ui.dialogs.SaveFavAlertDialog
import com.solsaria.features.fav.ui.dialogs.SaveFavBSheetDialog
import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.features.localization.core.LocalizationActivity
import com.solsaria.features.localization.core.LocalizationActivityDelegate
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.features.sell.promopages.sellcontacform.confirmation.SellPipeConfirmationBSheetFragment
import com.solsaria.model.common.GlobalStateController
import com.solsaria.model.interactor.auth.LoginMethod
import com.solsaria.model.interactor.env.Env
import com.solsaria.model.interactor.env.EnvInteractor
import com.solsaria.notifications.ui.NotificationsRequestBottomSheetFragment
import com.solsaria.notifications.ui.NotificationsRequestDialogType
import com.solsaria.notifications.ui.NotificationsRequestTriggerType
import com.solsaria.system.ContextHolder
import com.solsaria.system.ResourceManager
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.ui.leadrequest.tourconfirmation.LeadConfirmationBSheetFragment
import com.solsaria.ui.profile.myprofile.disconnect.DisconnectAccountDialog
import com.solsaria.utilities.dpToPx
import com.solsaria.utilities.notifier.Notifier
import com.solsaria.utilities.notifier.SystemMessage
import app.error.messages.ConnectivityMonitor
import app.debug.ButtonActionListener
import app.debug.SpinnerActionListener
import app.extensions.NotificationUtil
import app.extensions.ThrowableUtils
import app.extensions.applyInsetsPadding
import app.extensions.getThemeColor
import app.extensions.getThemeColorStateList
import io.palaima.debugdrawer.DebugDrawer
import io.palaima.debugdrawer.actions.ActionsModule
import io.palaima.debugdrawer.actions.ButtonAction
import io.palaima.debugdrawer.actions.SpinnerAction
import io.palaima.debugdrawer.commons.BuildModule
import io.palaima.debugdrawer.commons.DeviceModule
import io.palaima.debugdrawer.logs.LogsModule
import io.palaima.debugdrawer.network.quality.NetworkQualityModule
import io.reactivex.disposables.Disposable
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import app.errorlog.logError
import app.errorlog.logWarning
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import tabs.TabScreenState
import toothpick.Toothpick

class AppActivity : LocalizationActivity(), AppView {

    override val localizationDelegate = LocalizationActivityDelegate(
        this,
        Toothpick.openScope("APP_SCOPE").getInstance(LocaleSettingsHolder::class.java)
    )

    /**
     * Moxy keeps presenters across configuration changes; onCreate pairs with this by calling
     * onAppStarted only when savedInstanceState is null.
     */
    @InjectPresenter
    lateinit var presenter: AppPresenter

    /**
     * Handled by recreateActivity from LocalizationActivity rather than by changing views in
     * place; attachBaseContext of a new instance is where the locale is applied.
     */
    override fun applyNewAppLanguage() {
        recreateActivity()
    }

    /**
     * Moxy calls this instead of constructing AppPresenter, so the presenter comes from ENV_SCOPE,
     * the same scope onCreate injects this activity from.
     */
    @ProvidePresenter
    fun provideAppPresenter(): AppPresenter = Toothpick.openScope("ENV_SCOPE").getInstance(AppPresenter::class.java)

    @Inject
    lateinit var resourceManager: ResourceManager

    @Inject
    lateinit var notifier: Notifier

    @Inject
    lateinit var globalStateController: GlobalStateController

    @Inject
    lateinit var envInteractor: EnvInteractor

    @Inject
    lateinit var bottomNavInteractor: BottomNavInteractor

    /**
     * connect and disconnect are paired with onResumeFragments and onPause, so connectivity is
     * watched only while the activity is in the foreground.
     */
    @Inject
    lateinit var internetAccessController: ConnectivityMonitor

    @Inject
    lateinit var regionalSettingsHolder: RegionalSettingsHolder

    @Inject
    lateinit var tabScreenState: TabScreenState

    /**
     * Given this activity in onCreate right after injection.
     */
    @Inject
    lateinit var contextHolder: ContextHolder

    @Inject
    lateinit var authModeManager: AuthModeManager

    /**
     * mainThemeName is read by getMainThemeResId and written by applyTheme, so a theme chosen
     * before recreate carries into the new instance.
     */
    @Inject
    lateinit var debugSettingsHolder: DebugSettingsHolder

    /**
     * Non-null only between onResumeFragments and onPause; unsubscribeGlobalState disposes it and
     * resets it to null.
     */
    private var globalStateSubscription: Disposable? = null

    // ---------------------------------------------------- App Update

    private val appUpdateRequestCode = 505
    /**
     * Created on first access, which is checkForAppUpdate during onCreate; the same instance later
     * takes the install listener and its removal in onDestroy.
     */
    private val appUpdateManager by lazy { AppUpdateManagerFactory.create(this) }

    /**
     * Result launchers are registered as field initializers because AndroidX requires registration
     * before the activity reaches STARTED; the same holds for permissionLauncher and authLauncher.
     */
    private val updateLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            onUpdateResult(it)
        }

    /**
     * Registered only on the flexible update path in handleAppUpdateInfo; once the background
     * download reaches DOWNLOADED, completeUpdate hands over to Play to install and restart the
     * app.
     */
    private val installStateListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            appUpdateManager.completeUpdate()
        }
    }

    // ---------------------------------------------------- Notification Permission

    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // A granted permission is not enough on API 26 and up, because the app's
                // notification channel can still be switched off. In that case the user is sent to
                // that channel's settings page and nothing is reported to the presenter.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                    !NotificationUtil.isChannelEnabled(this, "ProperstarNotifications")
                ) {
                    Logger.getLogger(this).logWarning("Notifications: App notification channel disabled, redirecting user to settings")
                    // The intent names this package and the channel id, so the settings screen
                    // opens directly on that one channel.
                    val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).apply {
                        putExtra(Settings.EXTRA_APP_PACKAGE, applicationContext.packageName)
                        putExtra(Settings.EXTRA_CHANNEL_ID, "ProperstarNotifications")
                    }
                    startActivity(intent)
                } else {
                    // Reached only when the permission is granted and, on API 26 and up, the
                    // channel is enabled; tracking is recorded before the presenter is told
                    // notifications are authorized.
                    presenter.trackNotificationsEnabled()
                    presenter.onNotificationsAuthorized()
                }
            } else {
                // onNotificationPermissionDenied is a suspend function, so it runs in
                // lifecycleScope and is dropped if the activity is destroyed first.
                lifecycleScope.launch { onNotificationPermissionDenied() }
            }
        }

    // ---------------------------------------------------- Auth Login

    internal val authLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data
            // RESULT_OK hands the redirect URI, which may be null, to onLoginRedirect.
            // RESULT_CANCELED cancels through DelayedLoginCancel inside a coroutine, and any other
            // result code cancels at once via onLoginCancelled.
            when (it.resultCode) {
                RESULT_OK -> onLoginRedirect(data?.data)
                RESULT_CANCELED -> lifecycleScope.launch { delayedLoginCancel() }
                else -> onLoginCancelled()
            }
        }

    private val notificationsRequestCode = 111

    // ---------------------------------------------------- FB Login

    private lateinit var fbCallbackManager: CallbackManager

    // ---------------------------------------------------- Google Login

    private val credentialManager: CredentialManager
        get() = Toothpick.openScope("ENV_SCOPE").getInstance(CredentialManager::class.java)

    /**
     * Like credentialManager, this getter resolves from ENV_SCOPE on every read instead of caching
     * the instance, so each Google sign-in uses whatever the scope holds at that moment.
     */
    private val googleidOption: GetSignInWithGoogleOption
        get() = Toothpick.openScope("ENV_SCOPE").getInstance(GetSignInWithGoogleOption::class.java)

    /**
     * The order of the steps below matters: injection and Facebook setup precede super.onCreate,
     * the theme is set after it but before setContentView, and presenter calls come only after the
     * content view exists.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Install Splash screen
        installSplashScreen()

        // Enable EdgeToEdge support for all devices
        enableEdgeToEdge()

        // Initialize and attach dependency injection scopes
        Toothpick.inject(this, Toothpick.openScope("ENV_SCOPE"))
        // Must follow Toothpick.inject, since contextHolder is one of the lateinit fields it
        // fills.
        contextHolder.setActivityContext(this)
        // Needs globalStateController already injected, because the callback reports to it, and
        // creates fbCallbackManager, which onActivityResult uses for every result.
        initFacebookLogin()

        // Runs after injection so anything the base classes do in onCreate finds the injected
        // fields set.
        super.onCreate(savedInstanceState)

        // RTL support with delegated localization
        applyLayoutDirection()

        // Lock narrow screen devices into PORTRAIT mode
        if (isNarrowScreen(620)) requestedOrientation = SCREEN_ORIENTATION_PORTRAIT

        // Setting the theme after super.onCreate but before setContentView means the inflated
        // layout resolves its attributes against the chosen theme; the theme colour lookups in the
        // snackbars use it too.
        setTheme(getMainThemeResId())
        setContentView(layoutId)

        // Light navigation bar appearance
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and up the flag is passed as both value and mask, which turns on light
            // navigation bar icons without changing any other appearance bit.
            window.insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS  /* value */,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS  /* mask */
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API 26 to 29 use the deprecated decorView flag, OR-ed in so the other visibility
            // flags stay as they are; below API 26 neither branch runs.
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
        // Support compat API (WindowInsetsControllerCompat)
        ViewCompat.getWindowInsetsController(window.decorView)?.isAppearanceLightNavigationBars = true

        // Returns at once in non-debug builds.
        initDebugDrawer()
        // Collection is tied to STARTED, so it can be set up here, before the activity is visible.
        observeSystemMessages()

        // Only a fresh start counts: after a configuration change or restore, savedInstanceState
        // is non-null and onAppStarted is skipped. delayedIntentHandler applies the same test to
        // the launching intent.
        if (savedInstanceState == null) {
            presenter.onAppStarted()
        }

        // Dispatch incoming Intent deep links if opened from a link
        lifecycleScope.launch { delayedIntentHandler(savedInstanceState) }

        // The update check and the notification tracking both run asynchronously, so onCreate
        // returns without waiting for either.
        checkForAppUpdate()
        checkNotificationStatus()
    }

    override fun attachBaseContext(newBase: Context) {
        // Applied before super.attachBaseContext because an override configuration cannot be
        // applied once resources have been created. This is also why localizationDelegate cannot
        // rely on @Inject fields.
        applyOverrideConfiguration(localizationDelegate.getLocalizedConfiguration(newBase))
        super.attachBaseContext(newBase)
    }

    /**
     * Connectivity and the command subscription live only between this point and onPause, so
     * commands are handled only while resumed. The refresh comes after subscribing so its result
     * reaches this subscription. Coming back to the front (from a browser left without signing in)
     * cancels a sign-in or sign-out that waits on it; a redirect has handed its code over before.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        internetAccessController.connect()
        subscribeToGlobalState()
        globalStateController.refresh()
        globalStateController.resumeMain()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Handles intents delivered to this existing instance. Unlike the onCreate path there is
        // no saved-state check, so every new intent is dispatched through DelayedIntentDispatch.
        lifecycleScope.launch { delayedIntentDispatch(intent) }
    }

    /**
     * Kept despite the deprecation because the Facebook SDK reports its login result through
     * onActivityResult. Every result is logged with both codes and its extras, then passed to
     * fbCallbackManager, which picks out its own request codes.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val message = "AppActivity::onActivityResult requestCode=$requestCode resultCode=$resultCode intent=${data?.extras}"
        Logger.getLogger(this).logWarning(message)
        fbCallbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPause() {
        // Teardown mirrors onResumeFragments and happens before super.onPause; after this,
        // GlobalStateController commands are not handled by this activity until the next resume.
        internetAccessController.disconnect()
        unsubscribeGlobalState()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the flexible-update listener registered in handleAppUpdateInfo, so it does not
        // outlive this instance.
        appUpdateManager.unregisterListener(installStateListener)
    }

    //-------------------------------------------------------------------------
    //region Global state commands
    //-------------------------------------------------------------------------

    private fun subscribeToGlobalState() {
        // No observeOn is applied, so handleCommand runs on whichever thread emits the command.
        // With resume and pause alternating, each resume creates one subscription and each pause
        // disposes it, so at most one is live per instance.
        globalStateSubscription = globalStateController.commands.subscribe { cmd ->
            handleCommand(cmd)
        }
    }

    /**
     * Only five command kinds act here; any other Cmd subtype falls through to Unit and is ignored
     * by this activity.
     */
    private fun handleCommand(cmd: GlobalStateController.Cmd) {
        when (cmd) {
            is GlobalStateController.Cmd.ChangeAppTheme -> applyTheme(cmd.themeName)
            is GlobalStateController.Cmd.StartLoginFacebook -> startFacebookLogin()
            is GlobalStateController.Cmd.StartLoginGoogle -> startGoogleLogin()
            is GlobalStateController.Cmd.StartLogout -> logout(cmd.method)
            is GlobalStateController.Cmd.StartChromeTabs -> startChromeTabs(cmd.url)
            else -> Unit
        }
    }

    private fun unsubscribeGlobalState() {
        // The ?. call and the null reset mean a second call in a row does nothing.
        globalStateSubscription?.dispose()
        globalStateSubscription = null
    }

    //endregion

    //-------------------------------------------------------------------------
    //region Intent
    //-------------------------------------------------------------------------

    private suspend fun delayedIntentHandler(savedInstanceState: Bundle?) {
        // A recreated activity does not re-dispatch its launching intent; only a fresh start does.
        if (savedInstanceState == null) {
            // savedInstanceState is always null at this point. DelayedIntentHandler runs as the
            // body of coroutineScope, so this suspends until it and any child coroutines it starts
            // have finished.
            coroutineScope(DelayedIntentHandler(savedInstanceState, this))
        }
    }

    private suspend fun delayedIntentDispatch(intent: Intent) {
        // Same pattern as delayedIntentHandler, with the new intent in place of saved state.
        coroutineScope(DelayedIntentDispatch(intent, this))
    }

    internal fun handleIncomingIntent(intent: Intent) {
        // Internal so code elsewhere in the module can route an intent to the presenter; the call
        // runs in lifecycleScope, so it is cancelled if the activity is destroyed first.
        lifecycleScope.launch { presenter.handleIntent(intent) }
    }

    //endregion Intent

    //-------------------------------------------------------------------------
    //region Login
    //-------------------------------------------------------------------------

    private fun initFacebookLogin() {
        // A new CallbackManager per activity instance; the callback is registered on the
        // LoginManager singleton, and each of its three outcomes ends the pending login through
        // globalStateController.endLogin.
        fbCallbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(fbCallbackManager, object : FacebookCallback<LoginResult> {
            override fun onError(e: FacebookException) {
                logError("Facebook login error", e)
                globalStateController.endLogin(LoginMethod.LoginError(e))
                // On an authorization error while a token is still cached, the SDK is logged out
                // so the next attempt does not start from that token.
                if (e is FacebookAuthorizationException && AccessToken.getCurrentAccessToken() != null) {
                    LoginManager.getInstance().logOut()
                }
            }

            override fun onSuccess(loginResult: LoginResult) {
                // Only the token string is passed on, wrapped as LoginMethod.Facebook.
                globalStateController.endLogin(LoginMethod.Facebook(loginResult.accessToken.token))
            }

            override fun onCancel() {
                logWarning("Facebook login Cancel")
                // Cancellation is reported as a LoginError carrying LoginCancellationException, so
                // receivers tell a cancel apart from a failure by the exception type.
                globalStateController.endLogin(LoginMethod.LoginError(LoginCancellationException()))
            }
        })
    }

    private fun startFacebookLogin() {
        // Any current Facebook token is cleared first, so every start goes through the login
        // screen with the permissions requested below.
        logoutFacebook()
        LoginManager.getInstance()
            .logInWithReadPermissions(this, listOf("user_location", "user_gender", "email", "public_profile"))
    }

    private fun logoutFacebook() {
        Logger.getLogger(this).logInfo("Logout from Facebook")
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut()
        }
    }

    private fun startGoogleLogin() {
        val request = GetCredentialRequest.Builder()
            .addCredentialOption(googleidOption)
            .build()
        // getCredential suspends while the system sign-in UI is shown, so it runs in
        // lifecycleScope. Only GetCredentialException is turned into a LoginError; other
        // exceptions are not caught here.
        lifecycleScope.launch {
            try {
                val result = credentialManager.getCredential(this@AppActivity, request)
                handleGoogleSignInResult(result)
            } catch (e: GetCredentialException) {
                logError("Google signin result:failed message=${e.message}, errorMessage=${e.errorMessage}", e)
                globalStateController.endLogin(LoginMethod.LoginError(e))
            }
        }
    }

    /**
     * A custom credential of the Google ID token type yields LoginMethod.Google with its ID token.
     * A malformed token of that type, a custom credential of another type or a non-custom
     * credential each end the login with a LoginError, so every path ends the login exactly once.
     */
    private fun handleGoogleSignInResult(result: GetCredentialResponse) {
        val credential = result.credential
        if (credential is CustomCredential) {
            // The credential's type is matched literally against this string.
            if (credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                try {
                    // createFrom reads the token from the credential's data bundle and throws
                    // GoogleIdTokenParsingException when it cannot.
                    val idToken = GoogleIdTokenCredential.createFrom(credential.data).idToken
                    Logger.getLogger(this).logInfo("Google login success")
                    globalStateController.endLogin(LoginMethod.Google(idToken))
                } catch (e: GoogleIdTokenParsingException) {
                    logError("Received an invalid google id token response", e)
                    globalStateController.endLogin(LoginMethod.LoginError(e))
                }
            } else {
                logError("Unexpected type of credential")
                globalStateController.endLogin(LoginMethod.LoginError(Exception("Unexpected type of credential")))
            }
        } else {
            logError("Unexpected type of credential")
            globalStateController.endLogin(LoginMethod.LoginError(Exception("Unexpected type of credential")))
        }
    }

    private fun logoutGoogle() {
        // clearCredentialState is a suspend call, so it runs in lifecycleScope; its outcome is not
        // passed on.
        lifecycleScope.launch {
            Logger.getLogger(this).logInfo("Logout from Google")
            credentialManager.clearCredentialState(ClearCredentialStateRequest())
        }
    }

    /**
     * Only Google and Facebook have a provider session to clear here; any other LoginMethod does
     * nothing.
     */
    private fun logout(method: LoginMethod) {
        if (method is LoginMethod.Google) {
            logoutGoogle()
        } else if (method is LoginMethod.Facebook) {
            logoutFacebook()
        }
    }

    /**
     * An Auth Tab is opened through authLauncher, so its return arrives in the result callback
     * above; a Custom Tab or the browser returns through the redirect activity.
     */
    private fun startChromeTabs(url: String) {
        // AuthBrowserLaunch is the coroutine body and is given the URL and this activity.
        lifecycleScope.launch(block = AuthBrowserLaunch(url, this))
    }

    private suspend fun delayedLoginCancel() {
        // DelayedLoginCancel is invoked as a suspend function object, so this suspends until it
        // returns.
        DelayedLoginCancel(this)()
    }

    internal fun onLoginCancelled() {
        // The literal "cancel" is passed to onReceiveAuthCode in place of an authorization code.
        Toothpick.openScope("ENV_SCOPE").getInstance(PKCELoginController::class.java).onReceiveAuthCode("cancel")
        Logger.getLogger(this).logDebug("AuthTab cancelled.")
    }

    private fun onLoginRedirect(uri: Uri?) {
        // The code comes from the redirect's query string. For a URI ending in ?code=abc&state=x
        // it is "abc"; a null URI or a URI without a code parameter passes "" instead.
        val code = uri?.getQueryParameter("code")
        Toothpick.openScope("ENV_SCOPE").getInstance(PKCELoginController::class.java).onReceiveAuthCode(code ?: "")
        // Only whether a code arrived is logged, never its value.
        Logger.getLogger(this).logDebug("AuthTab received redirectUri, code received=${code != null}")
    }

    //endregion

    //-------------------------------------------------------------------------
    //region Show system message
    //-------------------------------------------------------------------------

    private fun observeSystemMessages() {
        lifecycleScope.launch {
            // repeatOnLifecycle starts collecting at STARTED, cancels at STOPPED and restarts on
            // the next start, so this collector receives no messages while the activity is
            // stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                notifier.messages.collect(::onNextMessageNotify)
            }
        }
    }

    private fun onNextMessageNotify(message: SystemMessage) {
        showSystemMessage(message)
    }

    private fun showSystemMessage(systemMessage: SystemMessage) {
        // textRes wins over text, and with neither set the message is dropped. For example, with
        // textRes set and text "x", the resource string is shown.
        val realText = systemMessage.textRes?.let(::getString) ?: systemMessage.text ?: return
        // Action text follows the same order but falls back to "" instead of dropping the message.
        val realActionText = systemMessage.actionTextRes?.let(::getString) ?: systemMessage.actionText ?: ""
        // BAR ignores the action fields, ALERT also ignores level, and ACTION passes everything
        // on.
        when (systemMessage.type) {
            SystemMessage.MessageType.BAR -> {
                showSnackbar(realText, systemMessage.level)
            }
            SystemMessage.MessageType.ALERT -> {
                showAlertDialog(realText)
            }
            SystemMessage.MessageType.ACTION -> {
                showSnackbarWithAction(realText, realActionText, systemMessage.actionCallback, systemMessage.level)
            }
        }
    }

    /**
     * A plain snackbar: centred, wrap-content width and pushed down by margin_intro, with a help
     * icon as its only action, which dismisses it.
     */
    private fun showSnackbar(text: String, level: SystemMessage.Level) {
        // Blank text shows nothing, as in the other two display methods.
        if (text.isBlank()) return

        // ERROR takes its tint from a theme attribute; every other level uses fixed colour
        // resources.
        val colorTint: ColorStateList? =
            if (level == SystemMessage.Level.ERROR) getThemeColorStateList(R.attr.iconTintError)
            else ContextCompat.getColorStateList(this, R.color.bgOnPrimary22)

        val textColor = if (level == SystemMessage.Level.ERROR) getThemeColor(R.attr.textError) else ContextCompat.getColor(this, R.color.bgPrimary22)

        // Anchored on R.id.app_root in the current layout; Snackbar.make needs that view to exist.
        val snackbar = Snackbar.make(findViewById<View>(R.id.app_root), text, Snackbar.LENGTH_LONG)

        // Allow multi-line message
        val sbView = snackbar.view
        val textView = sbView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        // isSingleLine = false lets long messages wrap.
        textView.isSingleLine = false
        textView.setTextColor(textColor)

        // Center message horizontally
        val params = sbView.layoutParams as FrameLayout.LayoutParams
        // The cast requires the snackbar view's layout params to be FrameLayout.LayoutParams.
        // Width and gravity are replaced, and of the margins only the top one grows.
        params.gravity = Gravity.CENTER_HORIZONTAL
        params.width = FrameLayout.LayoutParams.WRAP_CONTENT
        params.setMargins(
            params.leftMargin,
            params.topMargin + sbView.resources.getDimension(R.dimen.margin_intro).toInt(),
            params.rightMargin,
            params.bottomMargin
        )
        sbView.layoutParams = params

        // Apply system bar insets
        sbView.applyInsetsPadding(
            top = true,
            bottom = true,
            topOffset = sbView.resources.getDimension(R.dimen.margin_16).toInt(),
            bottomOffset = sbView.resources.getDimension(R.dimen.margin_16).toInt()
        )
        // Asks for insets again so the padding set by applyInsetsPadding is computed for this view
        // now.
        sbView.requestApplyInsets()

        sbView.setBackgroundResource(R.drawable.bg_shape_one_point_two_radius)
        // The tint is set after the background, so it applies to the new drawable.
        sbView.backgroundTintList = colorTint

        // Configure icon and close button
        val builder = SpannableStringBuilder()
        builder.append(" ") // placeholder for the icon span
        // The action label is a single space, and the span from 0 to 1 replaces that one character
        // with the icon image.
        builder.setSpan(ImageSpan(this, R.drawable.ic_help_round_wmb), 0, 1, 0)
        // Tapping the icon only dismisses the snackbar.
        snackbar.setAction(builder) { snackbar.dismiss() }

        snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_FADE)
        snackbar.show()
    }

    /**
     * Unlike showSnackbar, this keeps the default position and animation and takes its tint and
     * text colour from the theme for every level.
     */
    private fun showSnackbarWithAction(text: String, action: String?, actionCallback: (() -> Unit)?, level: SystemMessage.Level) {
        if (text.isBlank()) return

        val colorTint: ColorStateList =
            if (level == SystemMessage.Level.ERROR) getThemeColorStateList(R.attr.iconTintError)
            else getThemeColorStateList(R.attr.generalMain)

        val textColor = if (level == SystemMessage.Level.ERROR) getThemeColor(R.attr.textError) else getThemeColor(R.attr.generalMainWhite)

        val snackbar = Snackbar.make(findViewById<View>(R.id.app_root), text, Snackbar.LENGTH_LONG)

        // Allow multi-line message
        val sbView = snackbar.view
        val textView = sbView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        textView.isSingleLine = false
        textView.setTextColor(textColor)

        // Apply system bar insets
        sbView.applyInsetsPadding(
            top = true,
            bottom = true,
            topOffset = sbView.resources.getDimension(R.dimen.margin_16).toInt(),
            bottomOffset = sbView.resources.getDimension(R.dimen.margin_16).toInt()
        )
        sbView.requestApplyInsets()

        sbView.setBackgroundResource(R.drawable.bg_shape_one_point_two_radius)
        sbView.backgroundTintList = colorTint

        // Configure button action if present
        if (!action.isNullOrBlank() && actionCallback != null) {
            // The button appears only when the action text is non-blank and a callback exists;
            // otherwise the snackbar shows just the message.
            snackbar.setAction(action) {
                actionCallback()
            }
            // Configure colors for the Action button
            val actionView = sbView.findViewById<Button>(com.google.android.material.R.id.snackbar_action)
            // Button colours come from the theme whatever the level.
            actionView.setTextColor(getThemeColor(R.attr.generalMainWhite))
            actionView.backgroundTintList = getThemeColorStateList(R.attr.bgSecondary)
        }

        snackbar.show()
    }

    private fun showAlertDialog(text: String) {
        if (text.isBlank()) return
        // The positive button has an empty handler, so it only closes the dialog.
        AlertDialog.Builder(this)
            .setMessage(text)
            .setPositiveButton("Ok") { _, _ -> }
            .create()
            .show()
    }

    internal fun openUrl(context: Context, url: String) {
        val webpage: Uri = Uri.parse(url)
        // Only https URLs are opened. http, another scheme, or a string with no scheme such as
        // "example.com" leaves isHttps null, and then nothing happens.
        val isHttps: Uri? = if (webpage.scheme == "https") {
            webpage
        } else {
            null
        }
        isHttps?.let {
            val intent = Intent(Intent.ACTION_VIEW, it).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                // FLAG_ACTIVITY_NEW_TASK lets the given context be any Context, not only an
                // Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent, null)
        }
    }

    //endregion show system messages

    //-------------------------------------------------------------------------
    //region Update
    //-------------------------------------------------------------------------

    private fun checkForAppUpdate() {
        // The query is asynchronous, and only a success listener is attached; handleAppUpdateInfo
        // decides the update type.
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { appUpdateInfo ->
                handleAppUpdateInfo(this, appUpdateInfo)
            }
    }

    private fun startAppUpdate(appUpdateInfo: AppUpdateInfo, appUpdateType: Int) {
        try {
            // The Play flow is launched through updateLauncher, so its result comes back to
            // onUpdateResult.
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                updateLauncher,
                AppUpdateOptions.newBuilder(appUpdateType).build()
            )
        } catch (e: IntentSender.SendIntentException) {
        }
    }

    private fun onUpdateResult(it: ActivityResult) {
        if (it.data == null) return
        if (it.resultCode != appUpdateRequestCode) {
        }
    }

    private fun checkNotificationStatus() {
        lifecycleScope.launch {
            // Waits 2000 ms after onCreate before reading the notification status. If the activity
            // is destroyed sooner, lifecycleScope cancels this and nothing is tracked.
            delay(2000)
            // check current notification permission status
            val notificationManager = NotificationManagerCompat.from(this@AppActivity)
            val notificationStatus = NotificationUtil.getNotificationStatus(notificationManager, this@AppActivity)
            presenter.trackNotificationsState(notificationStatus)
        }
    }

    //endregion update

    //-------------------------------------------------------------------------
    //region Review
    //-------------------------------------------------------------------------

    override fun initReview() = requestNativePlayReview()

    private fun requestNativePlayReview() {
        lifecycleScope.launch {
            // Each call waits 1000 ms, then asks Play for review info. The review flow launches
            // only if that request succeeds; a failed request is dropped.
            delay(1000)
            Logger.getLogger(this).logDebug("AppReview: try to request app review")
            val manager = ReviewManagerFactory.create(this@AppActivity)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    manager.launchReviewFlow(this@AppActivity, task.result)
                }
            }
        }
    }

    //endregion app review

    //-------------------------------------------------------------------------
    //region
    //-------------------------------------------------------------------------

    override fun showEmailMismatchDialog(linkEmail: String, userEmail: String, onLogout: () -> Unit, onCancel: () -> Unit) {
        val dialog = DisconnectAccountDialog.newInstance(onLogout, onCancel)
        dialog.show(supportFragmentManager, "disconnect")
    }

    //endregion

    companion object {
        // Use Flexible update, if App Update priority field >= 4 and IMMEDIATE is allowed then App Update type is IMMEDIATE
        private fun handleAppUpdateInfo(activity: AppActivity, appUpdateInfo: AppUpdateInfo) {
            // Worked cases: priority 5 with IMMEDIATE allowed gives an immediate update. Priority
            // 4 with only flexible allowed, or priority 2, gives a flexible update plus the
            // install listener. With no update available nothing happens.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (appUpdateInfo.updatePriority() >= 4 /* High priority */ &&
                    appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    activity.startAppUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                } else {
                    activity.startAppUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
                    // The listener is registered only for flexible updates, which download in the
                    // background.
                    activity.appUpdateManager.registerListener(activity.installStateListener)
                }
            }
        }
    }

    private fun applyLayoutDirection() {
        // RTL support with delegated localization
        val locale = Locale.getDefault()
        // Direction follows the default locale: an Arabic or Hebrew locale gives RTL, English
        // gives LTR.
        val layoutDirection = TextUtils.getLayoutDirectionFromLocale(locale)
        window.decorView.layoutDirection = layoutDirection
    }

    /**
     * Two recognised names map to their own styles; any other value uses the same style as the
     * first name.
     */
    @StyleRes
    private fun getMainThemeResId(): Int = when(debugSettingsHolder.mainThemeName) {
        "Properstar" -> R.style.AppTheme_Properstar
        "Sodichan" -> R.style.AppTheme_Sodichan
        else -> R.style.AppTheme_Properstar
    }

    /**
     * The name is stored before recreate, so getMainThemeResId picks it up in the new onCreate.
     */
    private fun applyTheme(themeName: String) {
        debugSettingsHolder.mainThemeName = themeName
        recreate()
    }

    //-------------------------------------------------------------------------
    //region Save fav save search
    //-------------------------------------------------------------------------

    override fun showFavoriteListingBottomSheet(listingIdWithClass: ListingIdWithClass) {
        // 585dp splits the two forms: a 411dp-wide phone gets the bottom sheet and an 800dp tablet
        // the centred dialog. The same breakpoint picks the save-search and first-search dialogs.
        if (isNarrowScreen(585)) {
            SaveFavBSheetDialog.newInstance(listingIdWithClass).show(supportFragmentManager, "favorite")
        } else {
            SaveFavAlertDialog.newInstance(listingIdWithClass).show(supportFragmentManager, "favorite")
        }
    }

    override fun requestNotificationPermissionSystemOnly() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so below that this method
        // does nothing. The prompt is recorded before launching, and the answer arrives in
        // permissionLauncher's callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            presenter.markNotificationsRequestPrompted()
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun requestNotificationPermission(type: NotificationsRequestTriggerType, email: String?, isRequestedBefore: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val isPermissionGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
            // To check if the user denied once
            val showRequestRational = shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
            // On API 33 and up there are several cases. Granted with the channel on authorizes and
            // asks for a review. Granted with the channel off shows the RECOVERY sheet. Denied
            // once, with rationale true, shows the INITIAL sheet. Otherwise a first request
            // prompts the system for SAVE_SEARCH or shows the INITIAL sheet for LEAD, and a repeat
            // request shows RECOVERY.
            if (isPermissionGranted) {
                // If OS permission granted but our channel is disabled
                if (!NotificationUtil.isChannelEnabled(this, "ProperstarNotifications")) {
                    showNotificationsRequest(type, NotificationsRequestDialogType.RECOVERY, email)
                } else {
                    presenter.onNotificationsAuthorized()
                    requestNativePlayReview()
                }
            } else if (showRequestRational) {
                showNotificationsRequest(type, NotificationsRequestDialogType.INITIAL, email)
            } else {
                // If request hasn't been done before, it's the first request for current user
                if (!isRequestedBefore) {
                    presenter.markNotificationsRequestPrompted()
                    when(type) {
                        NotificationsRequestTriggerType.SAVE_SEARCH -> permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        NotificationsRequestTriggerType.LEAD -> showNotificationsRequest(type, NotificationsRequestDialogType.INITIAL, email)
                    }
                } else {
                    // With no rationale after an earlier request, the system prompt may no longer
                    // appear, so the sheet is shown instead of launching it.
                    showNotificationsRequest(type, NotificationsRequestDialogType.RECOVERY, email)
                }
            }
        } else {
            // Below API 33 no runtime permission is needed, so only the review request runs.
            requestNativePlayReview()
        }
    }

    private suspend fun onNotificationPermissionDenied() {
        presenter.onNotificationsDenied()
    }

    private fun showNotificationsRequest(
        triggerType: NotificationsRequestTriggerType,
        type: NotificationsRequestDialogType,
        email: String?
    ) {
        // A null email becomes "" for the sheet.
        NotificationsRequestBottomSheetFragment.newInstance(triggerType, type, email ?: "")
            .show(supportFragmentManager, "notifications")
    }

    override fun showSaveSearchBottomSheet(searchId: Long, title: String, subtitle: String, isEmailSubmitted: Boolean) {
        if (isNarrowScreen(585)) {
            SaveSearchBSheetDialog.newInstance(searchId, title, subtitle, isEmailSubmitted).show(supportFragmentManager, "saveSearch")
        } else {
            SaveSearchAlertDialog.newInstance(searchId, title, subtitle, isEmailSubmitted).show(supportFragmentManager, "saveSearch")
        }
    }

    override fun showLoginBottomSheet(email: String?, searchId: Long?, listingIdWithClass: ListingIdWithClass?) {
        // Nulls are replaced before the sheet is built: email becomes "", searchId becomes 0 and
        // the listing becomes ListingIdWithClass(0, "").
        ReconnectBottomSheetFragment.newInstance(
            email.orEmpty(),
            searchId = searchId ?: 0,
            listingIdWithClass = listingIdWithClass ?: ListingIdWithClass(0, ""),
        ).show(supportFragmentManager, "login")
    }

    override fun showSaveFirstSearchBottomSheet(searchId: Long) {
        lifecycleScope.launch {
            // Shown 1000 ms after the call, and only if lifecycleScope is still active then; the
            // width breakpoint is checked at that moment.
            delay(1000)
            if (isNarrowScreen(585)) {
                SaveFirstSearchBSheetDialog.newInstance(searchId).show(supportFragmentManager, "saveFirstSearch")
            } else {
                SaveFirstSearchAlertDialog.newInstance(searchId).show(supportFragmentManager, "saveFirstSearch")
            }
        }
    }

    override fun showTourBottomConfBSheet(confirmedBy: String?, email: String?, isTourLead: Boolean) {
        // A null confirmedBy or email becomes "".
        LeadConfirmationBSheetFragment.newInstance(
            confirmedBy.orEmpty(),
            email.orEmpty(),
            isTourLead,
        ).show(supportFragmentManager, "tour")
    }

    override fun showSellPipeConfirmationBSheet() {
        SellPipeConfirmationBSheetFragment.newInstance().show(supportFragmentManager, "sellPipe")
    }

    private fun isNarrowScreen(widthBreakpointDp: Int): Boolean {
        val displayMetrics = this.resources.displayMetrics
        // Screen.width / screen.density = dp
        return displayMetrics.widthPixels / displayMetrics.density < widthBreakpointDp
    }

    //endregion

    //-------------------------------------------------------------------------
    //region Debug Drawer in Debug builds
    //-------------------------------------------------------------------------

    private fun initDebugDrawer() {
        // Nothing below runs in non-debug builds, so no drawer is created there.
        if (!ThrowableUtils.isDebugBuild()) {
            return
        }

        // Add debug panel to easily switch environments in debug build
        val envNamesDirty = Env.values().map { it.toString() }
        val envNames = envNamesDirty.toList()
        // indexOf gives -1 when the current envName is not one of the Env values.
        val envInitialSelectionIndex = envNames.indexOf(envInteractor.envName)

        // The environment names serve as both labels and values.
        val spinnerAction = SpinnerAction(envNames, envNames, SpinnerActionListener(this), envInitialSelectionIndex)
        // Each button gets its own ButtonActionListener bound to this activity.
        val hidePromoAction = ButtonAction("Switch B2C/B2B authMode", ButtonActionListener(this))
        val openTestActivity = ButtonAction("Open debug screen on top", ButtonActionListener(this))
        val showTabs = ButtonAction("Show Tabs", ButtonActionListener(this))
        val hideTabs = ButtonAction("Hide Tabs", ButtonActionListener(this))
        val abtTests = ButtonAction("Show/Hide Debug Tab", ButtonActionListener(this))

        // The actions module holds the environment spinner and three buttons, alongside the
        // network, logs, device and build modules.
        val debugDrawer = DebugDrawer.Builder(this)
            .modules(
                NetworkQualityModule(applicationContext),
                ActionsModule("Environment (API urls)", spinnerAction, hidePromoAction, abtTests, openTestActivity),
                LogsModule(),
                DeviceModule(),
                BuildModule(),
            )
            .build()

        // Exclude the drawer's edge area from system gestures once the content is laid out
        val darCutoutContainer = findViewById<View>(android.R.id.content)
        // doOnLayout waits for a laid-out content view so its size is known. The excluded strip is
        // 32dp wide at the right edge and 200dp tall, centred vertically. At density 2, on a view
        // 2000 px tall whose right is 1080, it is Rect(1016, 800, 1080, 1200), where swipes reach
        // the drawer instead of the system gesture.
        darCutoutContainer.doOnLayout { view ->
            val debugPanelHeight = dpToPx(200)
            val debugPanelWidth = dpToPx(32)
            ViewCompat.setSystemGestureExclusionRects(view, listOf(
                Rect(
                    view.right - debugPanelWidth, // left
                    view.height / 2 - (debugPanelHeight / 2), // top
                    view.right, // right
                    view.height / 2 + (debugPanelHeight / 2), // bottom
                )
            ))
        }
    }

    //endregion
}
