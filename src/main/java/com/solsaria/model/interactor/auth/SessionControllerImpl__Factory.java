/*
 * Produces a SessionControllerImpl for the container from a single dependency, the lead request
 * form data holder found in the requesting scope. This factory reports no scope or singleton
 * annotation, so each createInstance call constructs a new controller.
 */
package com.solsaria.model.interactor.auth;

public final class SessionControllerImpl__Factory implements toothpick.Factory<com.solsaria.model.interactor.auth.SessionControllerImpl> {
  @Override
  public toothpick.Scope getTargetScope(final toothpick.Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public com.solsaria.model.interactor.auth.SessionControllerImpl createInstance(toothpick.Scope scope) {
    // The only dependency is com.solsaria.model.repository.lead.LeadRequestFormDataHolder, taken from the requesting scope.
    com.solsaria.model.repository.lead.LeadRequestFormDataHolder leadRequestFormData = getTargetScope(scope).getInstance(com.solsaria.model.repository.lead.LeadRequestFormDataHolder.class);
    // The holder goes straight to the constructor with nothing done to it first.
    return new com.solsaria.model.interactor.auth.SessionControllerImpl(leadRequestFormData);
  }
}
