/*
 * Toothpick factory for MvpFlowBSDialogFragment. createInstance builds the fragment with its
 * no-argument constructor, then hands it to the paired member injector, which fills its
 * navigatorHolder from the scope. Every annotation flag reports false, and the target scope is the
 * scope the caller passed in.
 */
package com.valsarex.system.mvp;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MvpFlowBSDialogFragment__Factory implements Factory<MvpFlowBSDialogFragment> {
  /**
   * One injector is created per factory and reused for each instance it builds.
   */
  private MemberInjector<MvpFlowBSDialogFragment> memberInjector = new MvpFlowBSDialogFragment__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public MvpFlowBSDialogFragment createInstance(Scope scope) {
    Scope targetScope = this.getTargetScope(scope);
    MvpFlowBSDialogFragment mvpFlowBSDialogFragment = new MvpFlowBSDialogFragment();
    // Injection runs before the return, so callers receive the fragment with navigatorHolder
    // already assigned.
    memberInjector.inject(mvpFlowBSDialogFragment, targetScope);
    return mvpFlowBSDialogFragment;
  }
}
