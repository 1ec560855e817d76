/*
 * Toothpick builds the locale picker interactor through this factory, resolving the picker
 * repository and then the locale settings holder from the requesting scope and passing both to the
 * constructor.
 */
package com.solsaria.features.localepicker;

import toothpick.Factory;
import toothpick.Scope;

/** Builds LocalePickerInteractor from the constructor's dependencies in the given scope. */
public final class LocalePickerInteractor__Factory implements Factory<LocalePickerInteractor> {
  @Override public LocalePickerInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LocalePickerRepo repo = targetScope.getInstance(LocalePickerRepo.class);
    com.solsaria.features.localization.LocaleSettingsHolder localeSettingsHolder = targetScope.getInstance(com.solsaria.features.localization.LocaleSettingsHolder.class);
    // A lookup that cannot be satisfied fails before the constructor runs.
    return new LocalePickerInteractor(repo, localeSettingsHolder);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With every flag false, nothing ties the instance to a scope, so each unbound request gets a
   * new one.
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
