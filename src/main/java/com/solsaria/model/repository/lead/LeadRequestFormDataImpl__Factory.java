/*
 * Creates a LeadRequestFormDataImpl from the Android Context bound in the requesting scope;
 * getTargetScope returns that scope unchanged, so the lookup happens wherever the request was
 * made.
 */
package com.solsaria.model.repository.lead;

import toothpick.Factory;
import toothpick.Scope;

public final class LeadRequestFormDataImpl__Factory implements Factory<com.solsaria.model.repository.lead.LeadRequestFormDataImpl> {
  @Override
  public com.solsaria.model.repository.lead.LeadRequestFormDataImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.solsaria.model.repository.lead.LeadRequestFormDataImpl leadRequestFormDataImpl = new com.solsaria.model.repository.lead.LeadRequestFormDataImpl(targetScope.getInstance(android.content.Context.class));
    return leadRequestFormDataImpl;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * This and the other four flags are false: no scope or singleton binding applies, so each
   * request gets a new instance.
   */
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
