/*
 * Sets a ProfileDebugFragment's debug field to the DebugSettingsHolder taken from the given scope;
 * the target must already exist.
 */
package com.solsaria.ui.debug.profile;

import com.solsaria.ui.debug.DebugSettingsHolder;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileDebugFragment__MemberInjector implements MemberInjector<ProfileDebugFragment> {
  @Override public void inject(ProfileDebugFragment target, Scope scope) {
    target.debug = scope.getInstance(DebugSettingsHolder.class);
  }
}
