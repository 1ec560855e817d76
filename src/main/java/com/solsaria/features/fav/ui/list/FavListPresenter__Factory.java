/*
 * Supplies FavListPresenter to Toothpick entirely through constructor injection. createInstance
 * looks up fourteen collaborators in the scope from getTargetScope, which is the caller's own, and
 * passes them straight to the constructor. Nothing is set on the presenter afterwards, and all
 * flag methods return false, so each call yields a fresh, unscoped presenter.
 */
package com.solsaria.features.fav.ui.list;

import schedulers.SchedulerProvider;

import com.solsaria.features.bottomnav.domain.BottomNavInteractor;
import com.solsaria.features.category.domain.CategoryLogicInteractor;
import com.solsaria.features.datatracking.data.GTMTrackingRepo;
import com.solsaria.features.fav.domain.FavListInteractor;
import com.solsaria.features.fav.domain.FavStore;
import com.solsaria.model.common.ErrorHandler;
import com.solsaria.model.interactor.auth.SessionState;
import com.solsaria.model.interactor.users.UserProfileInteractor;
import com.solsaria.model.navigation.Coordinator;
import com.solsaria.ui.search.plugins.ChangeInternetAccessPlugin;
import com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin;
import com.solsaria.utilities.eventdispatcher.EventDispatcher;
import com.valsarex.system.navigation.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class FavListPresenter__Factory implements Factory<FavListPresenter> {

    @Override
    public FavListPresenter createInstance(Scope scope) {
        Scope toScope = getTargetScope(scope);
        // Argument order follows the constructor's parameter list, with FavListInteractor first
        // and GTMTrackingRepo last, so any change to that constructor's parameters needs the same
        // change here. Lookups run left to right, and an exception from any of them means the
        // constructor is never called.
        return new FavListPresenter(toScope.getInstance(FavListInteractor.class), toScope.getInstance(ErrorHandler.class), toScope.getInstance(FlowRouter.class), toScope.getInstance(ChangeInternetAccessPlugin.class), toScope.getInstance(ChangeRegionalSettingsPlugin.class), toScope.getInstance(FavStore.class), toScope.getInstance(BottomNavInteractor.class), toScope.getInstance(CategoryLogicInteractor.class), toScope.getInstance(UserProfileInteractor.class), toScope.getInstance(Coordinator.class), toScope.getInstance(EventDispatcher.class), toScope.getInstance(SessionState.class), toScope.getInstance(SchedulerProvider.class), toScope.getInstance(GTMTrackingRepo.class));
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        // Because the argument is returned unchanged, the presenter's dependencies come from
        // whichever scope requested it.
        return scope;
    }

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

}
