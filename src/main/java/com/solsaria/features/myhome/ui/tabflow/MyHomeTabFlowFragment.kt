/*
 * Hosts the my-home tab flow inside its own Toothpick scope. The fragmentScope delegate yields the
 * scope name and runs initScope, which opens the scope under the parent named in the arguments and
 * installs a router module. If the arguments carry no parent, the top flow scope is used. onCreate
 * and createPresenter then both open that scope by name.
 */
package com.solsaria.features.myhome.ui.tabflow

import android.os.Bundle
import com.valsarex.system.mvp.MvpFlowFragment
import com.valsarex.system.navigation.FlowRouter
import app.di.RouterModule
import app.di.fragmentScope
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.navigation.setLaunchScreen
import app.di.FlowScopes
import app.di.ScopeArgKeys
import app.debug.ScreenFactory
import toothpick.Toothpick

class MyHomeTabFlowFragment : MvpFlowFragment(), MvpView {

	override fun onRootBack() {
		presenter.goBack()
	}

	private val scopeName by fragmentScope { scopeName ->
		initScope(this@MyHomeTabFlowFragment, scopeName)
	}

	private fun initScope(fragment: MyHomeTabFlowFragment, realScopeName: String) {
		FlowScopes.myHomeFlowScope = realScopeName

		val hostScopeName: String =
			fragment.arguments?.getString(ScopeArgKeys.parentScopeNameKey) ?: FlowScopes.topFlowScope

		val scope = Toothpick.openScopes(hostScopeName, realScopeName)
		val router = scope.getInstance(FlowRouter::class.java)

		// The router is resolved from the newly opened child scope before the module is installed,
		// so the installed module wraps a router inherited from the host chain.
		scope.installModules(RouterModule.createRouterModule(router))
	}

	@InjectPresenter
	lateinit var presenter: MyHomeTabFlowPresenter

	@Suppress("unused", "MemberVisibilityCanBePrivate")
	@ProvidePresenter
	fun createPresenter(): MyHomeTabFlowPresenter {
		return Toothpick.openScope(scopeName).getInstance(MyHomeTabFlowPresenter::class.java)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		Toothpick.inject(this, Toothpick.openScope(scopeName))

		super.onCreate(savedInstanceState)

		// The launch screen is set only when the child stack is empty, so children restored after
		// recreation are kept.
		if (childFragmentManager.fragments.isEmpty()) {
			navigator.setLaunchScreen(ScreenFactory.MyHomeScreens.myHomeInitScreen(scopeName))
		}
	}
}
