/*
 * Builds a PlaceSuggestionRepositoryImpl for Toothpick by taking an AutocompleteApi, a
 * PlaceService and a SchedulerProvider from the scope it is given and passing them to the
 * constructor in that order. Every annotation flag reports false, so Toothpick treats the result
 * as unscoped and calls createInstance again for each injection instead of keeping one copy.
 */
package com.solsaria.features.startpage.data;

import toothpick.Factory;
import toothpick.Scope;

public final class PlaceSuggestionRepositoryImpl__Factory implements Factory<PlaceSuggestionRepositoryImpl> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public PlaceSuggestionRepositoryImpl createInstance(Scope scope) {
    // Lookups run in the caller's own scope, because getTargetScope hands back its argument
    // unchanged.
    Scope targetScope = getTargetScope(scope);

    api.services.AutocompleteApi api = targetScope.getInstance(api.services.AutocompleteApi.class);
    com.solsaria.data.api.auth_network.PlaceService placeService = targetScope.getInstance(com.solsaria.data.api.auth_network.PlaceService.class);
    schedulers.SchedulerProvider schedulerProvider = targetScope.getInstance(schedulers.SchedulerProvider.class);
    return new PlaceSuggestionRepositoryImpl(
        api,
        placeService,
        schedulerProvider
    );
  }
}
