/*
 * Builds a DetailsDebugPresenter from six dependencies resolved in the caller's scope: a router,
 * the debug settings holder, an area fake generator and three caches. The scope is returned
 * unchanged by getTargetScope and no scope, singleton or releasable flag is set, so each call
 * constructs a new presenter over whatever instances the scope returns for those types.
 */
package com.solsaria.ui.debug.details;

import com.solsaria.data.cache.AccountsCache;
import com.solsaria.data.cache.DetailsListingsCache;
import com.solsaria.data.cache.SerpListingsCache;

import com.solsaria.ui.debug.DebugSettingsHolder;
import com.solsaria.ui.details.areas.AreaFakeGenerator;
import com.valsarex.system.navigation.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class DetailsDebugPresenter__Factory implements Factory<DetailsDebugPresenter> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public DetailsDebugPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FlowRouter router = targetScope.getInstance(FlowRouter.class);
    DebugSettingsHolder debugSettingsHolder = targetScope.getInstance(DebugSettingsHolder.class);
    AreaFakeGenerator areaFakeGenerator = targetScope.getInstance(AreaFakeGenerator.class);
    // The three caches come from the same scope as the presenter, so the presenter works on
    // whichever cache instances that scope binds.
    SerpListingsCache serpListingsCache = targetScope.getInstance(SerpListingsCache.class);
    DetailsListingsCache detailsListingsCache = targetScope.getInstance(DetailsListingsCache.class);
    AccountsCache accountsCache = targetScope.getInstance(AccountsCache.class);
    // Positional arguments: the three caches are distinct types, but this list must still track
    // the constructor's order if its parameters change.
    return new DetailsDebugPresenter(router, debugSettingsHolder, areaFakeGenerator, serpListingsCache, detailsListingsCache, accountsCache);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
