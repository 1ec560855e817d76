/*
 * Supplies Toothpick with a BottomNavInteractor built around a ValuationConfigRepo taken from the
 * requesting scope. The false flags leave the interactor unscoped, so each createInstance call
 * constructs a new one.
 */
package com.solsaria.features.bottomnav.domain;

import com.solsaria.features.estimate.data.ValuationConfigRepo;

import toothpick.Factory;
import toothpick.Scope;

public final class BottomNavInteractor__Factory implements Factory<BottomNavInteractor> {
  @Override
  public BottomNavInteractor createInstance(Scope scope) {
    // The repo comes from whatever the scope chain binds for ValuationConfigRepo. This factory
    // never constructs one, so a missing binding stops creation here.
    ValuationConfigRepo valuationConfigRepo = getTargetScope(scope).getInstance(ValuationConfigRepo.class);
    return new BottomNavInteractor(valuationConfigRepo);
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
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
