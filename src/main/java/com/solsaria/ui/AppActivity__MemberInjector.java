/*
 * Fills the injectable fields of an AppActivity from a Toothpick scope. The superclass injector
 * runs first, then each of the eleven fields is looked up in the given scope by its type. A scope
 * that cannot provide one of these types breaks injection of the whole activity.
 */
package com.solsaria.ui;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AppActivity__MemberInjector implements MemberInjector<com.solsaria.ui.AppActivity> {
	/**
	 * AppActivity is passed to this MvpSingleAppActivity injector, so it must extend
	 * MvpSingleAppActivity. This is how the inherited fields get filled.
	 */
	private MemberInjector<com.valsarex.system.mvp.MvpSingleAppActivity> superMemberInjector =
			new com.valsarex.system.mvp.MvpSingleAppActivity__MemberInjector();

	@Override
	public void inject(com.solsaria.ui.AppActivity target, Scope scope) {
		// Superclass fields are set before this class's own fields, and a failure here stops the
		// method before any field below is assigned.
		this.superMemberInjector.inject(target, scope);
		target.globalStateController = scope.getInstance(com.solsaria.model.common.GlobalStateController.class);
		target.debugSettingsHolder = scope.getInstance(com.solsaria.ui.debug.DebugSettingsHolder.class);
		// The field name and the requested type differ: this field receives whatever the scope
		// binds for ConnectivityMonitor.
		target.internetAccessController = scope.getInstance(app.error.messages.ConnectivityMonitor.class);
		target.envInteractor = scope.getInstance(com.solsaria.model.interactor.env.EnvInteractor.class);
		target.authModeManager = scope.getInstance(com.solsaria.authorization.AuthModeManager.class);
		target.resourceManager = scope.getInstance(com.solsaria.system.ResourceManager.class);
		target.contextHolder = scope.getInstance(com.solsaria.system.ContextHolder.class);
		target.regionalSettingsHolder = scope.getInstance(com.solsaria.features.regionalsettings.RegionalSettingsHolder.class);
		target.bottomNavInteractor = scope.getInstance(com.solsaria.features.bottomnav.domain.BottomNavInteractor.class);
		target.tabScreenState = scope.getInstance(tabs.TabScreenState.class);
		target.notifier = scope.getInstance(com.solsaria.utilities.notifier.Notifier.class);
	}
}
