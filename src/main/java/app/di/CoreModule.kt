package app.di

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
import com.solsaria.model.repository.lead.LeadRequestFormData2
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
    // The given context is bound as is, so every Context injection in this scope receives this
    // exact object.
    bind(Context::class.java).toInstance(context)
    bind(ContextHolder::class.java).toInstance(ContextHolder(context))
    bind(ResourceManager::class.java).singletonInScope()

    bind(DtoMapper::class.java).singletonInScope()

    bind(DebugSettingsHolder::class.java).singletonInScope()


    bind(TranslateManager::class.java).singletonInScope()
    bind(ErrorHandler::class.java).singletonInScope()

    // There are two Gson bindings. Injecting Gson without a qualifier gets the GsonProvider
    // instance; the serialize-nulls variant needs the GsonWithNulls name.
    bind(Gson::class.java).toProvider(GsonProvider::class.java).providesSingleton()
    bind(Gson::class.java).withName(GsonWithNulls::class.java)
        .toProvider(GsonWithSerializeNullsProvider::class.java).providesSingleton()

    bind(ResultBus::class.java).singletonInScope()

    bind(Notifier::class.java).singletonInScope()
    bind(EventDispatcher::class.java).singletonInScope()

    bind(ConnectivityMonitor::class.java).to(InternetAccessControllerImpl::class.java)
        .singletonInScope()

    // toInstance binds these objects as created now, when the module is built, rather than on
    // first injection. Every consumer in the scope shares them.
    bind(GlobalStateController::class.java).toInstance(GlobalStateController())
    bind(FilterChangeController::class.java).toInstance(FilterChangeController())


    // Router and NavigatorHolder must come from the same Cicerone instance. Commands sent through
    // the router only reach a navigator set on that instance's holder, so creating them separately
    // would disconnect navigation.
    Cicerone.create().let {
        bind(Router::class.java).toInstance(it.router)
        bind(NavigatorHolder::class.java).toInstance(it.navigatorHolder)
    }

    bind(LeadRequestFormData2::class.java).to(LeadRequestFormDataImpl::class.java)
        .singletonInScope()

    bind(Clipboard::class.java).singletonInScope()

    bind(SocialLoginInteractor::class.java).to(SocialLoginInteractorImpl::class.java)
        .singletonInScope()

    // One RxSchedulers instance is created eagerly and served for every SchedulerProvider
    // injection.
    bind(SchedulerProvider::class.java).toInstance(RxSchedulers())

    bind(MarkerPainter::class.java).singletonInScope()

    bind(EnvInteractor::class.java).singletonInScope()

    bind(DeviceInfoInteractor::class.java).singletonInScope()
    bind(Coordinator::class.java).singletonInScope()

    bind(NotificationMessageManager::class.java).singletonInScope()
    bind(FirebaseRemoteConfig::class.java).toProvider(RemoteConfigProvider::class.java)
        .providesSingleton()
}
