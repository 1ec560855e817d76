/*
 * Creates a TourConfirmationViewModel for Toothpick: each call resolves six collaborators from the
 * requesting scope and hands them to the constructor in a fixed order. Because every annotation
 * flag reports false, no instance is cached or tied to a scope, and each call yields a new view
 * model. Resolution starts at the caller's scope, since getTargetScope returns it unchanged.
 */
package com.solsaria.ui.leadrequest.tourconfirmation;

import schedulers.SchedulerProvider;

import com.solsaria.model.interactor.auth.AuthInteractor;
import com.solsaria.model.interactor.users.UserProfileInteractor;
import com.solsaria.notifications.domain.NotificationsInteractor;
import com.solsaria.system.ContextHolder;
import com.solsaria.utilities.eventdispatcher.EventDispatcher;

import toothpick.Factory;
import toothpick.Scope;

public final class TourConfirmationViewModel__Factory implements Factory<TourConfirmationViewModel>
{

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

  @Override public TourConfirmationViewModel createInstance(Scope scope)
  {
    Scope newScope = getTargetScope(scope);
    // Lookups run one at a time; if any of them throws, the exception leaves createInstance and no
    // view model is built.
    SchedulerProvider schedulerProvider = newScope.getInstance(SchedulerProvider.class);
    EventDispatcher eventDispatcher = newScope.getInstance(EventDispatcher.class);
    NotificationsInteractor notificationsInteractor = newScope.getInstance(NotificationsInteractor.class);
    AuthInteractor authInteractor = newScope.getInstance(AuthInteractor.class);
    ContextHolder contextHolder = newScope.getInstance(ContextHolder.class);
    UserProfileInteractor userProfileInteractor = newScope.getInstance(UserProfileInteractor.class);

    // Arguments follow the constructor's parameter order, so adding or reordering a constructor
    // parameter needs a matching lookup and argument here.
    return new TourConfirmationViewModel(
        schedulerProvider,
        eventDispatcher,
        notificationsInteractor,
        authInteractor,
        contextHolder,
        userProfileInteractor
    );
  }
}
