/*
 * Lets Toothpick create SaveFavBSheetDialog. createInstance constructs the dialog with no
 * arguments, then passes it with the unchanged caller scope from getTargetScope to
 * SaveFavBSheetDialog__MemberInjector, which sets its fields. All flag methods return false, so
 * every call produces a separate, unscoped dialog.
 */
package com.solsaria.features.fav.ui.dialogs;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SaveFavBSheetDialog__Factory implements Factory<SaveFavBSheetDialog> {

    private MemberInjector<SaveFavBSheetDialog> memberInjector = new SaveFavBSheetDialog__MemberInjector();

    @Override
    public SaveFavBSheetDialog createInstance(Scope scope) {
        Scope toScope = getTargetScope(scope);
        SaveFavBSheetDialog dialog = new SaveFavBSheetDialog();
        // Injection runs before the return, so uiLocalizer is already set when the caller first
        // receives the dialog.
        memberInjector.inject(dialog, toScope);
        return dialog;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

}
