/*
 * Builds CommonNetOkHttpProvider objects by resolving four dependencies from the requesting scope
 * (an ApiErrorInterceptor, a RegionalSettingsHolder, a LocaleSettingsHolder and an Android
 * Context) and passing them to the constructor in that order. Every annotation query returns
 * false, so the factory declares no scoping, singleton or releasable behaviour.
 */
package com.solsaria.toothpick;

import toothpick.Factory;
import toothpick.Scope;

public final class CommonNetOkHttpProvider__Factory implements Factory<com.solsaria.toothpick.CommonNetOkHttpProvider> {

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

  @Override
  public com.solsaria.toothpick.CommonNetOkHttpProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The four lookups run one after another, and if any of them throws, no provider is
    // constructed.
    com.solsaria.data.api.errors.ApiErrorInterceptor apiErrorInterceptor = targetScope.getInstance(com.solsaria.data.api.errors.ApiErrorInterceptor.class);
    com.solsaria.features.regionalsettings.RegionalSettingsHolder regionalSettingsHolder = targetScope.getInstance(com.solsaria.features.regionalsettings.RegionalSettingsHolder.class);
    com.solsaria.features.localization.LocaleSettingsHolder localeSettingsHolder = targetScope.getInstance(com.solsaria.features.localization.LocaleSettingsHolder.class);
    android.content.Context context = targetScope.getInstance(android.content.Context.class);
    // Argument order follows the lookup order above and has to match the constructor's parameter
    // order.
    return new com.solsaria.toothpick.CommonNetOkHttpProvider(apiErrorInterceptor, regionalSettingsHolder, localeSettingsHolder, context);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
