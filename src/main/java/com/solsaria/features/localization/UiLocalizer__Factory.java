/*
 * Toothpick calls createInstance for each UiLocalizer it must build; the only lookup is the locale
 * settings holder, made in the scope that asked because getTargetScope returns it unchanged.
 */
package com.solsaria.features.localization;

import toothpick.Factory;
import toothpick.Scope;

/** Builds UiLocalizer from the constructor's dependencies in the given scope. */
public final class UiLocalizer__Factory implements Factory<UiLocalizer> {
  @Override public UiLocalizer createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LocaleSettingsHolder localeSettingsHolder = targetScope.getInstance(LocaleSettingsHolder.class);
    return new UiLocalizer(localeSettingsHolder);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * No flag is set, so no scope or singleton marking applies to the localizer.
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
