/*
 * Creates DocumentsViewModel instances for Toothpick from five scope lookups: the listing id
 * wrapper, the details interactor, the scheduler provider, the flow router and the bound Scope.
 * Each createInstance call builds a new view model. getTargetScope returns the caller's scope, and
 * every annotation flag reports false.
 */
package com.solsaria.ui.details.documents;

import com.solsaria.model.interactor.details.DetailsInteractor;
import com.valsarex.system.navigation.FlowRouter;
import com.valsarex.system.toothpick.PrimitiveWrapper;

import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class DocumentsViewModel__Factory implements Factory<DocumentsViewModel> {

    @Override
    public DocumentsViewModel createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // The listing id is fetched by the name "com.solsaria.toothpick.ListingId" because the
        // type PrimitiveWrapper alone does not identify it. DetailsPresenter__Factory uses the
        // same name, so both read the same binding when they are resolved from the same scope.
        DocumentsViewModel documentsViewModel = new DocumentsViewModel(
                targetScope.getInstance(PrimitiveWrapper.class, "com.solsaria.toothpick.ListingId"),
                targetScope.getInstance(DetailsInteractor.class),
                targetScope.getInstance(SchedulerProvider.class),
                targetScope.getInstance(FlowRouter.class),
                targetScope.getInstance(Scope.class));
        return documentsViewModel;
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
