/*
 * Tells Toothpick how to build CategoryLogicInteractor. It reports no scope, singleton or
 * releasable marking, and each createInstance call returns a new instance made with the
 * no-argument constructor.
 */
package com.solsaria.features.category.domain;

import toothpick.Factory;
import toothpick.Scope;

public final class CategoryLogicInteractor__Factory implements Factory<CategoryLogicInteractor> {

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public CategoryLogicInteractor createInstance(Scope scope) {
    // Nothing is read from the scope, because the constructor takes no dependencies.
    return new CategoryLogicInteractor();
  }
}
