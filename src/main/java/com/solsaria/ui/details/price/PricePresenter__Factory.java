/*
 * Builds a PricePresenter by constructor injection, with a DetailsInteractor and a
 * SchedulerProvider fetched from the requested scope. getTargetScope returns that scope unchanged.
 * Every annotation flag is false, so each call produces a new presenter.
 */
package com.solsaria.ui.details.price;

import com.solsaria.model.interactor.details.DetailsInteractor;

import toothpick.Factory;
import toothpick.Scope;
import schedulers.SchedulerProvider;

@SuppressWarnings("ALL")
public final class PricePresenter__Factory implements Factory<PricePresenter> {

  @Override
  public PricePresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // Dependencies are resolved in the same order as the constructor's parameters.
    DetailsInteractor maybeDetailsInteractor = scope.getInstance(DetailsInteractor.class);
    SchedulerProvider maybeSchedulerProvider = scope.getInstance(SchedulerProvider.class);
    // Arguments are passed positionally, so a change to PricePresenter's constructor requires a
    // matching change here.
    return new PricePresenter(maybeDetailsInteractor,maybeSchedulerProvider);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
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
