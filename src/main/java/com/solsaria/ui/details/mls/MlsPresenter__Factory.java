/*
 * Builds an MlsPresenter by constructor injection. A DetailsInteractor and a SchedulerProvider are
 * fetched from the requested scope, which getTargetScope returns unchanged. Every annotation flag
 * is false, so each request creates a new presenter.
 */
package com.solsaria.ui.details.mls;

import com.solsaria.model.interactor.details.DetailsInteractor;

import toothpick.Factory;
import toothpick.Scope;
import schedulers.SchedulerProvider;

@SuppressWarnings("ALL")
public final class MlsPresenter__Factory implements Factory<MlsPresenter> {

  @Override
  public MlsPresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The two lookups run in constructor-parameter order; each one resolves against the same
    // scope.
    DetailsInteractor maybeDetailsInteractor = scope.getInstance(DetailsInteractor.class);
    SchedulerProvider maybeSchedulerProvider = scope.getInstance(SchedulerProvider.class);
    // Arguments are passed positionally, so a change to MlsPresenter's constructor signature
    // requires a matching change here.
    return new MlsPresenter(maybeDetailsInteractor,maybeSchedulerProvider);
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
