/*
 * Gives Toothpick a new FilterChangeController on each request through its no-argument
 * constructor, with every scoping and singleton flag false. Since the binding is unscoped, two
 * injection points served by this factory receive separate controllers rather than a shared one.
 */
package com.solsaria.model.interactor.filter;

import toothpick.Factory;
import toothpick.Scope;

public final class FilterChangeController__Factory implements Factory<com.solsaria.model.interactor.filter.FilterChangeController> {
  @Override
  public com.solsaria.model.interactor.filter.FilterChangeController createInstance(Scope scope) {
    // The scope is ignored because the constructor needs nothing from it.
    return new com.solsaria.model.interactor.filter.FilterChangeController();
  }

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

  @Override public boolean hasSingletonAnnotation() {
     return false;
  }
}
