/*
 * Fills ContactFormAgentFragment's localizer, regional settings and app config fields by type
 * lookups in the given scope, assigning the fields directly.
 */
package com.solsaria.features.agent.ui.contactform;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ContactFormAgentFragment__MemberInjector
    implements MemberInjector<ContactFormAgentFragment> {

  @Override public void inject(ContactFormAgentFragment target, Scope scope) {
    // The lookups run in this order; if one throws, the fields after it stay unset.
    target.uiLocalizer = scope.getInstance(com.solsaria.features.localization.UiLocalizer.class);
    target.regionalSettingsHolder = scope.getInstance(com.solsaria.features.regionalsettings.RegionalSettingsHolder.class);
    target.config = scope.getInstance(app.config.AppConfig.class);
  }
}
