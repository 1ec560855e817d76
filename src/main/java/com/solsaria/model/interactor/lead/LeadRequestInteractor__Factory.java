/*
 * Creates a LeadRequestInteractor from five scope lookups: the lead repository, debug settings,
 * the auth interactor, the users repository and the user-profile interactor. Every annotation flag
 * is false, so the scope neither caches nor releases the instance.
 */
package com.solsaria.model.interactor.lead;

import toothpick.Factory;
import toothpick.Scope;

public final class LeadRequestInteractor__Factory implements Factory<com.solsaria.model.interactor.lead.LeadRequestInteractor> {
  @Override
  public com.solsaria.model.interactor.lead.LeadRequestInteractor createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // AuthInteractor and UserProfileInteractor are themselves obtained from the scope, so building
    // this interactor also pulls in whatever those two types need from the same scope.
    return new com.solsaria.model.interactor.lead.LeadRequestInteractor(scope.getInstance(lead.LeadRepository.class), scope.getInstance(com.solsaria.ui.debug.DebugSettingsHolder.class), scope.getInstance(com.solsaria.model.interactor.auth.AuthInteractor.class), scope.getInstance(com.solsaria.model.repository.users.UsersRepo.class), scope.getInstance(com.solsaria.model.interactor.users.UserProfileInteractor.class));
  }

  /**
   * The identity return keeps all five lookups in the caller's scope.
   */
  @Override public Scope getTargetScope(Scope scope) {
     return scope;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
     return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
     return false;
  }

  @Override public boolean hasReleasableAnnotation() {
     return false;
  }

  @Override public boolean hasScopeAnnotation() {
     return false;
  }

  @Override public boolean hasSingletonAnnotation() {
     return false;
  }
}
