/*
 * Builds SaveFavAlertDialog objects for Toothpick in two steps. The no-argument constructor first
 * creates the dialog, then SaveFavAlertDialog__MemberInjector fills its injected fields from the
 * scope that getTargetScope returns, which is the caller's own scope. Every flag method returns
 * false, so each request yields a new, unscoped dialog.
 */
package com.solsaria.features.fav.ui.dialogs;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SaveFavAlertDialog__Factory implements Factory<SaveFavAlertDialog> {

    // One injector per factory, reused for every dialog this factory creates.
    private MemberInjector<SaveFavAlertDialog> memberInjector = new SaveFavAlertDialog__MemberInjector();

    @Override
    public SaveFavAlertDialog createInstance(Scope scope) {
        Scope toScope = getTargetScope(scope);
        SaveFavAlertDialog dialog = new SaveFavAlertDialog();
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
