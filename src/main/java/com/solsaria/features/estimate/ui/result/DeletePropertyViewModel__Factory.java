/*
 * Creates a DeletePropertyViewModel whose sole constructor argument is an EventDispatcher resolved
 * from the incoming scope. Being unscoped and non-singleton, it yields a new view model for every
 * request.
 */
package com.solsaria.features.estimate.ui.result;

import com.solsaria.utilities.eventdispatcher.EventDispatcher;

import toothpick.Factory;
import toothpick.Scope;

public final class DeletePropertyViewModel__Factory implements Factory<DeletePropertyViewModel> {

  @Override
  public DeletePropertyViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new DeletePropertyViewModel(targetScope.getInstance(EventDispatcher.class));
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the argument unchanged means lookups start in whatever scope Toothpick passes to
    // createInstance.
    return scope;
  }
}
