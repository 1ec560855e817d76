/*
 * Builds a ContentfulRepo for Toothpick from three dependencies resolved in the given scope: two
 * cached API clients and the regional settings holder. The flag methods all return false, so no
 * scope, singleton or releasable marking applies.
 */
package com.solsaria.features.contentful.data;

import toothpick.Factory;
import toothpick.Scope;

public final class ContentfulRepo__Factory implements Factory<ContentfulRepo> {

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope targetScope) {
    return targetScope;
  }

  @Override
  public ContentfulRepo createInstance(Scope scope) {
    // getTargetScope hands back the same scope, so all three lookups use the caller's scope.
    scope = getTargetScope(scope);
    return new ContentfulRepo(
        scope.getInstance(com.solsaria.data.api.auth_network.ContentfulApiWithCache.class),
        scope.getInstance(com.solsaria.data.api.auth_network.GisApiWithCache.class),
        scope.getInstance(com.solsaria.features.regionalsettings.RegionalSettingsHolder.class)
    );
  }
}
