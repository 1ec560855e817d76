/*
 * Builds a ChangeRegionalSettingsPlugin from the GlobalStateController in the caller's scope,
 * producing a fresh plugin on every call.
 */
package com.solsaria.ui.search.plugins;

import com.solsaria.model.common.GlobalStateController;

import toothpick.Factory;
import toothpick.Scope;

public final class ChangeRegionalSettingsPlugin__Factory implements Factory<ChangeRegionalSettingsPlugin> {

  @Override
  public ChangeRegionalSettingsPlugin createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Both MapPresenter__Factory and MapListPreviewPresenter__Factory request this plugin. Because
    // no singleton annotation is reported, each presenter gets its own plugin unless the scope
    // binds a single instance.
    return new ChangeRegionalSettingsPlugin(
        targetScope.getInstance(GlobalStateController.class)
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
