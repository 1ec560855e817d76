/*
 * Fills three dependency fields of an already constructed MapFragment from a Toothpick scope;
 * MapFragment__Factory calls it right after construction.
 */
package com.solsaria.ui.search.map;

import schedulers.SchedulerProvider;

import com.solsaria.ui.debug.DebugSettingsHolder;
import com.solsaria.ui.search.map.clustering.MarkerPainter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MapFragment__MemberInjector implements MemberInjector<MapFragment> {

  @Override
  public void inject(MapFragment target, Scope scope) {
    // Fields are assigned in this order, so a failing lookup leaves the later fields unset.
    target.debug = scope.getInstance(DebugSettingsHolder.class);
    target.markerPainter = scope.getInstance(MarkerPainter.class);
    target.schedulers = scope.getInstance(SchedulerProvider.class);
  }

}
