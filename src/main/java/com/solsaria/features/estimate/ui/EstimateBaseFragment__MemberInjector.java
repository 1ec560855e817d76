/*
 * Fills the fields of an EstimateBaseFragment from a Toothpick scope, first running the
 * MvvmFlowFragment injector for inherited fields and then setting the translator, regional
 * settings holder and UI localizer declared on this fragment.
 */
package com.solsaria.features.estimate.ui;

import com.solsaria.features.localization.UiLocalizer;
import com.solsaria.features.regionalsettings.RegionalSettingsHolder;
import com.solsaria.model.common.TranslateManager;
import com.valsarex.system.mvvm.MvvmFlowFragment;
import com.valsarex.system.mvvm.MvvmFlowFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EstimateBaseFragment__MemberInjector implements MemberInjector<EstimateBaseFragment> {
  private MemberInjector<MvvmFlowFragment> superMemberInjector = new MvvmFlowFragment__MemberInjector();

  @Override
  public void inject(EstimateBaseFragment target, Scope scope) {
    // Superclass fields are injected before the subclass's own, so inherited dependencies are in
    // place when the subclass fields are assigned.
    superMemberInjector.inject(target, scope);
    target.translator = scope.getInstance(TranslateManager.class);
    target.regionalSettingsHolder = scope.getInstance(RegionalSettingsHolder.class);
    target.uiLocalizer = scope.getInstance(UiLocalizer.class);
  }
}
