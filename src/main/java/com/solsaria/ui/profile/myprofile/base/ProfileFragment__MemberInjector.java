/*
 * Fills a ProfileFragment's debugSettingsHolder and resourceManager fields from the scope passed
 * in; ProfileFragment__Factory calls it right after constructing the fragment.
 */
package com.solsaria.ui.profile.myprofile.base;

import com.solsaria.system.ResourceManager;
import com.solsaria.ui.debug.DebugSettingsHolder;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileFragment__MemberInjector implements MemberInjector<ProfileFragment>
{

  @Override public void inject(ProfileFragment target, Scope scope)
  {
    target.debugSettingsHolder = scope.getInstance(DebugSettingsHolder.class);
    target.resourceManager = scope.getInstance(ResourceManager.class);

  }
}
