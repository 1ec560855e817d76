/*
 * Creates a ResultBus for Toothpick through its no-argument constructor, leaving the scope unused.
 * Coordinator and UserProfileInteractor both request a ResultBus, and because every flag here is
 * false they share one instance only if the scope's bindings make it shared.
 */
package com.solsaria.model.navigation;

import toothpick.Factory;
import toothpick.Scope;

public final class ResultBus__Factory implements Factory<ResultBus> {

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
    public ResultBus createInstance(final Scope scope) {
        return new ResultBus(
        );
    }
}
