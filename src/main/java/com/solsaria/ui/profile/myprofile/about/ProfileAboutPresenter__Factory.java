/*
 * Creates a ProfileAboutPresenter in two stages. First, four dependencies are resolved from the
 * scope and passed to the constructor. Then ProfileAboutPresenter__MemberInjector fills the
 * presenter's injected fields from the same scope. The memberInjector field is created once per
 * factory and reused for every instance the factory builds.
 */
package com.solsaria.ui.profile.myprofile.about;

import com.solsaria.features.estimate.domain.ValuationInteractor;
import com.solsaria.features.localization.LocaleSettingsHolder;
import com.solsaria.model.interactor.users.UserProfileInteractor;
import com.valsarex.system.navigation.FlowRouter;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileAboutPresenter__Factory implements Factory<ProfileAboutPresenter>
{
  private MemberInjector<ProfileAboutPresenter> memberInjector = new ProfileAboutPresenter__MemberInjector();

  @Override public Scope getTargetScope(Scope scope)
  {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation()
  {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation()
  {
    return false;
  }

  @Override public boolean hasSingletonAnnotation()
  {
    return false;
  }

  @Override public boolean hasReleasableAnnotation()
  {
    return false;
  }

  @Override public boolean hasScopeAnnotation()
  {
    return false;
  }

  @Override public ProfileAboutPresenter createInstance(Scope scope)
  {
    Scope newScope = getTargetScope(scope);
    UserProfileInteractor userProfileInteractor = newScope.getInstance(UserProfileInteractor.class);
    ValuationInteractor valuationInteractor = newScope.getInstance(ValuationInteractor.class);
    LocaleSettingsHolder localeSettingsHolder = newScope.getInstance(LocaleSettingsHolder.class);
    FlowRouter flowRouter = newScope.getInstance(FlowRouter.class);

    ProfileAboutPresenter profileAboutPresenter = new ProfileAboutPresenter(
        userProfileInteractor,
        valuationInteractor,
        localeSettingsHolder,
        flowRouter
    );
    // Field injection runs only after construction, so the scope field is not yet set while the
    // presenter's constructor runs; the instance is returned only once both stages have finished.
    memberInjector.inject(profileAboutPresenter, newScope);
    return profileAboutPresenter;
  }
}
