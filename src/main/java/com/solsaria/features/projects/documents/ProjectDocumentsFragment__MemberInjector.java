/*
 * Fills three fields of an existing ProjectDocumentsFragment: uiLocalizer, regionalSettingsHolder
 * and translator, each by a class lookup in the given scope.
 */
package com.solsaria.features.projects.documents;

import com.solsaria.features.localization.UiLocalizer;
import com.solsaria.features.regionalsettings.RegionalSettingsHolder;
import com.solsaria.model.common.TranslateManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProjectDocumentsFragment__MemberInjector implements MemberInjector<ProjectDocumentsFragment> {
  @Override
  public void inject(ProjectDocumentsFragment target, Scope scope) {
    target.uiLocalizer = scope.getInstance(UiLocalizer.class);
    target.regionalSettingsHolder = scope.getInstance(RegionalSettingsHolder.class);
    // The translator field is filled from the TranslateManager binding, so the field name and the
    // bound type differ.
    target.translator = scope.getInstance(TranslateManager.class);
  }
}
