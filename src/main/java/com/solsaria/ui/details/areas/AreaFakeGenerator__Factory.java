/*
 * Toothpick factory that builds an AreaFakeGenerator with its no-argument constructor, so nothing
 * is looked up in the scope. Every has* method returns false, so no scope, singleton or releasable
 * annotation applies.
 */
package com.solsaria.ui.details.areas;

import toothpick.Factory;
import toothpick.Scope;

public final class AreaFakeGenerator__Factory implements Factory<AreaFakeGenerator> {

    @Override
    public AreaFakeGenerator createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        return new AreaFakeGenerator();
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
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
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }
}
