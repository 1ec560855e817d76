/*
 * Toothpick factory that builds an AgencyPresenter from ten constructor arguments, each looked up
 * in the scope it is called with. Two of them are PrimitiveWrapper values told apart only by their
 * names, ListingId and ShowAgencySearchButton. getTargetScope returns its argument unchanged.
 * Every has* method returns false, so the factory claims no scope, singleton or releasable
 * annotation.
 */
package com.solsaria.ui.details.agency;

import com.solsaria.features.datatracking.data.GTMTrackingRepo;
import com.solsaria.features.regionalsettings.RegionalSettingsHolder;
import com.solsaria.model.common.DtoMapper;
import com.solsaria.model.interactor.account.AccountInteractor;
import com.solsaria.model.interactor.details.DetailsInteractor;
import com.solsaria.model.navigation.Coordinator;
import com.valsarex.system.navigation.FlowRouter;
import com.valsarex.system.toothpick.PrimitiveWrapper;
import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class AgencyPresenter__Factory implements Factory<AgencyPresenter> {

    @Override
    public AgencyPresenter createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        return new AgencyPresenter(
                targetScope.getInstance(DetailsInteractor.class),
                targetScope.getInstance(PrimitiveWrapper.class, "com.solsaria.toothpick.ListingId"),
                targetScope.getInstance(PrimitiveWrapper.class, "com.solsaria.toothpick.ShowAgencySearchButton"),
                targetScope.getInstance(AccountInteractor.class),
                targetScope.getInstance(FlowRouter.class),
                targetScope.getInstance(DtoMapper.class),
                targetScope.getInstance(RegionalSettingsHolder.class),
                targetScope.getInstance(SchedulerProvider.class),
                targetScope.getInstance(Coordinator.class),
                targetScope.getInstance(GTMTrackingRepo.class));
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
