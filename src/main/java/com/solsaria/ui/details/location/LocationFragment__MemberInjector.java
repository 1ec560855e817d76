/*
 * Sets a LocationFragment's resource manager and map marker painter from the scope. No superclass
 * injector runs, and none of these values reach the constructor.
 */
package com.solsaria.ui.details.location;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class LocationFragment__MemberInjector implements MemberInjector<com.solsaria.ui.details.location.LocationFragment> {
  @Override
  public void inject(com.solsaria.ui.details.location.LocationFragment target, Scope scope) {
    target.resourceManager = scope.getInstance(com.solsaria.system.ResourceManager.class);
    target.markerPainter = scope.getInstance(com.solsaria.ui.search.map.clustering.MarkerPainter.class);
  }
}
