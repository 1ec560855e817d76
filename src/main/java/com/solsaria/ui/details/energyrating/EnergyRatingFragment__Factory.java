/*
 * Builds an EnergyRatingFragment for Toothpick. createInstance takes the target scope, calls the
 * no-argument constructor, and then passes the new object to the paired member injector, which
 * fills its fields from that same scope. Every annotation query returns false, so Toothpick does
 * not cache the result: each request gets a fresh, unscoped fragment.
 */
package com.solsaria.ui.details.energyrating;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class EnergyRatingFragment__Factory implements Factory<com.solsaria.ui.details.energyrating.EnergyRatingFragment> {
    /**
     * One injector is created with the factory and reused for every fragment it builds.
     */
    private MemberInjector<com.solsaria.ui.details.energyrating.EnergyRatingFragment> memberInjector = new com.solsaria.ui.details.energyrating.EnergyRatingFragment__MemberInjector();

    @Override public com.solsaria.ui.details.energyrating.EnergyRatingFragment createInstance(Scope scope) {
        scope = getTargetScope(scope);
        com.solsaria.ui.details.energyrating.EnergyRatingFragment instance = new com.solsaria.ui.details.energyrating.EnergyRatingFragment();
        // Fields are set only after the constructor returns, so the constructor cannot rely on
        // them.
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
