/*
 * Hosts the authentication flow as a fragment with its own Toothpick scope. Arguments are written
 * by the newInstance variants and read back through bundle delegates that reject values of the
 * wrong type. The scope delegate hands a scope id to installScope, which opens it under the top
 * flow scope with router and params modules; that scope injects the fragment and builds the
 * presenter. On a fresh start the login screen is set as the launch screen using the welcome flag,
 * and a root back press ends the flow through the presenter.
 */
package com.solsaria.features.auth.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import args.withArguments
import app.debug.ScreenFactory
import app.di.FlowScopes
import app.di.RouterModule
import app.di.fragmentScope
import com.solsaria.utilities.extensions.BundleExtractorDelegate
import com.valsarex.system.mvp.MvpFlowFragment
import com.valsarex.system.navigation.FlowRouter
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import modules.ParamsModule
import app.navigation.setLaunchScreen
import toothpick.Toothpick

class AuthMvpFlowFragment : MvpFlowFragment(), MvpView {

    // Each argument delegate fails when the stored value has another type
    private val paramsDelegate = BundleExtractorDelegate { fragment: Fragment ->
        val value = fragment.arguments?.get(ARG_PARAMS)
        // A missing key passes this check, but the non-null cast below then throws, so params must
        // always be supplied.
        if (value != null && value !is AuthParams) {
            throw ClassCastException("Property $ARG_PARAMS has different class type")
        }
        value as AuthParams
    }
    private val params by paramsDelegate
    private val isRegisterDelegate = BundleExtractorDelegate { fragment: Fragment ->
        val value = fragment.arguments?.get(ARG_IS_REGISTER)
        if (value != null && value !is Boolean) {
            throw ClassCastException("Property $ARG_IS_REGISTER has different class type")
        }
        // The nullable cast lets an absent flag read as null instead of failing.
        value as Boolean?
    }
    private val isRegister by isRegisterDelegate
    private val isWelcomeDelegate = BundleExtractorDelegate { fragment: Fragment ->
        val value = fragment.arguments?.get(ARG_IS_WELCOME)
        if (value != null && value !is Boolean) {
            throw ClassCastException("Property $ARG_IS_WELCOME has different class type")
        }
        value as Boolean?
    }
    private val isWelcome by isWelcomeDelegate


    /**
     * installScope reads params, so the fragment's arguments must be set before this scope is
     * built.
     */
    private val scopeNameDelegate = fragmentScope { scopeId ->
        installScope(this, scopeId)
    }
    private val scopeName by scopeNameDelegate

    @InjectPresenter
    lateinit var presenter: AuthFlowPresenter

    override fun onRootBack() {
        presenter.finishFlow()
    }

    @ProvidePresenter
    fun createPresenter(): AuthFlowPresenter {
        // Reached through the binder below, and resolves the presenter from the same scope that
        // injects the fragment.
        return Toothpick.openScope(scopeName).getInstance(AuthFlowPresenter::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs from the flow scope before super.onCreate.
        Toothpick.inject(this, Toothpick.openScope(scopeName))

        super.onCreate(savedInstanceState)
        // An empty child manager means a fresh start; after recreation the restored children stay
        // and no launch screen is set again.
        if (childFragmentManager.fragments.isEmpty()) {

            // An absent welcome flag, as left by newRegisterInstance, opens the plain login
            // screen.
            val isWelcome = isWelcome ?: false

            navigator.setLaunchScreen(
                ScreenFactory.AuthScreens.loginScreen(isWelcome)
            )
        }
    }

    companion object {

        /**
         * These keys are shared by the factory methods and the argument delegates, so both sides
         * must use the same constants.
         */
        private const val ARG_PARAMS = "arg_params"
        private const val ARG_IS_REGISTER = "arg_is_register"
        private const val ARG_IS_WELCOME = "arg_is_welcome"

        /**
         * Flags not given stay absent and read as null. The alternative flow is the one that
         * opens on registration.
         */
        fun newInstance(
            params: AuthParams,
            welcome: Boolean? = null,
            alternative: Boolean? = null
        ) = AuthMvpFlowFragment().withArguments(
            ARG_PARAMS to params,
            *listOfNotNull(welcome?.let { ARG_IS_WELCOME to it }, alternative?.let { ARG_IS_REGISTER to it }).toTypedArray()
        )

        /**
         * Always stores the register flag but never the welcome flag, so isWelcome reads null and
         * login opens as non-welcome.
         */
        fun newRegisterInstance(
            params: AuthParams,
            isRegister: Boolean
        ) = AuthMvpFlowFragment().withArguments(
            ARG_PARAMS to params,
            ARG_IS_REGISTER to isRegister
        )

        /**
         * Stores all three arguments, so neither flag reads as null.
         */
        fun newRegisterWelcomeInstance(
            params: AuthParams,
            isRegister: Boolean,
            isWelcome: Boolean
        ) = AuthMvpFlowFragment().withArguments(
            ARG_PARAMS to params,
            ARG_IS_REGISTER to isRegister,
            ARG_IS_WELCOME to isWelcome
        )

        /**
         * Writes the global auth scope name as a side effect, so the fragment installed most
         * recently sets the value that FlowScopes holds.
         */
        private fun installScope(mvpFlowFragment: AuthMvpFlowFragment, realScopeName: String) {
            FlowScopes.authFlowScope = realScopeName
            // openScopes places the auth scope under the top flow scope, so the FlowRouter lookup
            // can be resolved through the parent.
            Toothpick.openScopes(FlowScopes.topFlowScope, FlowScopes.authFlowScope).apply {
                val deepRouter = getInstance(FlowRouter::class.java)
                // Modules built from that router and the fragment's params are installed in the
                // auth scope, where the presenter and the fragment's injection resolve them.
                installModules(
                    RouterModule.createRouterModule(deepRouter),
                    ParamsModule.createParamsModule(mvpFlowFragment.params)
                )
            }
        }
    }
}

/** Moxy finds this binder by the fragment's class name plus "$$PresentersBinder". */
class `AuthMvpFlowFragment$$PresentersBinder` : moxy.PresenterBinder<AuthMvpFlowFragment>() {
    /**
     * Exposes the single presenter field of the fragment to Moxy.
     */
    override fun getPresenterFields(): List<moxy.presenter.PresenterField<in AuthMvpFlowFragment>> = listOf(PresenterBinder())

    inner class PresenterBinder : moxy.presenter.PresenterField<AuthMvpFlowFragment>("presenter", null, AuthFlowPresenter::class.java) {
        override fun bind(target: AuthMvpFlowFragment, presenter: moxy.MvpPresenter<*>) {
            // Moxy passes back the presenter that providePresenter built, so it is cast to
            // AuthFlowPresenter here.
            target.presenter = presenter as AuthFlowPresenter
        }

        // Delegates creation to createPresenter, which resolves the presenter from the fragment's
        // scope.
        override fun providePresenter(delegated: AuthMvpFlowFragment): moxy.MvpPresenter<*> = delegated.createPresenter()
    }
}
