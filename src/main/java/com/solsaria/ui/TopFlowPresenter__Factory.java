/*
 * Creates TopFlowPresenter objects for Toothpick by resolving its eleven constructor dependencies
 * from the given scope. No member injector is involved. All annotation flags return false, and
 * getTargetScope returns the incoming scope unchanged.
 */
package com.solsaria.ui;

import toothpick.Factory;
import toothpick.Scope;

public final class TopFlowPresenter__Factory implements Factory<com.solsaria.ui.TopFlowPresenter> {


	@Override
	public boolean hasScopeAnnotation() {
		return false;
	}

	@Override
	public boolean hasProvidesSingletonAnnotation()
	{
		return false;
	}

	@Override
	public boolean hasProvidesReleasableAnnotation() {
		return false;
	}

	@Override 
	public boolean hasReleasableAnnotation() {
		return false;
	}

	@Override
	public boolean hasSingletonAnnotation() {
		return false;
	}



	/**
	 * The scope must bind all eleven types requested below; if the scope cannot supply any one of
	 * them, the presenter is not created.
	 */
	@Override
	public com.solsaria.ui.TopFlowPresenter createInstance(Scope scope) {
		scope = getTargetScope(scope);
		// The Context parameter is resolved by the plain android.content.Context type, so whatever
		// the scope binds to Context is what the presenter gets. Arguments follow the
		// constructor's parameter order, from FlowRouter to SavedSearchControlInteractor.
		com.solsaria.ui.TopFlowPresenter component =
				new com.solsaria.ui.TopFlowPresenter(scope.getInstance(com.valsarex.system.navigation.FlowRouter.class), scope.getInstance(com.solsaria.model.interactor.auth.SessionState.class), scope.getInstance(schedulers.SchedulerProvider.class), scope.getInstance(android.content.Context.class), scope.getInstance(com.solsaria.model.navigation.ResultBus.class), scope.getInstance(com.solsaria.model.navigation.Coordinator.class), scope.getInstance(com.solsaria.model.interactor.auth.AuthInteractor.class), scope.getInstance(com.solsaria.utilities.InstallReferrerHelper.class), scope.getInstance(com.solsaria.notifications.domain.NotificationsInteractor.class), scope.getInstance(com.solsaria.utilities.eventdispatcher.EventDispatcher.class), scope.getInstance(com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor.class));
		return component;
	}

	@Override
	public  Scope getTargetScope(Scope scope) {
		return scope;
	}
}
