/*
 * Fills the resourceManager and markerPainter fields of an existing ProjectLocationFragment, each
 * by a class lookup in the given scope, in that order.
 */
package com.solsaria.features.projects.location;

import com.solsaria.system.ResourceManager;
import com.solsaria.ui.search.map.clustering.MarkerPainter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProjectLocationFragment__MemberInjector implements MemberInjector<ProjectLocationFragment> {
  @Override
  public void inject(ProjectLocationFragment target, Scope scope) {
    target.resourceManager = scope.getInstance(ResourceManager.class);
    target.markerPainter = scope.getInstance(MarkerPainter.class);
  }
}
