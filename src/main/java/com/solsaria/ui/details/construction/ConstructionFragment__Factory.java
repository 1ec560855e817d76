/*
 * Creates a ConstructionFragment with its no-argument constructor. It then injects the fragment's
 * fields through a ConstructionFragment__MemberInjector using the requesting scope, and returns
 * the fully injected fragment on each call.
 */
package com.solsaria.ui.details.construction;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ConstructionFragment__Factory implements Factory<ConstructionFragment> {

    /**
     * The injector is held once per factory and reused for every fragment it creates.
     */
    private MemberInjector<ConstructionFragment> memberInjector = new ConstructionFragment__MemberInjector();

    @Override
    public ConstructionFragment createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        ConstructionFragment constructionFragment = new ConstructionFragment();
        // Injection completes before the fragment is returned. The member injector fills the
        // fields inherited from ListSectionFragment first and then the fragment's own translator.
        memberInjector.inject(constructionFragment, targetScope);
        return constructionFragment;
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
