/*
 * Creates a DetailsFragment through its no-argument constructor. It then hands the fragment and
 * the requesting scope to a DetailsFragment__MemberInjector, which assigns the fragment's injected
 * fields.
 */
package com.solsaria.ui.details.base;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DetailsFragment__Factory implements Factory<DetailsFragment> {

    /**
     * One injector is created with the factory and reused for every fragment it builds.
     */
    private MemberInjector<DetailsFragment> memberInjector = new DetailsFragment__MemberInjector();

    @Override
    public DetailsFragment createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        DetailsFragment detailsFragment = new DetailsFragment();
        // Injection finishes before the fragment is returned, so callers receive it with every
        // injected field already assigned.
        memberInjector.inject(detailsFragment, targetScope);
        return detailsFragment;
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
