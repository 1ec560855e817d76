/*
 * Toothpick member injector for AreasFragment. It first runs ListSectionFragment's injector on the
 * same target and scope, then sets regionalSettingsHolder and translator from that scope.
 */
package com.solsaria.ui.details.areas;

import com.solsaria.features.regionalsettings.RegionalSettingsHolder;
import com.solsaria.model.common.TranslateManager;
import com.solsaria.ui.details.tools.ListSectionFragment;
import com.solsaria.ui.details.tools.ListSectionFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AreasFragment__MemberInjector implements MemberInjector<AreasFragment> {

  private MemberInjector<ListSectionFragment> superMemberInjector = new ListSectionFragment__MemberInjector();

  @Override
  public void inject(AreasFragment target, Scope scope) {
    // Running the parent injector first fills the fields declared in ListSectionFragment, which
    // this injector does not set itself.
    this.superMemberInjector.inject(target, scope);
    target.regionalSettingsHolder = scope.getInstance(RegionalSettingsHolder.class);
    target.translator = scope.getInstance(TranslateManager.class);
  }
}
