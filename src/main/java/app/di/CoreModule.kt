/*
 * Builds the app-wide core module: Android context, resource and error helpers, JSON parsers,
 * navigation, shared controllers, stored settings and schedulers. Objects passed to toInstance are
 * created once, when the module is built, and every injection returns that exact object. Bindings
 * marked singleton are built lazily, one per scope, and the few with no scope give a new object on
 * each injection. Gson is bound twice, plain and under the GsonWithNulls qualifier, so callers
 * pick one by qualifier.
 */
package app.di

import tabs.TabScreenState
import com.solsaria.features.bottomnav.data.BottomNavStatePrefs
import currencystore.CurrencyStore
import com.solsaria.features.regionalsettings.CurrencyStorePrefs
import com.solsaria.features.regionalsettings.RegionalSettingsInteractor
import envscope.EnvScopeLifecycle
import com.solsaria.model.interactor.env.EnvScopeInteractor
import jobs.DisposableMap
import com.solsaria.features.fav.domain.common.MapDisposableImpl
import android.content.Context
import app.error.messages.ConnectivityMonitor
import modules.ModuleFactory
import schedulers.SchedulerProvider
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.google.gson.Gson
import com.solsaria.data.store.Clipboard
import com.solsaria.model.common.DtoMapper
import com.solsaria.model.common.ErrorHandler
import com.solsaria.model.common.GlobalStateController
import com.solsaria.model.common.InternetAccessControllerImpl
import com.solsaria.model.common.TranslateManager
import com.solsaria.model.interactor.auth.SocialLoginInteractor
import com.solsaria.model.interactor.auth.SocialLoginInteractorImpl
import com.solsaria.model.interactor.env.EnvInteractor
import com.solsaria.model.interactor.filter.FilterChangeController
import com.solsaria.model.navigation.Coordinator
import com.solsaria.model.navigation.ResultBus
import com.solsaria.model.repository.lead.LeadRequestFormDataHolder
import com.solsaria.model.repository.lead.LeadRequestFormDataImpl
import com.solsaria.notifications.NotificationMessageManager
import com.solsaria.system.ContextHolder
import com.solsaria.system.DeviceInfoInteractor
import com.solsaria.system.ResourceManager
import com.solsaria.toothpick.GsonProvider
import com.solsaria.toothpick.GsonWithNulls
import com.solsaria.toothpick.GsonWithSerializeNullsProvider
import com.solsaria.toothpick.RemoteConfigProvider
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.ui.search.map.clustering.MarkerPainter
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import com.solsaria.utilities.notifier.Notifier
import com.valsarex.system.rx.RxSchedulers
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import toothpick.config.Module

fun createCoreModule(context: Context): Module = ModuleFactory.create {
    configureCore(context, this)
}

private fun configureCore(context: Context, module: Module) = with(module) {
    // The same context object is injected directly and also wrapped in ContextHolder, so whatever
    // context is passed in stays referenced for as long as this module's scope lives.
    bind(Context::class.java).toInstance(context)
    bind(ContextHolder::class.java).toInstance(ContextHolder(context))
    bind(ResourceManager::class.java).singleton()

    bind(DtoMapper::class.java).singleton()

    bind(DebugSettingsHolder::class.java).singleton()


    bind(TranslateManager::class.java).singleton()
    bind(ErrorHandler::class.java).singleton()

    bind(Gson::class.java).toProvider(GsonProvider::class.java).providesSingleton()
    // Injecting Gson with the GsonWithNulls qualifier returns this second instance, while an
    // unqualified Gson gets the first. Both providers keep one instance per scope.
    bind(Gson::class.java).withName(GsonWithNulls::class.java)
        .toProvider(GsonWithSerializeNullsProvider::class.java).providesSingleton()

    bind(ResultBus::class.java).singleton()

    bind(Notifier::class.java).singleton()
    bind(EventDispatcher::class.java).singleton()

    bind(ConnectivityMonitor::class.java).to(InternetAccessControllerImpl::class.java)
        .singleton()

    // These two are created here, not by Toothpick, so they exist before anything asks for them
    // and are never rebuilt while the scope lives.
    bind(GlobalStateController::class.java).toInstance(GlobalStateController())
    bind(FilterChangeController::class.java).toInstance(FilterChangeController())


    // Router and NavigatorHolder must come from the same Cicerone object. Commands sent to this
    // Router reach only a navigator set through this NavigatorHolder, so creating them separately
    // would leave navigation commands with no receiver.
    Cicerone.create().let {
        bind(Router::class.java).toInstance(it.router)
        bind(NavigatorHolder::class.java).toInstance(it.getNavigatorHolder())
    }

    bind(LeadRequestFormDataHolder::class.java).to(LeadRequestFormDataImpl::class.java)
        .singleton()

    bind(Clipboard::class.java).singleton()

    // One environment lifecycle per scope, under both of its names.
    EnvScopeInteractor().let {
        bind(EnvScopeInteractor::class.java).toInstance(it)
        bind(EnvScopeLifecycle::class.java).toInstance(it)
    }

    // The bottom navigation's state, shared by the activity, the coordinator and the tabs (App binds
    // its commands, BottomNavInteractor, in APP_SCOPE alone).
    bind(TabScreenState::class.java).to(BottomNavStatePrefs::class.java).singleton()
    bind(CurrencyStore::class.java).to(CurrencyStorePrefs::class.java).singleton()
    bind(RegionalSettingsInteractor::class.java).singleton()

    // Each job manager gets its own map of running jobs.
    bind(DisposableMap::class.java).to(MapDisposableImpl::class.java)

    bind(SocialLoginInteractor::class.java).to(SocialLoginInteractorImpl::class.java)
        .singleton()

    // A single RxSchedulers object, made when the module is built, serves every SchedulerProvider
    // injection in the scope.
    bind(SchedulerProvider::class.java).toInstance(RxSchedulers())

    bind(MarkerPainter::class.java).singleton()

    bind(EnvInteractor::class.java).singleton()

    bind(DeviceInfoInteractor::class.java).singleton()
    bind(Coordinator::class.java).singleton()

    bind(NotificationMessageManager::class.java).singleton()
    bind(FirebaseRemoteConfig::class.java).toProvider(RemoteConfigProvider::class.java)
        .providesSingleton()
}
