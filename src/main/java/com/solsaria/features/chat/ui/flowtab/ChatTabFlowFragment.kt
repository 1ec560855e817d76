/*
 * Hosts the chat tab's navigation flow. It opens a Toothpick scope under a parent scope, installs
 * a router module in that scope, and gets its presenter from the same scope. On a fresh start it
 * asks the presenter whether account features are available and launches either the chat screen or
 * the auth flow. After a state restore, no launch screen is set.
 */
package com.solsaria.features.chat.ui.flowtab

import android.os.Bundle
import app.debug.ScreenFactory
import app.di.FlowScopes
import app.di.ScopeArgKeys
import app.di.RouterModule
import app.di.fragmentScope
import com.solsaria.features.auth.ui.AuthParams
import com.valsarex.system.mvp.MvpFlowFragment
import com.valsarex.system.navigation.FlowRouter
import app.navigation.setLaunchScreen
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick

class ChatTabFlowFragment : MvpFlowFragment(), MvpView {

    companion object {
        private fun initScope(fragment: ChatTabFlowFragment, realScopeName: String) {
            //назначение скоупа для глобальной переменной
            FlowScopes.chatFlowScope = realScopeName
            // The parent scope name comes from the fragment arguments. When it is absent, the top
            // flow scope is used.
            val scope = Toothpick.openScopes(
                fragment.arguments?.getString(ScopeArgKeys.parentScopeNameKey)
                    ?: FlowScopes.topFlowScope,
                realScopeName
            )
            // локальный роутер флоу устанавливается в его собственный скоуп
            RouterModule.createRouterModule(
                scope.getInstance<FlowRouter>(FlowRouter::class.java)
            ).let {
                scope.installModules(it)
            }
        }
    }

    private val scopeName by fragmentScope { initScope(this, it) }

    @InjectPresenter
    lateinit var presenter: ChatTabFlowPresenter

    override fun onRootBack() {
        presenter.exit()
    }

    @ProvidePresenter
    fun providePresenter(): ChatTabFlowPresenter =
        Toothpick.openScope(scopeName).getInstance(ChatTabFlowPresenter::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection from the flow scope runs before super.onCreate, so dependencies are in place
        // before the base class starts its creation steps.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)

        /**
         * при первом запуске открываем первый экран
         */
        if(savedInstanceState == null) {
            if(presenter.hasUserProfile()) {
                navigator.setLaunchScreen(ScreenFactory.ChatScreens.chatScreen(scopeName))
            } else {
                val appParams: AuthParams = AuthParams( 0)

                navigator.setLaunchScreen(
                    ScreenFactory.AuthScreens.authFlowScreen(appParams)
                )
            }
        }
    }
}
