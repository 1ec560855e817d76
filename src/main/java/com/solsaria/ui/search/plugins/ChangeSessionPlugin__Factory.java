/*
 * Creates a ChangeSessionPlugin that wraps the SessionState resolved from the caller's scope.
 */
package com.solsaria.ui.search.plugins;

import com.solsaria.model.interactor.auth.SessionState;

import toothpick.Factory;
import toothpick.Scope;

public final class ChangeSessionPlugin__Factory implements Factory<ChangeSessionPlugin> {

  @Override
  public ChangeSessionPlugin createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // MapListPreviewPresenter__Factory is the only factory here that requests this plugin, and a
    // new plugin is built on every createInstance call.
    return new ChangeSessionPlugin(
        targetScope.getInstance(SessionState.class)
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
