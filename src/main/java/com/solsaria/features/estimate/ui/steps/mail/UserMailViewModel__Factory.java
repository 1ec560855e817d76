/*
 * Produces a UserMailViewModel for Toothpick from three dependencies found in the requesting
 * scope: a SchedulerProvider, a ValuationInteractor and a UserProfileInteractor, passed to the
 * constructor in that order. The scope, singleton and releasable checks all come out false, so
 * each request gets its own instance and nothing is kept after it is returned.
 */
package com.solsaria.features.estimate.ui.steps.mail;

import com.solsaria.features.estimate.domain.ValuationInteractor;
import com.solsaria.model.interactor.users.UserProfileInteractor;

import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class UserMailViewModel__Factory implements Factory<UserMailViewModel> {
 @Override
  public UserMailViewModel createInstance(Scope scope) {
    Scope toScope = getTargetScope(scope);
    SchedulerProvider scheduler = toScope.getInstance(SchedulerProvider.class);
    ValuationInteractor interactor = toScope.getInstance(ValuationInteractor.class);
    // This third dependency is what sets the mail step apart from the two-argument step factories.
    UserProfileInteractor userProfileInteractor = toScope.getInstance(UserProfileInteractor.class);
    return new UserMailViewModel(scheduler, interactor, userProfileInteractor);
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
