/*
 * Creates a LeadRepositoryImpl from seven dependencies resolved in the requesting scope: the leads
 * and stats APIs, the profile auth holder, app config, scheduler provider, tracking repository and
 * auth interactor. Every flag method returns false, so Toothpick treats it as unscoped and builds
 * a new one on each request.
 */
package com.solsaria.model.repository.lead;

import toothpick.Factory;
import toothpick.Scope;

public final class LeadRepositoryImpl__Factory implements Factory<com.solsaria.model.repository.lead.LeadRepositoryImpl> {
  @Override
  public com.solsaria.model.repository.lead.LeadRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The seven lookups are matched to the constructor's parameters by position, so their order
    // must follow the constructor's.
    com.solsaria.model.repository.lead.LeadRepositoryImpl leadRepositoryImpl = new com.solsaria.model.repository.lead.LeadRepositoryImpl(targetScope.getInstance(api.services.LeadsApi.class),
    targetScope.getInstance(com.solsaria.data.api.auth_network.SafeStatsApi.class),
    targetScope.getInstance(com.solsaria.model.interactor.auth.ProfileAuthHolder.class),
    targetScope.getInstance(app.config.AppConfig.class),
    targetScope.getInstance(schedulers.SchedulerProvider.class),
    targetScope.getInstance(com.solsaria.features.datatracking.data.GTMTrackingRepo.class),
    targetScope.getInstance(com.solsaria.model.interactor.auth.AuthInteractor.class));
    return leadRepositoryImpl;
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
