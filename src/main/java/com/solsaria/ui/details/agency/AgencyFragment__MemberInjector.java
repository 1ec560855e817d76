/*
 * Toothpick member injector for AgencyFragment: inject sets regionalSettingsHolder by looking it
 * up in the given scope.
 */
package com.solsaria.ui.details.agency;

import com.solsaria.features.regionalsettings.RegionalSettingsHolder;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AgencyFragment__MemberInjector implements MemberInjector<AgencyFragment> {
  @Override
  public void inject(AgencyFragment target, Scope scope) {
    target.regionalSettingsHolder = scope.getInstance(RegionalSettingsHolder.class);
  }
}
