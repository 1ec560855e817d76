/*
 * Sets SkillsFragment's only injected field, the UI localizer, by type lookup in the given scope.
 */
package com.solsaria.features.agent.ui.skills;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SkillsFragment__MemberInjector implements MemberInjector<SkillsFragment> {

  @Override public void inject(SkillsFragment target, Scope scope) {
    target.uiLocalizer = scope.getInstance(com.solsaria.features.localization.UiLocalizer.class);
  }
}
