/*
 * Presenter for the favorites tab flow that keeps the tab's root screen in line with the user's
 * login state. On first view attach it subscribes to session commands, bottom-nav commands, a
 * reload of already loaded favorites pages and a coroutine flow of profile verification. Every
 * path except the reload ends in restartRootScreen, which picks the list or the unauthenticated
 * screen from isLoggedIn. Rx subscriptions are held in disposables and coroutines in scope, and
 * onDestroy releases both.
 */
package com.solsaria.features.bottomnav.ui.tabs

import com.solsaria.features.bottomnav.domain.BottomNavInteractor
import com.solsaria.features.fav.domain.FavListInteractor
import com.solsaria.features.fav.domain.FavStore
import com.solsaria.model.interactor.auth.AuthInteractor
import com.solsaria.model.interactor.auth.SessionState
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.valsarex.system.navigation.FlowRouter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.errorlog.Logger
import moxy.InjectViewState
import moxy.MvpPresenter
import moxy.MvpView
import schedulers.SchedulerProvider
import app.debug.ScreenFactory

@InjectViewState
class FavoritesFlowPresenter @Inject constructor(
    private val router: FlowRouter,
    private val sessionState: SessionState,
    private val authInteractor: AuthInteractor,
    private val favInteractor: FavStore,
    private val schedulers: SchedulerProvider,
    private val bottomNavInteractor: BottomNavInteractor,
    private val listInteractor: FavListInteractor,
    private val userProfileInteractor: UserProfileInteractor
) : MvpPresenter<MvpView>() {

    private val disposables = CompositeDisposable()
    private val supervisorJob = SupervisorJob()
    /**
     * The Main dispatcher keeps router calls on the UI thread, and the SupervisorJob keeps one
     * failed child coroutine from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.Main + supervisorJob)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        disposables.add(
            sessionState.state
                .observeOn(schedulers.ui())
                .subscribe { cmd -> handleSessionCmd(cmd) }
        )
        disposables.add(
            bottomNavInteractor.commands
                .observeOn(schedulers.ui())
                .subscribe { cmd -> handleBottomNavCmd(cmd) }
        )
        // Success is ignored; the error handler means a failed reload is only logged instead of
        // going to RxJava's global error handler.
        disposables.add(
            listInteractor.reloadLoadedPages()
                .observeOn(schedulers.ui())
                .subscribe({ }, { e ->
                    Logger.logWarning(this, "Error while loading more favorites: ${e.message}", e)
                })
        )

        // Reset the root screen whenever the auth flag derived from the user profile changes
        scope.launch {
            // distinctUntilChanged resets the stack only when the verification flag flips, though
            // the first collected value also triggers a reset; the emitted flag itself is unused
            // because restartRootScreen re-reads isLoggedIn.
            userProfileInteractor.userStateFlow
                .map { state -> userProfileInteractor.resolveAuthState(state) }
                .map { authState -> authState.isVerifiedUser }
                .distinctUntilChanged()
                .collect { isVerified ->
                    restartRootScreen()
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both are released so no subscription or pending coroutine can navigate after the
        // presenter is gone.
        disposables.dispose()
        supervisorJob.cancel()
    }

    /**
     * Reinitializes the root screen after login or logout, following a short delay.
     */
    private fun handleSessionCmd(sessionCmd: SessionState.Cmd) {
        scope.launch {
            // Login state is read only after this wait, and cancelling supervisorJob during it
            // drops the pending restart.
            delay(750L)

            try {
                when (sessionCmd) {
                    is SessionState.Cmd.CloseSession -> {
                        restartRootScreen()
                    }

                    is SessionState.Cmd.OpenSession -> {
                        restartRootScreen()
                    }
                }
            } catch (e: Exception) {
                Logger.logWarning(
                    this,
                    "Error during session command processing: ${e.message}",
                    e
                )
            }
        }
    }

    /**
     * Handle tab bar command.
     * If the already visible "favorites" tab is pressed again - reset the screen stack.
     */
    private fun handleBottomNavCmd(bottomNavCmd: BottomNavInteractor.Cmd) {
        when (bottomNavCmd) {
            is BottomNavInteractor.Cmd.TabPressedAgain -> {
                // A repeated press on any other tab is ignored here, so only the "favorites" key
                // resets this stack.
                if (bottomNavCmd.tabKey != "favorites") {
                    return
                }
                restartRootScreen()
            }
            else -> Unit
        }
    }

    private fun restartRootScreen() {
        try {
            if (isLoggedIn()) {
                router.newRootScreen(ScreenFactory.FavScreens.favListScreen())
            } else {
                router.newRootScreen(ScreenFactory.FavScreens.unauthFavScreen())
            }
        } catch (e: Exception) {
            // Any navigation failure falls back to the unauthenticated screen, and a second
            // failure is only logged, so this method does not throw an Exception.
            Logger.logWarning(
                this@FavoritesFlowPresenter,
                "Error during root screen reinitialization: ${e.message}",
                e
            )
            try {
                router.newRootScreen(ScreenFactory.FavScreens.unauthFavScreen())
            } catch (fallbackException: Exception) {
                Logger.logWarning(
                    this@FavoritesFlowPresenter,
                    "Fallback navigation also failed: ${fallbackException.message}",
                    fallbackException
                )
            }
        }
    }

    /**
     * Evaluated on each call, so the screen choice reflects the profile state at restart time.
     */
    fun isLoggedIn(): Boolean = userProfileInteractor.isVerifiedUser()

    fun goBack() {
        router.exitFlow()
    }
}
