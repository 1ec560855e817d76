/*
 * Builds a FavoritesFlowPresenter for Toothpick from eight dependencies resolved in the requesting
 * scope. These are the flow router, session state, auth, favourites store and list interactor,
 * schedulers, bottom-nav interactor and user profile. The factory holds no fields, and all
 * annotation flags return false, so a new presenter results from each call.
 */
package com.solsaria.features.bottomnav.ui.tabs;

import com.solsaria.features.bottomnav.domain.BottomNavInteractor;
import com.solsaria.features.fav.domain.FavListInteractor;
import com.solsaria.features.fav.domain.FavStore;
import com.solsaria.model.interactor.auth.AuthInteractor;
import com.solsaria.model.interactor.auth.SessionState;
import com.solsaria.model.interactor.users.UserProfileInteractor;
import com.valsarex.system.navigation.FlowRouter;

import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class FavoritesFlowPresenter__Factory implements Factory<FavoritesFlowPresenter> {
  @Override
  public FavoritesFlowPresenter createInstance(Scope scope) {
    // Computed once so all eight getInstance calls query the same scope. Here that is simply the
    // scope passed in.
    Scope targetScope = getTargetScope(scope);
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    SessionState sessionState = targetScope.getInstance(SessionState.class);
    AuthInteractor authInteractor = targetScope.getInstance(AuthInteractor.class);
    FavStore favStore = targetScope.getInstance(FavStore.class);
    SchedulerProvider schedulerProvider = targetScope.getInstance(SchedulerProvider.class);
    BottomNavInteractor bottomNavInteractor = targetScope.getInstance(BottomNavInteractor.class);
    FavListInteractor favListInteractor = targetScope.getInstance(FavListInteractor.class);
    UserProfileInteractor userProfileInteractor = targetScope.getInstance(UserProfileInteractor.class);
    // Values are passed in the presenter constructor's order. If any binding is absent, the
    // matching getInstance above stops creation before this line.
    return new FavoritesFlowPresenter(flowRouter, sessionState, authInteractor, favStore, schedulerProvider, bottomNavInteractor, favListInteractor, userProfileInteractor);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // False here and in the other flags means the container applies no scope, singleton or release
    // handling to the presenter.
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
