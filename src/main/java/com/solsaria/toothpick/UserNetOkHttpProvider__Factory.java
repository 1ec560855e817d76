/*
 * Creates a UserNetOkHttpProvider by resolving seven collaborators from the scope: the B2C auth
 * interceptor and authenticator, an API error interceptor, regional and locale settings holders, a
 * test interceptor and an Android Context. All are fetched by type with no name, then passed
 * positionally to the constructor. Every flag returns false, so Toothpick neither scopes the
 * provider nor treats it as a singleton.
 */
package com.solsaria.toothpick;

import android.content.Context;

import com.solsaria.authorization.TestInterceptor;
import com.solsaria.data.api.errors.ApiErrorInterceptor;
import com.solsaria.data.api.interceptors.B2CUserAuthInterceptor;
import com.solsaria.data.api.interceptors.B2CUserAuthenticator;
import com.solsaria.features.localization.LocaleSettingsHolder;
import com.solsaria.features.regionalsettings.RegionalSettingsHolder;

import toothpick.Factory;
import toothpick.Scope;

public final class UserNetOkHttpProvider__Factory implements Factory<UserNetOkHttpProvider> {
  /**
   * Returns the requesting scope unchanged, so every lookup below is made in whichever scope asked
   * for the provider.
   */
  @Override public Scope getTargetScope(Scope scope) { return scope; }
  @Override public boolean hasProvidesReleasableAnnotation() { return false; }
  @Override public boolean hasProvidesSingletonAnnotation() { return false; }
  @Override public boolean hasReleasableAnnotation() { return false; }
  @Override public boolean hasScopeAnnotation() { return false; }
  @Override public boolean hasSingletonAnnotation() { return false; }
  @Override public UserNetOkHttpProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Every lookup here is unnamed, unlike the API factories that ask for a named OkHttpClient.
    B2CUserAuthInterceptor authInterceptor = targetScope.getInstance(B2CUserAuthInterceptor.class);
    B2CUserAuthenticator authenticator = targetScope.getInstance(B2CUserAuthenticator.class);
    ApiErrorInterceptor errorInterceptor = targetScope.getInstance(ApiErrorInterceptor.class);
    RegionalSettingsHolder regionalSettingsHolder = targetScope.getInstance(RegionalSettingsHolder.class);
    LocaleSettingsHolder localeSettingsHolder = targetScope.getInstance(LocaleSettingsHolder.class);
    TestInterceptor testInterceptor = targetScope.getInstance(TestInterceptor.class);
    Context context = targetScope.getInstance(Context.class);
		// The resolution order above matches the constructor's positional parameters; an error
		// from any getInstance call aborts before this constructor runs.
		return new UserNetOkHttpProvider(authInterceptor, authenticator, errorInterceptor, regionalSettingsHolder, localeSettingsHolder, testInterceptor, context);
  }
}
