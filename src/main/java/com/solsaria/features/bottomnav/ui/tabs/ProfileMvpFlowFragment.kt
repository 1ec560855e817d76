/*
 * Hosts the profile tab as a nested navigation flow with its own Toothpick scope, which is created
 * by the initFlowScope callback handed to UiScopeDelegates.fragmentScope. onCreate injects from
 * that scope, and the superclass binds the presenter through providePresenter. A back press at the
 * flow root calls the presenter's exit.
 */
package com.solsaria.features.bottomnav.ui.tabs

import android.os.Bundle
import com.solsaria.model.interactor.auth.AuthInteractor
import com.valsarex.system.mvp.MvpFlowFragment
import com.valsarex.system.navigation.FlowRouter
import app.di.FlowScopes
import app.di.ScopeArgKeys
import javax.inject.Inject
import app.errorlog.Logger
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.navigate
import app.di.RouterModule
import app.di.UiScopeDelegates
import app.debug.ScreenFactory
import toothpick.Toothpick

class ProfileMvpFlowFragment: MvpFlowFragment(), MvpView {

    @Inject
    lateinit var authInteractor: AuthInteractor

    private val scopeName by UiScopeDelegates.fragmentScope(this,
        initScope = { realScopeName -> initFlowScope(this, realScopeName) })



    private fun initFlowScope(fragment: ProfileMvpFlowFragment, realScopeName: String) {
        // Only a name that differs from the literal and still names an open scope is closed. If
        // closing throws, the warning is logged and setup continues.
        if (FlowScopes.profileFlowScope != "PROFILE_FLOW_SCOPE" &&
            Toothpick.isScopeOpen(FlowScopes.profileFlowScope)
        ) {
            try {
                Toothpick.closeScope(FlowScopes.profileFlowScope)
            } catch (e: Exception) {
                Logger.logWarning(
                    fragment,
                    "Failed to close old PROFILE_FLOW_SCOPE: ${FlowScopes.profileFlowScope}",
                    e
                )
            }
        }
        FlowScopes.profileFlowScope = realScopeName

        val parentScopeNameKey = fragment.arguments?.getString(ScopeArgKeys.parentScopeNameKey)
            ?: FlowScopes.topFlowScope

        // The FlowRouter fetched here resolves from the new scope or its parents. It is wrapped in
        // a router module that is installed on the new scope.
        val scope = Toothpick.openScopes(parentScopeNameKey, realScopeName)
        scope.installModules(
            RouterModule.createRouterModule(scope.getInstance(FlowRouter::class.java))
        )

    }

    @InjectPresenter
    lateinit var presenter: ProfileFlowPresenter

    override fun onRootBack() {
        // A back press at the flow root goes to the presenter, which leaves the flow through its
        // router.
        presenter.exit()
    }

    @ProvidePresenter
    fun providePresenter(): ProfileFlowPresenter {
        return Toothpick.openScope(scopeName).getInstance(ProfileFlowPresenter::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)

        // Создаем Profile экран если это первый запуск
        if (childFragmentManager.fragments.isEmpty()) {
            navigator.navigate(ScreenFactory.ProfileScreens.profileNewScreen())
        }

    }
}
