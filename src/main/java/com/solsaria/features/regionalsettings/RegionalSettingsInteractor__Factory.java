/*
 * Builds a RegionalSettingsInteractor from four class lookups in the caller's scope: the locale
 * settings holder, the regional settings holder, the global state controller and the currency
 * store. They are passed to the constructor in that order. RegionalSettingsHolder is also
 * requested by the fragment injectors and SearchesRemoteRepositoryImpl__Factory, so all of them
 * depend on how the scope provides it.
 */
package com.solsaria.features.regionalsettings;

import com.solsaria.features.localization.LocaleSettingsHolder;
import com.solsaria.model.common.GlobalStateController;

import currencystore.CurrencyStore;
import toothpick.Factory;
import toothpick.Scope;

public final class RegionalSettingsInteractor__Factory implements Factory<RegionalSettingsInteractor> {
  @Override public RegionalSettingsInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LocaleSettingsHolder localeSettingsHolder = targetScope.getInstance(LocaleSettingsHolder.class);
    // If the scope builds the holder through RegionalSettingsHolder__Factory, this lookup first
    // resolves RegionalSettings as well.
    RegionalSettingsHolder regionalSettingsHolder = targetScope.getInstance(RegionalSettingsHolder.class);
    GlobalStateController globalStateController = targetScope.getInstance(GlobalStateController.class);
    CurrencyStore currencyStore = targetScope.getInstance(CurrencyStore.class);
    return new RegionalSettingsInteractor(localeSettingsHolder, regionalSettingsHolder, globalStateController, currencyStore);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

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
