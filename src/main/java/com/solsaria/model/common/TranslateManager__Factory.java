/*
 * Builds a TranslateManager from the resource manager and the debug settings holder that the
 * requesting scope provides. getTargetScope returns its argument unchanged, so both lookups run
 * against the caller's scope. Because every annotation check is false, createInstance constructs a
 * new manager on each call instead of reusing one.
 */
package com.solsaria.model.common;

public final class TranslateManager__Factory implements toothpick.Factory<com.solsaria.model.common.TranslateManager> {
  @Override
  public toothpick.Scope getTargetScope(final toothpick.Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public com.solsaria.model.common.TranslateManager createInstance(toothpick.Scope scope) {
    toothpick.Scope targetScope = getTargetScope(scope);
    com.solsaria.system.ResourceManager resourceManager = targetScope.getInstance(com.solsaria.system.ResourceManager.class);
    com.solsaria.ui.debug.DebugSettingsHolder debugSettingsHolder = targetScope.getInstance(com.solsaria.ui.debug.DebugSettingsHolder.class);
    // Arguments are passed in the order they were resolved: resources first, then debug settings.
    return new com.solsaria.model.common.TranslateManager(resourceManager, debugSettingsHolder);
  }
}
