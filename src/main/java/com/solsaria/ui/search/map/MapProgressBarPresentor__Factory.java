/*
 * Builds a MapProgressBarPresentor from the ProgressBarController found in the caller's scope,
 * creating a new presentor on each call with no caching or scope binding.
 */
package com.solsaria.ui.search.map;

import com.solsaria.model.interactor.search.ProgressBarController;

import toothpick.Factory;
import toothpick.Scope;

public final class MapProgressBarPresentor__Factory implements Factory<MapProgressBarPresentor> {

  @Override
  public MapProgressBarPresentor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // MapPresenter__Factory also resolves ProgressBarController from its scope, so both presenters
    // share one controller whenever the scope returns a single instance.
    return new MapProgressBarPresentor(
        targetScope.getInstance(ProgressBarController.class)
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
