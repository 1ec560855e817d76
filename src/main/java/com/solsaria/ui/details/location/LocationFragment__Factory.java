/*
 * Builds a LocationFragment for Toothpick. createInstance takes the target scope, calls the
 * no-argument constructor, and then hands the object to the paired member injector, which fills
 * its fields from that scope. Every annotation query returns false, so each request gets a new,
 * unscoped fragment.
 */
package com.solsaria.ui.details.location;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LocationFragment__Factory implements Factory<com.solsaria.ui.details.location.LocationFragment> {
    /**
     * The injector is created once and reused for every fragment this factory builds.
     */
    private MemberInjector<com.solsaria.ui.details.location.LocationFragment> memberInjector = new com.solsaria.ui.details.location.LocationFragment__MemberInjector();

    @Override public com.solsaria.ui.details.location.LocationFragment createInstance(Scope scope) {
        scope = getTargetScope(scope);
        com.solsaria.ui.details.location.LocationFragment instance = new com.solsaria.ui.details.location.LocationFragment();
        // The fields are set only after construction, so the constructor cannot rely on them.
        memberInjector.inject(instance, scope);
        return instance;
    }

    @Override public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override public boolean hasScopeAnnotation() {
        return false;
    }

    @Override public boolean hasSingletonAnnotation() {
        return false;
    }
}
