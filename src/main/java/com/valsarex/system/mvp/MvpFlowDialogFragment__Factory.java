/*
 * Toothpick factory for MvpFlowDialogFragment. It constructs the fragment without arguments, then
 * runs the matching member injector against the target scope to fill navigatorHolder. All
 * annotation queries return false, and getTargetScope hands back the incoming scope unchanged.
 */
package com.valsarex.system.mvp;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MvpFlowDialogFragment__Factory implements Factory<MvpFlowDialogFragment> {
  private MemberInjector<MvpFlowDialogFragment> memberInjector = new MvpFlowDialogFragment__MemberInjector();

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
  public MvpFlowDialogFragment createInstance(Scope scope) {
    Scope targetScope = this.getTargetScope(scope);
    MvpFlowDialogFragment mvpFlowDialogFragment = new MvpFlowDialogFragment();
    // Injection happens before the fragment is returned, so it leaves with its navigatorHolder
    // field set.
    memberInjector.inject(mvpFlowDialogFragment, targetScope);
    return mvpFlowDialogFragment;
  }
}
