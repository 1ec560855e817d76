/*
 * Creates a ProgressBarController for Toothpick through its no-argument constructor, leaving the
 * given scope unused. All flags return false and the factory holds nothing, so each call yields a
 * separate controller unless the scope's bindings share one.
 */
package com.solsaria.model.interactor.search;

import toothpick.Factory;
import toothpick.Scope;

public final class ProgressBarController__Factory implements Factory<ProgressBarController> {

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
    public ProgressBarController createInstance(final Scope scope) {
        return new ProgressBarController(
        );
    }
}
