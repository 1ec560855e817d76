/*
 * Hosts the settings flow in a fragment with its own dependency scope. The scope is opened under
 * the profile flow scope and given a router module built from the FlowRouter resolved there. It is
 * then used both to inject the fragment and to build its presenter. On creation the main settings
 * screen is set as the navigator's root only while there are no child fragments, so a restored
 * back stack is kept. A back press at the root goes to the presenter, which leaves the flow
 * through the router. The binder class lets Moxy fill the presenter field through
 * createFlowPresenter.
 */
package com.solsaria.ui.settings

import android.os.Bundle
import app.debug.ScreenFactory
import app.di.FlowScopes
import app.di.RouterModule
import app.di.UiScopeDelegates
import com.valsarex.system.mvp.MvpFlowFragment
import com.valsarex.system.navigation.FlowRouter
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.FragmentNavigator
import toothpick.Toothpick

class SettingsMvpFlowFragment : MvpFlowFragment(), MvpView {

    @InjectPresenter
    lateinit var presenter: SettingsFlowPresenter

    /**
     * The block gets the real scope name and publishes it in FlowScopes.settingsFlowScope.
     * CurrencyPickerFragment copies that value when it is constructed, so this scope must be set
     * up before that fragment exists.
     */
    private val scopeName by UiScopeDelegates.fragmentScope(this) { realScopeName ->
        FlowScopes.settingsFlowScope = realScopeName
        val profileFlowScope = Toothpick.openScopes(
            FlowScopes.profileFlowScope,
            FlowScopes.settingsFlowScope
        )
        // openScopes returns the innermost scope, the settings one, so the router is looked up
        // there with the profile scope as its parent.
        val flowRouter: FlowRouter = profileFlowScope.getInstance(FlowRouter::class.java)
        profileFlowScope.installModules(
            RouterModule.createRouterModule(flowRouter)
        )
    }

    override fun onRootBack() {
        presenter.exitFlow()
    }

    @ProvidePresenter
    fun createFlowPresenter(): SettingsFlowPresenter {
        return Toothpick
            .openScope(scopeName)
            .getInstance(SettingsFlowPresenter::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate opens the scope and installs its router module before
        // the base class's own onCreate runs.
        Toothpick.inject(this, Toothpick.openScope(scopeName))
        super.onCreate(savedInstanceState)

        // Set it only once
        if (childFragmentManager.fragments.isEmpty()) {
            FragmentNavigator.setRootScreen(navigator, ScreenFactory.SettingsScreens.settingsMainScreen())
        }
    }
}

/** Moxy finds this binder by the fragment's class name plus "$$PresentersBinder". */
class `SettingsMvpFlowFragment$$PresentersBinder` : moxy.PresenterBinder<SettingsMvpFlowFragment>() {
    override fun getPresenterFields(): List<moxy.presenter.PresenterField<in SettingsMvpFlowFragment>> = listOf(PresenterBinder())

    inner class PresenterBinder : moxy.presenter.PresenterField<SettingsMvpFlowFragment>("presenter", null, SettingsFlowPresenter::class.java) {
        override fun bind(target: SettingsMvpFlowFragment, presenter: moxy.MvpPresenter<*>) {
            target.presenter = presenter as SettingsFlowPresenter
        }

        // Moxy calls this when it must create the presenter, so the instance comes from the
        // fragment's scope instead of a plain constructor call.
        override fun providePresenter(delegated: SettingsMvpFlowFragment): moxy.MvpPresenter<*> = delegated.createFlowPresenter()
    }
}
