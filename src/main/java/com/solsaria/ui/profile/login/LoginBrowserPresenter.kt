/*
 * Runs one login at a time for the login screen and reports progress and errors through the Moxy
 * view state. Each login request cancels any running attempt, shows progress and launches the
 * interactor call on the main dispatcher. The call runs under a supervisor job, so one failed
 * attempt does not cancel the scope. Every exit path hides progress in finally.
 */
package com.solsaria.ui.profile.login

import app.debug.ScreenFactory
import com.solsaria.authorization.user_network.user.LoginCancellationException
import com.solsaria.model.common.ErrorHandler
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.interactor.auth.AuthInteractor
import com.solsaria.model.interactor.auth.LoginMethod
import com.valsarex.system.navigation.FlowRouter
import logging.logger
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class LoginBrowserPresenter @Inject constructor(
    private val router: FlowRouter,
    private val errorHandler: ErrorHandler,
    private val authInteractor: AuthInteractor,
) : MvpPresenter<LoginBrowserView>() {

    private val supervisorJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + supervisorJob)

    /**
     * Holds the latest launched attempt so that cancelLogin and the next login can stop it.
     */
    private var loginJob: Job? = null

    fun cancelLogin() {
        loginJob?.cancel()
    }

    /**
     * Cancellation from cancelLogin, a repeated login or onDestroy arrives as
     * CancellationException and is only logged. LoginCancellationException is likewise only
     * logged. Any other exception goes to errorHandler, which hands a user message to showError.
     */
    fun login(method: LoginMethod) {
        loginJob?.cancel()
        viewState.showLoginProgress(true)
        loginJob = scope.launch {
            try {
                authInteractor.login(method)
                logger(this).d("Login success")
            } catch (e: CancellationException) {
                logger(this).d("Login cancel = CancellationException")
            } catch (e: LoginCancellationException) {
                logger(this).d("Login cancel = LoginCancellationException")
            } catch (e: Exception) {
                errorHandler.handleError(e) { msg -> showErrorMessage(msg) }
            } finally {
                viewState.showLoginProgress(false)
            }
        }
    }

    private fun showErrorMessage(msg: UserErrorMessage) {
        viewState.showError(msg)
    }

    fun goBack() {
        router.exit()
    }

    fun loginWithFacebook() {
        login(LoginMethod.Facebook())
    }

    fun loginWithBrowser() {
        login(LoginMethod.Browser())
    }

    fun openSettings() {
        router.navigateTo(ScreenFactory.SettingsScreens.settingsFlowScreen())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the running children but keeps the scope itself active.
        supervisorJob.cancelChildren()
    }
}
