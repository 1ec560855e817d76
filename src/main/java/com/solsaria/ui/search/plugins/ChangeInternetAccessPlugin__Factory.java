/*
 * Creates a ChangeInternetAccessPlugin whose only dependency is the ConnectivityMonitor resolved
 * from the caller's scope, producing a fresh plugin per call.
 */
package com.solsaria.ui.search.plugins;

import app.error.messages.ConnectivityMonitor;

import toothpick.Factory;
import toothpick.Scope;

public final class ChangeInternetAccessPlugin__Factory implements Factory<ChangeInternetAccessPlugin> {

  @Override
  public ChangeInternetAccessPlugin createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // getTargetScope returns its argument, so the monitor comes from the same scope the plugin was
    // requested in. MapPresenter__Factory is the requester shown here.
    return new ChangeInternetAccessPlugin(
        targetScope.getInstance(ConnectivityMonitor.class)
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
