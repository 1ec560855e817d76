/*
 * Gives Toothpick a new UserPhoneViewModel per request, built from a SchedulerProvider, a
 * ValuationInteractor and a UserProfileInteractor that are read from the requesting scope and
 * passed to the constructor in that order. The singleton, scope and releasable checks all yield
 * false, so Toothpick neither caches the view model nor ties it to a scope.
 */
package com.solsaria.features.estimate.ui.steps.phone;

import com.solsaria.features.estimate.domain.ValuationInteractor;
import com.solsaria.model.interactor.users.UserProfileInteractor;

import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class UserPhoneViewModel__Factory implements Factory<UserPhoneViewModel> {
 @Override
  public UserPhoneViewModel createInstance(Scope scope) {
    Scope toScope = getTargetScope(scope);
    SchedulerProvider scheduler = toScope.getInstance(SchedulerProvider.class);
    ValuationInteractor interactor = toScope.getInstance(ValuationInteractor.class);
    // The profile interactor is the only dependency beyond the scheduler and valuation interactor
    // shared by every step factory.
    UserProfileInteractor userProfileInteractor = toScope.getInstance(UserProfileInteractor.class);
    return new UserPhoneViewModel(scheduler, interactor, userProfileInteractor);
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
