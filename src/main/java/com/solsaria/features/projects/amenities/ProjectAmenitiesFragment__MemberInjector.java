/*
 * Does field injection for ProjectAmenitiesFragment. inject reads a ResourceManager from the given
 * scope and assigns it directly to the fragment's resourceManager field, so that field must stay
 * visible to this package.
 */
package com.solsaria.features.projects.amenities;

import com.solsaria.system.ResourceManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProjectAmenitiesFragment__MemberInjector
    implements MemberInjector<com.solsaria.features.projects.amenities.ProjectAmenitiesFragment> {
  @Override public void inject(
      com.solsaria.features.projects.amenities.ProjectAmenitiesFragment target, Scope scope) {
    target.resourceManager = scope.getInstance(ResourceManager.class);
  }
}
