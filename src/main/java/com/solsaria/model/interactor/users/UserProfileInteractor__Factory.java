/*
 * Builds a UserProfileInteractor for Toothpick from ten scope lookups covering session state,
 * auth, environment scope, user and profile repositories, ResultBus, languages and
 * EventDispatcher. All flags return false, so the factory neither caches nor scopes the result.
 * createInstance resolves the ten types in a fixed order against the caller's scope and passes
 * them by position to the constructor.
 */
package com.solsaria.model.interactor.users;

import com.solsaria.model.interactor.auth.AuthInteractor;
import com.solsaria.model.interactor.auth.ProfileAccountRepo;
import com.solsaria.model.interactor.auth.ProfileAccountRepoAuth;
import com.solsaria.model.interactor.auth.ProfileAuthRepo;
import com.solsaria.model.interactor.auth.SessionState;
import com.solsaria.model.interactor.env.EnvScopeInteractor;
import com.solsaria.model.navigation.ResultBus;
import com.solsaria.model.repository.langs.LangsRepository;
import com.solsaria.model.repository.users.UsersRepo;
import com.solsaria.utilities.eventdispatcher.EventDispatcher;

import toothpick.Factory;
import toothpick.Scope;

public final class UserProfileInteractor__Factory implements Factory<UserProfileInteractor> {

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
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
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override
    public UserProfileInteractor createInstance(final Scope scope) {
        Scope targetScope = getTargetScope(scope);

        // Lookups run top to bottom. The first type the scope cannot supply makes getInstance
        // throw, and no further dependency is fetched.
        SessionState param_0 = targetScope.getInstance(SessionState.class);
        AuthInteractor param_1 = targetScope.getInstance(AuthInteractor.class);
        EnvScopeInteractor param_2 = targetScope.getInstance(EnvScopeInteractor.class);
        UsersRepo param_3 = targetScope.getInstance(UsersRepo.class);
        // ProfileAccountRepo, ProfileAuthRepo and ProfileAccountRepoAuth are requested as three
        // separate types, so each needs its own binding in the scope.
        ProfileAccountRepo param_4 = targetScope.getInstance(ProfileAccountRepo.class);
        ProfileAuthRepo param_5 = targetScope.getInstance(ProfileAuthRepo.class);
        ProfileAccountRepoAuth param_6 = targetScope.getInstance(ProfileAccountRepoAuth.class);
        ResultBus param_7 = targetScope.getInstance(ResultBus.class);
        LangsRepository param_8 = targetScope.getInstance(LangsRepository.class);
        EventDispatcher param_9 = targetScope.getInstance(EventDispatcher.class);

        // Ten positional arguments follow here: param_0 to param_9 must keep the constructor's
        // parameter order when either side is edited.
        return new UserProfileInteractor(
            param_0,
            param_1,
            param_2,
            param_3,
            param_4,
            param_5,
            param_6,
            param_7,
            param_8,
            param_9
        );
    }
}
