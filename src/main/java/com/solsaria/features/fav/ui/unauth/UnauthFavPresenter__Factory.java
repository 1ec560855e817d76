/*
 * Builds UnauthFavPresenter for Toothpick by resolving its three constructor dependencies
 * (FlowRouter, BottomNavInteractor and ResultBus) from the caller's scope and passing them in that
 * order. No member injection follows, and every flag method returns false, so a new presenter is
 * created on each request.
 */
package com.solsaria.features.fav.ui.unauth;

import com.solsaria.features.bottomnav.domain.BottomNavInteractor;
import com.solsaria.model.navigation.ResultBus;
import com.valsarex.system.navigation.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class UnauthFavPresenter__Factory implements Factory<UnauthFavPresenter> {

    @Override
    public UnauthFavPresenter createInstance(Scope scope) {
        Scope toScope = getTargetScope(scope);
        // Argument order matches the constructor, and if any lookup throws, no presenter is
        // created.
        return new UnauthFavPresenter(toScope.getInstance(FlowRouter.class), toScope.getInstance(BottomNavInteractor.class), toScope.getInstance(ResultBus.class));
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
