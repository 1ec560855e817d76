/*
 * Constructs DescPresenter instances for Toothpick. It pulls the details interactor, scheduler
 * provider, regional settings holder and tracking repository from the scope that requests the
 * presenter. Every createInstance call yields a new presenter, and the flag methods all answer
 * false.
 */
package com.solsaria.ui.details.desc;

import com.solsaria.features.datatracking.data.GTMTrackingRepo;
import com.solsaria.features.regionalsettings.RegionalSettingsHolder;
import com.solsaria.model.interactor.details.DetailsInteractor;

import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class DescPresenter__Factory implements Factory<DescPresenter> {

    @Override
    public DescPresenter createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // The four lookups must follow the constructor's parameter order. Each one is resolved
        // from targetScope, which here is the caller's scope.
        DescPresenter descPresenter = new DescPresenter(
                targetScope.getInstance(DetailsInteractor.class),
                targetScope.getInstance(SchedulerProvider.class),
                targetScope.getInstance(RegionalSettingsHolder.class),
                targetScope.getInstance(GTMTrackingRepo.class));
        return descPresenter;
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
