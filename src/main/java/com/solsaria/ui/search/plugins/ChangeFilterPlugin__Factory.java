/*
 * Builds a ChangeFilterPlugin around the FilterChangeController from the caller's scope, creating
 * a new plugin on each call.
 */
package com.solsaria.ui.search.plugins;

import com.solsaria.model.interactor.filter.FilterChangeController;

import toothpick.Factory;
import toothpick.Scope;

public final class ChangeFilterPlugin__Factory implements Factory<ChangeFilterPlugin> {

  @Override
  public ChangeFilterPlugin createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // MapPresenter__Factory resolves both this plugin and FilterChangeController from its scope.
    // The presenter and its plugin therefore see the same controller whenever the scope returns
    // one instance for that type.
    return new ChangeFilterPlugin(
        targetScope.getInstance(FilterChangeController.class)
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
