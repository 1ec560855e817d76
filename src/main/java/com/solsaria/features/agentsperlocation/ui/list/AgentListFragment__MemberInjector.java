/*
 * Fills the four injected fields of an AgentListFragment from the given scope by assigning each
 * field directly.
 */
package com.solsaria.features.agentsperlocation.ui.list;

import com.solsaria.features.localization.LocaleSettingsHolder;
import com.solsaria.features.localization.UiLocalizer;
import com.solsaria.model.common.ErrorHandler;
import com.solsaria.system.ResourceManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AgentListFragment__MemberInjector implements MemberInjector<AgentListFragment> {
  @Override
  public void inject(AgentListFragment target, Scope scope) {
    // Each assignment is a separate lookup, so if one fails the fields assigned before it stay set
    // and the rest keep their previous values.
    target.resourceManager = scope.getInstance(ResourceManager.class);
    target.uiLocalizer = scope.getInstance(UiLocalizer.class);
    target.localeSettingsHolder = scope.getInstance(LocaleSettingsHolder.class);
    target.errorHandler = scope.getInstance(ErrorHandler.class);
  }
}
