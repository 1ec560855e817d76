/*
 * Sets two fields on a constructed MapDebugFragment from the scope: debug receives the
 * DebugSettingsHolder and markerPainter receives the MarkerPainter. Both must be resolvable at
 * injection time.
 */
package com.solsaria.ui.debug.map;

import com.solsaria.ui.debug.DebugSettingsHolder;
import com.solsaria.ui.search.map.clustering.MarkerPainter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MapDebugFragment__MemberInjector implements MemberInjector<com.solsaria.ui.debug.map.MapDebugFragment> {

  @Override public void inject(com.solsaria.ui.debug.map.MapDebugFragment target, Scope scope) { 
    target.debug = scope.getInstance(DebugSettingsHolder.class);
    target.markerPainter = scope.getInstance(MarkerPainter.class);
  }

}
