/*
 * Toothpick uses this factory to build the currency picker interactor: createInstance resolves the
 * repository, the locale settings holder and the regional settings holder from the scope, in that
 * order, and passes them to the constructor.
 */
package com.solsaria.features.localepicker;

import toothpick.Factory;
import toothpick.Scope;

/** Builds CurrencyPickerInteractor from the constructor's dependencies in the given scope. */
public final class CurrencyPickerInteractor__Factory implements Factory<CurrencyPickerInteractor> {
  @Override public CurrencyPickerInteractor createInstance(Scope scope) {
    // getTargetScope returns the scope as given, so every lookup starts in the scope that asked.
    Scope targetScope = getTargetScope(scope);
    LocalePickerRepo repo = targetScope.getInstance(LocalePickerRepo.class);
    com.solsaria.features.localization.LocaleSettingsHolder localeSettingsHolder = targetScope.getInstance(com.solsaria.features.localization.LocaleSettingsHolder.class);
    com.solsaria.features.regionalsettings.RegionalSettingsHolder regionalSettings = targetScope.getInstance(com.solsaria.features.regionalsettings.RegionalSettingsHolder.class);
    return new CurrencyPickerInteractor(repo, localeSettingsHolder, regionalSettings);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags are false, so the class is treated as unannotated and each unbound request
   * builds a new interactor.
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
