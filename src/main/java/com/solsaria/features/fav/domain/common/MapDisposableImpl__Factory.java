/*
 * Tells Toothpick how to build MapDisposableImpl: createInstance returns a new instance, and all
 * five flag methods return false, so no scope, singleton or releasable rules apply to it.
 */
package com.solsaria.features.fav.domain.common;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class MapDisposableImpl__Factory implements Factory<MapDisposableImpl> {

    @Override
    public MapDisposableImpl createInstance(Scope scope) {
        // The scope argument is ignored, and each call returns a distinct object rather than a
        // shared one.
        return new MapDisposableImpl<>();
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
