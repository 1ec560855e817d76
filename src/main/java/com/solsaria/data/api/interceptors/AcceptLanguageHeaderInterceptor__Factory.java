/*
 * Lets Toothpick construct an AcceptLanguageHeaderInterceptor from two settings holders,
 * RegionalSettingsHolder and LocaleSettingsHolder, both resolved in the scope passed to
 * createInstance. All scope, singleton and releasable flags return false, so the factory marks no
 * instance for reuse and builds a new interceptor per call.
 */
package com.solsaria.data.api.interceptors;

import com.solsaria.features.localization.LocaleSettingsHolder;
import com.solsaria.features.regionalsettings.RegionalSettingsHolder;

import toothpick.Factory;
import toothpick.Scope;

public final class AcceptLanguageHeaderInterceptor__Factory implements Factory<AcceptLanguageHeaderInterceptor> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public AcceptLanguageHeaderInterceptor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RegionalSettingsHolder regionalSettingsHolder = targetScope.getInstance(RegionalSettingsHolder.class);
    LocaleSettingsHolder localeSettingsHolder = targetScope.getInstance(LocaleSettingsHolder.class);
    // The regional holder goes first and the locale holder second, as the constructor's parameters
    // require.
    AcceptLanguageHeaderInterceptor acceptLanguageHeaderInterceptor = new AcceptLanguageHeaderInterceptor(regionalSettingsHolder, localeSettingsHolder);
    return acceptLanguageHeaderInterceptor;
  }
}
