/*
 * Builds SaveFavDialogViewModel for Toothpick purely through its constructor. createInstance
 * resolves twelve dependencies from the scope and passes them in one call, with no member
 * injection afterwards. getTargetScope keeps the caller's scope, and all flag methods return
 * false, so each request makes a new view model rather than reusing one.
 */
package com.solsaria.features.fav.ui.dialogs;

import app.config.AppConfig;
import myhome.MyHomeInteractor;
import schedulers.SchedulerProvider;

import com.solsaria.features.datatracking.data.GTMTrackingRepo;
import com.solsaria.features.fav.domain.FavStore;
import com.solsaria.features.regionalsettings.RegionalSettingsHolder;
import com.solsaria.model.common.ErrorHandler;
import com.solsaria.model.interactor.auth.AuthInteractor;
import com.solsaria.model.interactor.users.UserProfileInteractor;
import com.solsaria.model.repository.listings.ListingsRepo;
import com.solsaria.system.ResourceManager;
import com.solsaria.utilities.eventdispatcher.EventDispatcher;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SaveFavDialogViewModel__Factory implements Factory<SaveFavDialogViewModel> {

    @Override
    public SaveFavDialogViewModel createInstance(Scope scope) {
        Scope toScope = getTargetScope(scope);
        // Arguments are resolved left to right in the constructor's parameter order, from
        // SchedulerProvider to ListingsRepo, so any change to that constructor's parameters needs
        // the same change here. An exception while resolving any one type stops the call before
        // the constructor runs.
        return new SaveFavDialogViewModel(toScope.getInstance(SchedulerProvider.class), toScope.getInstance(EventDispatcher.class), toScope.getInstance(UserProfileInteractor.class), toScope.getInstance(MyHomeInteractor.class), toScope.getInstance(AppConfig.class), toScope.getInstance(ResourceManager.class), toScope.getInstance(RegionalSettingsHolder.class), toScope.getInstance(GTMTrackingRepo.class), toScope.getInstance(AuthInteractor.class), toScope.getInstance(ErrorHandler.class), toScope.getInstance(FavStore.class), toScope.getInstance(ListingsRepo.class));
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasReleasableAnnotation() {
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
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

}
