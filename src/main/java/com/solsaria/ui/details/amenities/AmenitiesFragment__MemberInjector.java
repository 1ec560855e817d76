/*
 * Toothpick member injector for AmenitiesFragment: inject sets resourceManager by looking it up in
 * the given scope.
 */
package com.solsaria.ui.details.amenities;

import com.solsaria.system.ResourceManager;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AmenitiesFragment__MemberInjector implements MemberInjector<AmenitiesFragment> {
  @Override
  public void inject(AmenitiesFragment target, Scope scope) {
    target.resourceManager = scope.getInstance(ResourceManager.class);
  }
}
