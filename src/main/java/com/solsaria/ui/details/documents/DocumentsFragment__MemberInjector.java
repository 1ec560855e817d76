/*
 * Fills three fields of a DocumentsFragment by looking each one up in the supplied scope: the UI
 * localizer, the regional settings holder and the translator.
 */
package com.solsaria.ui.details.documents;

import com.solsaria.features.localization.UiLocalizer;
import com.solsaria.features.regionalsettings.RegionalSettingsHolder;
import com.solsaria.model.common.TranslateManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DocumentsFragment__MemberInjector implements MemberInjector<DocumentsFragment> {

    @Override
    public void inject(DocumentsFragment target, Scope scope) {
        // The assignments do not depend on each other. Because the fields are written directly,
        // they must remain reachable from this package.
        target.uiLocalizer = scope.getInstance(UiLocalizer.class);
        target.regionalSettingsHolder = scope.getInstance(RegionalSettingsHolder.class);
        target.translator = scope.getInstance(TranslateManager.class);
    }
}
