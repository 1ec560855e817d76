/*
 * Injects a ProfileMvpFlowFragment. It delegates inherited fields to the MvpFlowFragment injector,
 * then assigns authInteractor from the same scope.
 */
package com.solsaria.features.bottomnav.ui.tabs;

import com.solsaria.model.interactor.auth.AuthInteractor;
import com.valsarex.system.mvp.MvpFlowFragment;
import com.valsarex.system.mvp.MvpFlowFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileMvpFlowFragment__MemberInjector implements MemberInjector<ProfileMvpFlowFragment> {
  private MemberInjector<MvpFlowFragment> superMemberInjector = new MvpFlowFragment__MemberInjector();

  @Override
  public void inject(ProfileMvpFlowFragment target, Scope scope) {
    // Base-class injection comes first, so inherited fields are set before authInteractor.
    this.superMemberInjector.inject(target, scope);
    target.authInteractor = scope.getInstance(AuthInteractor.class);
  }
}
