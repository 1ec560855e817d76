/*
 * Creates a LocaleSettingsInteractor for Toothpick through its no-argument constructor, so the
 * scope passed to createInstance is never read. All flags return false, and the factory caches
 * nothing, so each createInstance call returns a new object.
 */
package com.solsaria.model.interactor.locale;

import toothpick.Factory;
import toothpick.Scope;

public final class LocaleSettingsInteractor__Factory implements Factory<LocaleSettingsInteractor> {

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override
    public LocaleSettingsInteractor createInstance(final Scope scope) {
        return new LocaleSettingsInteractor(
        );
    }
}
