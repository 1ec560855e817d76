/*
 * Presenter for the chat tab flow that rebuilds the tab whenever the session changes, regional
 * settings change, or the chat bottom tab is tapped again. Each rebuild resets the router to a new
 * root: the chat screen when account features are available, otherwise the auth flow. The fragment
 * makes the same choice on first launch. All subscriptions go into one CompositeDisposable, which
 * is disposed in onDestroy.
 */
package com.solsaria.features.chat.ui.flowtab

import app.debug.ScreenFactory
import schedulers.SchedulerProvider
import com.solsaria.features.auth.ui.AuthParams
import com.solsaria.features.bottomnav.domain.BottomNavInteractor
import com.solsaria.model.interactor.auth.AuthInteractor
import com.solsaria.model.interactor.auth.SessionState
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin
import com.solsaria.ui.search.plugins.ChangeSessionPlugin
import com.valsarex.system.navigation.FlowRouter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import toothpick.Scope
import moxy.InjectViewState
import moxy.MvpPresenter
import moxy.MvpView

@InjectViewState
class ChatTabFlowPresenter @Inject constructor(
    private val router: FlowRouter,
    private val changeSessionPlugin: ChangeSessionPlugin,
    private val changeRegionalSettingsPlugin: ChangeRegionalSettingsPlugin,
    private val authInteractor: AuthInteractor,
    private val userProfileInteractor: UserProfileInteractor,
    private val scope: Scope,
    private val schedulers: SchedulerProvider,
    private val bottomNavInteractor: BottomNavInteractor,
) : MvpPresenter<MvpView>() {

    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        changeSessionPlugin.observeSessionState(disposables) { sessionCmd ->
            onSessionCmd(sessionCmd)
        }

        //обновление данных в связи с изменением региональных настроек
        changeRegionalSettingsPlugin.observeSettingsChanges(disposables) {
            onRegionalSettingsChanged()
        }

        // Открываем нужную вкладку по нажатию клавиши основного нижнего меню
        bottomNavInteractor.commands
            .observeOn(schedulers.mainThread())
            .subscribe { cmd ->
                onBottomNavCmd(cmd)
            }
            .also { disposables.add(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing ends all three subscriptions at once. Moxy calls onFirstViewAttach only once
        // per presenter, so nothing subscribes again afterwards.
        disposables.dispose()
    }

    private fun onRegionalSettingsChanged() {
        openChatTab()
    }

    private fun onBottomNavCmd(cmd: BottomNavInteractor.Cmd) {
        when (cmd) {
            is BottomNavInteractor.Cmd.TabPressedAgain -> {
                // Only a repeated tap on the tab keyed "chat" rebuilds the flow. Other tabs and
                // other command types are ignored.
                if (cmd.tabKey == "chat") openChatTab()
            }
            else -> Unit
        }
    }

    private fun onSessionCmd(sessionCmd: SessionState.Cmd) {
        // Opening and closing a session both lead to the same rebuild, because the choice between
        // chat and auth depends on the profile.
        when (sessionCmd) {
            is SessionState.Cmd.OpenSession -> {
                openChatTab()
            }
            is SessionState.Cmd.CloseSession -> openChatTab()
        }
    }

    private fun openChatTab() {
        if (hasUserProfile()) {
            // The name of the injected scope is cast to String and passed to the chat screen, as
            // the fragment does with scopeName.
            router.newRootChain(ScreenFactory.ChatScreens.chatScreen(scope.name as String))
        } else {
            val appParams: AuthParams = AuthParams( 0)

            router.newRootChain(
                ScreenFactory.AuthScreens.authFlowScreen(appParams)
            )
        }
    }

    fun hasUserProfile(): Boolean {
        // The check depends only on canUseAccountFeatures. A profile that exists but cannot use
        // account features still routes to auth.
        return userProfileInteractor.canUseAccountFeatures()
    }

    fun exit() {
        router.exitFlow()
    }

}
