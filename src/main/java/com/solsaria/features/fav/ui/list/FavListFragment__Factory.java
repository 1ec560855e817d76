/*
 * Creates FavListFragment for Toothpick. The fragment is built with its no-argument constructor,
 * and FavListFragment__MemberInjector then fills its fields from the scope given by
 * getTargetScope, which is the caller's. No flag method returns true, so no scope or singleton
 * binding applies and each call returns a new fragment.
 */
package com.solsaria.features.fav.ui.list;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class FavListFragment__Factory implements Factory<FavListFragment> {

    private MemberInjector<FavListFragment> memberInjector = new FavListFragment__MemberInjector();

    @Override
    public FavListFragment createInstance(Scope scope) {
        Scope toScope = getTargetScope(scope);
        FavListFragment fragment = new FavListFragment();
        memberInjector.inject(fragment, toScope);
        return fragment;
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
