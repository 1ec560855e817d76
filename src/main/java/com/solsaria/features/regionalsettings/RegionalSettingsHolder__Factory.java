/*
 * Wraps a RegionalSettings object, resolved by class from the caller's scope, in a new
 * RegionalSettingsHolder.
 */
package com.solsaria.features.regionalsettings;

import toothpick.Factory;
import toothpick.Scope;

public final class RegionalSettingsHolder__Factory implements Factory<RegionalSettingsHolder> {
  @Override public RegionalSettingsHolder createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The same scope also serves the holder to RegionalSettingsInteractor__Factory,
    // SearchesRemoteRepositoryImpl__Factory and both fragment member injectors.
    RegionalSettings regionalSettings = targetScope.getInstance(RegionalSettings.class);
    return new RegionalSettingsHolder(regionalSettings);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags are false, so keeping one shared holder across requests is not arranged by this
   * factory.
   */
  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
