/*
 * Toothpick factory that builds a YourAgentPresenter from eight values looked up in the scope it
 * is called with, among them the listing id as a PrimitiveWrapper found by name. Every has* method
 * returns false, so the factory claims no scope, singleton or releasable annotation.
 */
package com.solsaria.ui.details.agent;

import com.solsaria.features.category.domain.CategoryLogicInteractor;
import com.solsaria.model.interactor.details.DetailsInteractor;
import com.solsaria.system.ResourceManager;
import com.solsaria.utilities.notifier.Notifier;
import com.valsarex.system.navigation.FlowRouter;
import com.valsarex.system.toothpick.PrimitiveWrapper;
import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class YourAgentPresenter__Factory implements Factory<YourAgentPresenter> {

    @Override
    public YourAgentPresenter createInstance(Scope scope) {
        // getTargetScope returns its argument, so every lookup below uses the caller's scope.
        Scope targetScope = getTargetScope(scope);
        return new YourAgentPresenter(
                targetScope.getInstance(DetailsInteractor.class),
                targetScope.getInstance(CategoryLogicInteractor.class),
                targetScope.getInstance(PrimitiveWrapper.class, "com.solsaria.toothpick.ListingId"),
                targetScope.getInstance(FlowRouter.class),
                targetScope.getInstance(SchedulerProvider.class),
                targetScope.getInstance(Scope.class),
                targetScope.getInstance(Notifier.class),
                targetScope.getInstance(ResourceManager.class));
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
