/*
 * Builds the DetailsPresenter for Toothpick by resolving seventeen constructor arguments from the
 * requesting scope, in the order the constructor declares them. Two of the arguments share the
 * type PrimitiveWrapper and are told apart only by their name strings. One argument is the Scope
 * object as bound in that scope. getTargetScope returns the scope it is given, and every
 * annotation flag reports false.
 */
package com.solsaria.ui.details.base;

import com.solsaria.features.bottomnav.domain.BottomNavInteractor;
import com.solsaria.features.category.domain.CategoryLogicInteractor;
import com.solsaria.features.datatracking.data.GTMTrackingRepo;
import com.solsaria.features.fav.domain.FavStore;
import com.solsaria.model.common.ErrorHandler;
import com.solsaria.model.common.GlobalStateController;
import com.solsaria.model.interactor.details.DetailsInteractor;
import com.solsaria.model.interactor.users.UserProfileInteractor;
import com.solsaria.ui.debug.DebugSettingsHolder;
import com.solsaria.ui.search.plugins.ChangeInternetAccessPlugin;
import com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin;
import com.solsaria.utilities.eventdispatcher.EventDispatcher;
import com.valsarex.system.navigation.FlowRouter;
import com.valsarex.system.toothpick.PrimitiveWrapper;

import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class DetailsPresenter__Factory implements Factory<DetailsPresenter> {

    @Override
    public DetailsPresenter createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // The first two lookups both request PrimitiveWrapper, so only the names
        // "com.solsaria.toothpick.ListingId" and "com.solsaria.toothpick.IsSellListing" keep them
        // apart. Because their types match, swapping these two lines would still compile but would
        // pass the listing id where the sell-listing flag is expected. Scope.class is resolved
        // like any other dependency, so the presenter gets whatever Scope is bound there instead
        // of being handed targetScope directly.
        DetailsPresenter detailsPresenter = new DetailsPresenter(
                targetScope.getInstance(PrimitiveWrapper.class, "com.solsaria.toothpick.ListingId"),
                targetScope.getInstance(PrimitiveWrapper.class, "com.solsaria.toothpick.IsSellListing"),
                targetScope.getInstance(GlobalStateController.class),
                targetScope.getInstance(ChangeInternetAccessPlugin.class),
                targetScope.getInstance(ChangeRegionalSettingsPlugin.class),
                targetScope.getInstance(BottomNavInteractor.class),
                targetScope.getInstance(FavStore.class),
                targetScope.getInstance(SchedulerProvider.class),
                targetScope.getInstance(ErrorHandler.class),
                targetScope.getInstance(FlowRouter.class),
                targetScope.getInstance(DetailsInteractor.class),
                targetScope.getInstance(UserProfileInteractor.class),
                targetScope.getInstance(CategoryLogicInteractor.class),
                targetScope.getInstance(DebugSettingsHolder.class),
                targetScope.getInstance(Scope.class),
                targetScope.getInstance(GTMTrackingRepo.class),
                targetScope.getInstance(EventDispatcher.class));
        return detailsPresenter;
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
