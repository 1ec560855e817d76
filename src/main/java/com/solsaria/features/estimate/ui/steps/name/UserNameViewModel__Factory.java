/*
 * Assembles a UserNameViewModel for Toothpick, pulling a SchedulerProvider, a ValuationInteractor
 * and a UserProfileInteractor from the scope it is handed and passing them to the constructor in
 * that order. With every annotation check returning false, directly or by delegation, Toothpick
 * builds a new, unscoped, non-singleton instance per lookup.
 */
package com.solsaria.features.estimate.ui.steps.name;

import com.solsaria.features.estimate.domain.ValuationInteractor;
import com.solsaria.model.interactor.users.UserProfileInteractor;

import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class UserNameViewModel__Factory implements Factory<UserNameViewModel> {
 @Override
  public UserNameViewModel createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so all three lookups run against the caller's
    // scope.
    Scope toScope = getTargetScope(scope);
    SchedulerProvider scheduler = toScope.getInstance(SchedulerProvider.class);
    ValuationInteractor interactor = toScope.getInstance(ValuationInteractor.class);
    UserProfileInteractor userProfileInteractor = toScope.getInstance(UserProfileInteractor.class);
    return new UserNameViewModel(scheduler, interactor, userProfileInteractor);
  }
 @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
 @Override
  public boolean hasReleasableAnnotation() {
    return hasProvidesReleasableAnnotation();
  }
 @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
 @Override
  public boolean hasSingletonAnnotation() {
    return hasProvidesSingletonAnnotation();
  }
 @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
 @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

}
