/*
 * Wires authentication into Toothpick: stored client and user credentials, token repositories,
 * login controllers and session objects. Most bindings map an interface to an implementation class
 * and keep one instance per scope. User auth is registered twice, under the names "B2C" and "B2B",
 * so each injection point must ask for one by name. A few interceptors and helpers are left
 * unscoped and are created fresh on each injection.
 */
package app.di

import modules.ModuleFactory
import com.solsaria.authorization.AuthModeManager
import com.solsaria.authorization.ClientCredentialsHolder
import com.solsaria.authorization.ClientCredentialsHolderPreference
import com.solsaria.authorization.TestInterceptor
import com.solsaria.authorization.oauth.PKCELoginController
import com.solsaria.authorization.user_network.profile.ProfileAccountAuthRepoImpl
import com.solsaria.authorization.user_network.profile.ProfileAccountRepoImpl
import com.solsaria.authorization.user_network.profile.ProfileAuthHolderPreference
import com.solsaria.authorization.user_network.profile.ProfileAuthRepoImpl
import com.solsaria.authorization.user_network.user.B2BUserAuthHolderPreference
import com.solsaria.authorization.user_network.user.B2BUserAuthRepoImpl
import com.solsaria.authorization.user_network.user.BrowserLoginController
import com.solsaria.authorization.user_network.user.UserAuthHolderPreference
import com.solsaria.authorization.user_network.user.UserAuthRepoImpl
import com.solsaria.authorization.user_network.user.UserTokenHelper
import com.solsaria.data.api.interceptors.B2CUserAuthInterceptor
import com.solsaria.data.api.interceptors.B2CUserAuthenticator
import com.solsaria.model.interactor.auth.AuthDebugInteractor
import com.solsaria.model.interactor.auth.AuthInteractor
import com.solsaria.model.interactor.auth.B2BAuthInteractor
import com.solsaria.model.interactor.auth.ProfileAccountRepo
import com.solsaria.model.interactor.auth.ProfileAccountRepoAuth
import com.solsaria.model.interactor.auth.ProfileAuthHolder
import com.solsaria.model.interactor.auth.ProfileAuthRepo
import com.solsaria.model.interactor.auth.SessionController
import com.solsaria.model.interactor.auth.SessionControllerImpl
import com.solsaria.model.interactor.auth.SessionState
import com.solsaria.model.interactor.auth.TokenMonitorService
import com.solsaria.model.interactor.auth.UserAuthHolder
import com.solsaria.model.interactor.auth.UserAuthRepo
import com.solsaria.toothpick.ProviderSessionController
import com.solsaria.toothpick.ProviderSessionState
import toothpick.config.Module

fun createAuthModule(): Module = ModuleFactory.create {
    configureAuth(this)
}

private fun configureAuth(module: Module) = with(module) {
    bind(ClientCredentialsHolder::class.java).to(ClientCredentialsHolderPreference::class.java)
        .singleton()

    bind(ProfileAuthHolder::class.java).to(ProfileAuthHolderPreference::class.java)
        .singleton()

    // The name is part of the binding key, and no unnamed UserAuthHolder or UserAuthRepo is bound
    // here. An injection without @Named("B2C") or @Named("B2B") will not match these bindings.
    bind(UserAuthHolder::class.java).withName("B2C").to(UserAuthHolderPreference::class.java)
        .singleton()
    bind(UserAuthRepo::class.java).withName("B2C").to(UserAuthRepoImpl::class.java)
        .singleton()

    bind(UserAuthHolder::class.java).withName("B2B").to(B2BUserAuthHolderPreference::class.java)
        .singleton()
    bind(UserAuthRepo::class.java).withName("B2B").to(B2BUserAuthRepoImpl::class.java)
        .singleton()

    // Apart from B2BAuthInteractor, this group has no scope, so every injection builds a new
    // instance and nothing they keep is shared between their users.
    bind(AuthDebugInteractor::class.java)

    bind(B2CUserAuthInterceptor::class.java)

    bind(B2CUserAuthenticator::class.java)
    bind(B2BAuthInteractor::class.java).singleton()
    bind(TestInterceptor::class.java)


    bind(UserTokenHelper::class.java).singleton()

    bind(ProfileAuthRepo::class.java).to(ProfileAuthRepoImpl::class.java)
        .singleton()
    bind(ProfileAccountRepo::class.java).to(ProfileAccountRepoImpl::class.java)
        .singleton()
    bind(ProfileAccountRepoAuth::class.java).to(ProfileAccountAuthRepoImpl::class.java)
        .singleton()

    bind(BrowserLoginController::class.java).singleton()
    bind(PKCELoginController::class.java).singleton()
    bind(AuthInteractor::class.java).singleton()

    bind(TokenMonitorService::class.java).singleton()

    // The implementation is bound to its own class as a singleton so that one
    // SessionControllerImpl object exists per scope. The SessionController interface below is
    // served through its own provider instead.
    bind(SessionControllerImpl::class.java).to(SessionControllerImpl::class.java)
        .singleton()
    // Here singleton() scopes the provider object, not its result. Without providesSingleton,
    // Toothpick calls the provider's get() on each injection, so whether SessionState and
    // SessionController are shared depends on what the provider returns.
    bind(SessionState::class.java).toProvider(ProviderSessionState::class.java)
        .singleton()
    bind(SessionController::class.java).toProvider(ProviderSessionController::class.java)
        .singleton()

    bind(AuthModeManager::class.java).singleton()
}
