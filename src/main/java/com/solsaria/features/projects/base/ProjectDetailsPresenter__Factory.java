/*
 * Builds ProjectDetailsPresenter through constructor injection. createInstance resolves sixteen
 * dependencies from the caller's scope and passes them all to the constructor in one call. The
 * PrimitiveWrapper is looked up under a name qualifier rather than by type alone, so the scope
 * must hold a binding under that exact name. Another lookup asks the scope for a Scope, which the
 * presenter receives as toothpickScopesContainer. No annotation flag is set and the target scope
 * is the caller's, so each request yields a new presenter.
 */
package com.solsaria.features.projects.base;

import com.solsaria.features.bottomnav.domain.BottomNavInteractor;
import com.solsaria.features.category.domain.CategoryLogicInteractor;
import com.solsaria.features.datatracking.data.GTMTrackingRepo;
import com.solsaria.features.fav.domain.FavStore;
import com.solsaria.model.common.ErrorHandler;
import com.solsaria.model.common.GlobalStateController;
import com.solsaria.model.interactor.details.ProjectDetailsInteractor;
import com.solsaria.model.interactor.users.UserProfileInteractor;
import com.solsaria.ui.debug.DebugSettingsHolder;
import com.solsaria.ui.search.plugins.ChangeInternetAccessPlugin;
import com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin;
import com.solsaria.utilities.eventdispatcher.EventDispatcher;
import com.valsarex.system.navigation.FlowRouter;
import com.valsarex.system.toothpick.PrimitiveWrapper;

import schedulers.SchedulerProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class ProjectDetailsPresenter__Factory
    implements Factory<com.solsaria.features.projects.base.ProjectDetailsPresenter> {
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * A false answer here, as in the other flags, means Toothpick keeps no shared presenter; two
   * requests give two objects.
   */
  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public com.solsaria.features.projects.base.ProjectDetailsPresenter createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The string is a binding name. A PrimitiveWrapper bound without it, or under another name,
    // does not satisfy this lookup, so changing the constant here means changing it where the
    // binding is installed.
    PrimitiveWrapper primitiveWrapper = targetScope.getInstance(PrimitiveWrapper.class, "com.solsaria.toothpick.ProjectId");
    GlobalStateController globalStateController = targetScope.getInstance(GlobalStateController.class);
    ChangeInternetAccessPlugin changeInternetAccessPlugin = targetScope.getInstance(ChangeInternetAccessPlugin.class);
    ChangeRegionalSettingsPlugin changeRegionalSettingsPlugin = targetScope.getInstance(ChangeRegionalSettingsPlugin.class);
    BottomNavInteractor bottomNavInteractor = targetScope.getInstance(BottomNavInteractor.class);
    FavStore favStore = targetScope.getInstance(FavStore.class);
    SchedulerProvider schedulerProvider = targetScope.getInstance(SchedulerProvider.class);
    ErrorHandler errorHandler = targetScope.getInstance(ErrorHandler.class);
    // The FlowRouter is handed to the presenter under the parameter name router.
    FlowRouter router = targetScope.getInstance(FlowRouter.class);
    ProjectDetailsInteractor projectDetailsInteractor = targetScope.getInstance(ProjectDetailsInteractor.class);
    UserProfileInteractor userProfileInteractor = targetScope.getInstance(UserProfileInteractor.class);
    CategoryLogicInteractor categoryLogicInteractor = targetScope.getInstance(CategoryLogicInteractor.class);
    DebugSettingsHolder debugSettingsHolder = targetScope.getInstance(DebugSettingsHolder.class);
    // Resolves whatever the scope binds for the Scope type and hands it on as
    // toothpickScopesContainer.
    Scope toothpickScopesContainer = targetScope.getInstance(Scope.class);
    GTMTrackingRepo gtmTrackingRepo = targetScope.getInstance(GTMTrackingRepo.class);
    EventDispatcher eventDispatcher = targetScope.getInstance(EventDispatcher.class);
    // The sixteen arguments must stay in the constructor's parameter order. Each local variable is
    // named after the parameter it feeds, which makes a misplaced argument easier to spot.
    return new com.solsaria.features.projects.base.ProjectDetailsPresenter(primitiveWrapper, globalStateController, changeInternetAccessPlugin, changeRegionalSettingsPlugin, bottomNavInteractor, favStore, schedulerProvider, errorHandler, router, projectDetailsInteractor, userProfileInteractor, categoryLogicInteractor, debugSettingsHolder, toothpickScopesContainer, gtmTrackingRepo, eventDispatcher);
  }
}
