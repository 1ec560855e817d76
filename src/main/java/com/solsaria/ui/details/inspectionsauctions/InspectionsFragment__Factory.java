/*
 * Builds an InspectionsFragment for Toothpick. createInstance takes the target scope, calls the
 * no-argument constructor, and then passes the object to the paired member injector, which fills
 * its fields from that same scope. Every annotation query returns false, so each request gets a
 * fresh, unscoped fragment.
 */
package com.solsaria.ui.details.inspectionsauctions;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class InspectionsFragment__Factory implements Factory<com.solsaria.ui.details.inspectionsauctions.InspectionsFragment> {
    /**
     * A single injector is kept for the factory's lifetime and shared by all fragments it builds.
     */
    private MemberInjector<com.solsaria.ui.details.inspectionsauctions.InspectionsFragment> memberInjector = new com.solsaria.ui.details.inspectionsauctions.InspectionsFragment__MemberInjector();

    @Override public com.solsaria.ui.details.inspectionsauctions.InspectionsFragment createInstance(Scope scope) {
        scope = getTargetScope(scope);
        com.solsaria.ui.details.inspectionsauctions.InspectionsFragment instance = new com.solsaria.ui.details.inspectionsauctions.InspectionsFragment();
        // Injection happens after construction, so these fields are not available inside the
        // constructor.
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
