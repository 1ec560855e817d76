/*
 * Builds a ContentfulPagePresenter for the Toothpick injector by resolving a PlacesListModule and
 * a Coordinator from the given scope and passing them to the constructor. The five annotation
 * queries return false, so the injector treats the presenter as neither scoped nor a singleton.
 */
package com.solsaria.features.contentful.ui;

import com.solsaria.features.contentful.domain.PlacesListModule;
import com.solsaria.model.navigation.Coordinator;

import toothpick.Factory;
import toothpick.Scope;

public final class ContentfulPagePresenter__Factory implements Factory<ContentfulPagePresenter> {
  @Override
  public ContentfulPagePresenter createInstance(Scope scope) {
    // getTargetScope hands back its argument, so both lookups run against the scope the caller
    // supplied rather than a parent or child scope.
    scope = getTargetScope(scope);
    PlacesListModule placesListModule = scope.getInstance(PlacesListModule.class);
    Coordinator coordinator = scope.getInstance(Coordinator.class);
    return new ContentfulPagePresenter(placesListModule, coordinator);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Returning false here and below leaves the injector free to build a new presenter for each
   * request instead of caching one.
   */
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
