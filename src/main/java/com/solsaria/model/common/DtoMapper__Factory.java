/*
 * Creates a DtoMapper from three dependencies found in the requesting scope: a resource manager,
 * the regional settings holder and the debug settings holder. Each lookup uses only the class, and
 * getTargetScope returns the caller's scope unchanged. The annotation flags are all false, so
 * nothing here caches the mapper in a scope.
 */
package com.solsaria.model.common;

public final class DtoMapper__Factory implements toothpick.Factory<com.solsaria.model.common.DtoMapper> {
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
  public com.solsaria.model.common.DtoMapper createInstance(toothpick.Scope scope) {
    toothpick.Scope targetScope = getTargetScope(scope);
    com.solsaria.system.ResourceManager resourceManager = targetScope.getInstance(com.solsaria.system.ResourceManager.class);
    com.solsaria.features.regionalsettings.RegionalSettingsHolder regionalSettingsHolder = targetScope.getInstance(com.solsaria.features.regionalsettings.RegionalSettingsHolder.class);
    com.solsaria.ui.debug.DebugSettingsHolder debugSettingsHolder = targetScope.getInstance(com.solsaria.ui.debug.DebugSettingsHolder.class);
    // Constructor arguments follow the lookup order above: resources, regional settings, then
    // debug settings.
    return new com.solsaria.model.common.DtoMapper(resourceManager, regionalSettingsHolder, debugSettingsHolder);
  }
}
