/*
 * Creates a MapListPreviewEventBus for Toothpick through its no-argument constructor, without
 * reading the scope. All flags return false and the factory keeps no instance, so two callers
 * share one bus only if the scope binds it that way.
 */
package com.solsaria.model.interactor.map;

import toothpick.Factory;
import toothpick.Scope;

public final class MapListPreviewEventBus__Factory implements Factory<MapListPreviewEventBus> {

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
    public MapListPreviewEventBus createInstance(final Scope scope) {
        return new MapListPreviewEventBus(
        );
    }
}
