/*
 * Builds a CategoryDebugPresenter by resolving a FlowRouter and a DebugSettingsHolder from the
 * incoming scope and passing both to its constructor. All annotation flags are false, so the scope
 * is used as given and each call yields a new presenter.
 */
package com.solsaria.ui.debug.category;

import com.solsaria.ui.debug.DebugSettingsHolder;
import com.valsarex.system.navigation.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class CategoryDebugPresenter__Factory implements Factory<CategoryDebugPresenter> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public CategoryDebugPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FlowRouter router = targetScope.getInstance(FlowRouter.class);
    DebugSettingsHolder debugSettingsHolder = targetScope.getInstance(DebugSettingsHolder.class);
    // Constructor injection only: unlike the fragment, the presenter needs no member-injection
    // pass afterwards.
    return new CategoryDebugPresenter(router, debugSettingsHolder);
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

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
