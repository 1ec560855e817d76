/*
 * Receives the browser redirect that ends PKCE login or logout, reports its outcome to the
 * PKCELoginController taken from the "ENV_SCOPE" Toothpick scope, and closes itself at once.
 * onCreate reads the intent's URI. A missing URI, an error redirect or a redirect with no code all
 * reach the controller as the string "cancel". A logout marker calls onLogoutComplete instead, and
 * any other redirect passes its code on. Every path through onCreate, and a back press, ends in
 * closeCustomTabAndFinish; the coroutine scope only serves the delayed second relaunch there.
 */
package com.solsaria.ui.common.oauth

import android.app.ActivityManager
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import com.solsaria.authorization.oauth.PKCELoginController
import com.solsaria.utilities.customtabs.CustomTabsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import toothpick.Toothpick

/**
 * Activity to handle OAuth redirects and then close
 * This is the callback point after PKCE authentication
 */
class RedirectAcceptActivity : ComponentActivity() {

    /**
     * SupervisorJob keeps a failing launch from cancelling the scope; onDestroy cancels the scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Starts false for each instance, so the controller gets at most one result from this
     * instance's onCreate.
     */
    private var redirectHandled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back also closes the screen, but skips the delayed relaunch.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeCustomTabAndFinish(true)
            }
        })
        setTaskDescription(ActivityManager.TaskDescription(null, null, 0))

        val uri = intent.data
        if (uri != null && !redirectHandled) {
            redirectHandled = true
            // The non-null assertion makes a missing controller throw here instead of dropping the
            // redirect silently.
            val authController = Toothpick.openScope("ENV_SCOPE").getInstance(PKCELoginController::class.java)!!
            processRedirectInternal(authController, uri)
        } else if (uri == null) {
            Logger.getLogger(this).error("RedirectAcceptActivity received null URI, signaling cancellation")
            Toothpick.openScope("ENV_SCOPE").getInstance(PKCELoginController::class.java).onReceiveAuthCode("cancel")
        }

        // Runs whatever the URI held, so this activity never stays on screen.
        closeCustomTabAndFinish(false)
    }

    private fun closeCustomTabAndFinish(isBackPressed: Boolean) {
        try {
            // Runs before finishAndRemoveTask while the activity context is still usable.
            CustomTabsManager.relaunchApp(this)
            finishAndRemoveTask()
            Logger.getLogger(this).info("OAuth redirect processed and Custom Tab closed (synchronous finish)")
            if (!isBackPressed) {
                // The second relaunch uses applicationContext because the activity is already
                // finishing, and its errors are ignored.
                scope.launch {
                    delay(300)
                    try {
                        CustomTabsManager.relaunchApp(applicationContext)
                    } catch (_: Exception) {
                    }
                }
            }
        } catch (e: Exception) {
            // A failure in the relaunch or task removal still ends the activity with a plain
            // finish().
            Logger.getLogger(this).error("Error during tab closing: ${e.message}")
            finish()
        }
    }

    private fun processRedirectInternal(authController: PKCELoginController, uri: Uri) {
        // The query may carry the authorization code, so it is left out of the log
        Logger.getLogger(this).info("acceptRedirectUrl: ${uri.buildUpon().clearQuery().build()}")

        // A redirect with logout=ok is a logout callback and reports no auth code.
        if (uri.getQueryParameter("logout") == "ok") {
            Logger.getLogger(this).info("logout: ok")
            authController.onLogoutComplete()
            return
        }

        // This checks the whole URI text, so "error=" anywhere counts as a failed login, reported
        // as "cancel".
        if (uri.toString().contains("error=")) {
            val error = uri.getQueryParameter("error")
            val errorDescription = uri.getQueryParameter("error_description")
            Logger.getLogger(this).error("OAuth error: $error, description: $errorDescription")

            authController.onReceiveAuthCode("cancel")
            return
        }

        val authCode: String? = uri.getQueryParameter("code")
        val codeChallenge: String? = uri.getQueryParameter("code_challenge")

        Logger.getLogger(this).info("authCode received: ${authCode != null}")
        Logger.getLogger(this).info("codeChallenge: $codeChallenge")
        // If there is no code parameter, the controller gets "cancel", the same value used for
        // errors.
        authController.onReceiveAuthCode(authCode ?: "cancel")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also stops a delayed relaunch that has not run yet.
        scope.cancel()
    }
}
