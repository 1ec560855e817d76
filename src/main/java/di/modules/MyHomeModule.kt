/*
 * Builds a Toothpick module that binds MyHomeInteractor and MenuSelectedStore to their
 * implementations and binds UserProfileInteractor to itself, each as a singleton, so every
 * injection in a scope using this module gets one shared instance per type.
 */
package di.modules

import myhome.MenuSelectedStore
import myhome.MyHomeInteractor
import com.solsaria.features.myhome.data.MenuSelectedStoreImpl
import com.solsaria.features.myhome.domain.MyHomeInteractorImpl
import com.solsaria.model.interactor.users.UserProfileInteractor
import modules.ModuleFactory
import toothpick.config.Module

object MyHomeModule {

    @JvmStatic
    fun create(): Module = ModuleFactory.module {
        bind(MyHomeInteractor::class.java)
            .to(MyHomeInteractorImpl::class.java)
            .singleton()
        bind(MenuSelectedStore::class.java)
            .to(MenuSelectedStoreImpl::class.java)
            .singleton()

        bind(UserProfileInteractor::class.java)
            .to(UserProfileInteractor::class.java)
            .singleton()
    }
}
