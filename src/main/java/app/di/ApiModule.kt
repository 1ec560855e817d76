/*
 * Registers the app's HTTP API interfaces with Toothpick and builds a configured Retrofit
 * instance. createApiModule hands a fresh Module from ModuleFactory to configureApis. That
 * function binds each service interface to a provider class that returns one shared instance per
 * scope, or binds a wrapper or cache type to itself as a scoped singleton. createRetrofit sets the
 * HTTP client, base URL, body converters and call adapters in a fixed order. The ApiModule object
 * only forwards to createRetrofit so callers can use object-style syntax.
 */
package app.di

import api.TokenApi
import api.services.AccountApi
import api.services.AgentsSearchApi
import api.services.AutocompleteApi
import api.services.ChatApi
import api.services.ContentfulApi
import api.services.EventsApi
import api.services.InstallationApi
import api.services.LanguagesApi
import api.services.LeadsApi
import api.services.ListingsApi
import api.services.PasswordRecoveryApi
import api.services.PropertiesApi
import api.services.PublishCategoryApi
import api.services.RepositoryApi
import api.services.SearchesApi
import api.services.UserApi
import modules.ModuleFactory
import app.network.CallAdapterFactories
import app.network.ConverterFactories
import arrow.retrofit.adapter.either.EitherCallAdapterFactory
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.solsaria.data.api.auth_network.ContentfulApiWithCache
import com.solsaria.data.api.auth_network.ContentsApiWithCache
import com.solsaria.data.api.auth_network.GisApiWithCache
import com.solsaria.data.api.auth_network.SafeStatsApi
import com.solsaria.data.api.auth_network.SearchApi
import com.solsaria.data.api.errors.ApiErrorInterceptor
import com.solsaria.features.contentful.data.ContentfulConvertorFactory
import com.solsaria.toothpick.AccountsApiProvider
import com.solsaria.toothpick.AgentSearchApiProvider
import com.solsaria.toothpick.AutocompleteApiProvider
import com.solsaria.toothpick.CommunicationsApiProvider
import com.solsaria.toothpick.ContentfulApiProvider
import com.solsaria.toothpick.ContentsApiProvider
import com.solsaria.toothpick.GisApiProvider
import com.solsaria.toothpick.IDApiProvider
import com.solsaria.toothpick.LeadsApiProvider
import com.solsaria.toothpick.ListingsApiProvider
import com.solsaria.toothpick.NotificationsApiProvider
import com.solsaria.toothpick.PasswordRecoveryApiProvider
import com.solsaria.toothpick.PropertyValuationApiProvider
import com.solsaria.toothpick.PublishingApiProvider
import com.solsaria.toothpick.RepositoryApiProvider
import com.solsaria.toothpick.SearchApiProvider
import com.solsaria.toothpick.StatsApiProvider
import com.solsaria.toothpick.UsersApiProvider
import com.solsaria.toothpick.UsersApiServiceProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import toothpick.config.Module
import com.solsaria.data.api.auth_network.PlaceService

/**
 * The lambda's receiver is the new Module, passed on as this. Nothing bound here is built until
 * something injects it from a scope that installed the module.
 */
fun createApiModule(): Module = ModuleFactory.create {
    configureApis(this)
}

/**
 * providesSingleton makes the object a provider returns the one instance for its scope, so every
 * injection of, for example, ListingsApi gets the same object. Provider class names do not always
 * match the interface (TokenApi comes from IDApiProvider), so look up the provider line, not the
 * interface name, before changing where a service comes from.
 */
private fun configureApis(module: Module) = with(module) {
    bind(ApiErrorInterceptor::class.java).singleton()

    bind(TokenApi::class.java).toProvider(IDApiProvider::class.java).providesSingleton()
    bind(RepositoryApi::class.java).toProvider(RepositoryApiProvider::class.java).providesSingleton()
    // ProfileApi is written with its package because it is not imported; it lives in the api
    // package, not api.services.
    bind(api.ProfileApi::class.java).toProvider(UsersApiServiceProvider::class.java)
        .providesSingleton()
    bind(SearchesApi::class.java).toProvider(SearchApiProvider::class.java).providesSingleton()
    // This SearchApi is the auth_network type, separate from SearchesApi above. Bound to its own
    // class, it is built by Toothpick through its injectable constructor and kept once per scope.
    bind(SearchApi::class.java).singleton()
    bind(ListingsApi::class.java).toProvider(ListingsApiProvider::class.java).providesSingleton()
    bind(UserApi::class.java).toProvider(UsersApiProvider::class.java).providesSingleton()
    bind(PasswordRecoveryApi::class.java).toProvider(PasswordRecoveryApiProvider::class.java)
        .providesSingleton()
    bind(LeadsApi::class.java).toProvider(LeadsApiProvider::class.java).providesSingleton()
    bind(AccountApi::class.java).toProvider(AccountsApiProvider::class.java).providesSingleton()
    bind(LanguagesApi::class.java).toProvider(ContentsApiProvider::class.java).providesSingleton()
    bind(ContentfulApi::class.java).toProvider(ContentfulApiProvider::class.java)
        .providesSingleton()
    bind(PlaceService::class.java).toProvider(GisApiProvider::class.java).providesSingleton()

    // These three wrappers are built by Toothpick itself rather than through a provider.
    // singleton() keeps one of each per scope, so any state they hold is shared by everyone who
    // injects them.
    bind(GisApiWithCache::class.java).singleton()
    bind(ContentfulApiWithCache::class.java).singleton()
    bind(ContentsApiWithCache::class.java).singleton()

    bind(AutocompleteApi::class.java).toProvider(AutocompleteApiProvider::class.java)
        .providesSingleton()
    bind(PublishCategoryApi::class.java).toProvider(PublishingApiProvider::class.java)
        .providesSingleton()
    bind(PropertiesApi::class.java).toProvider(PropertyValuationApiProvider::class.java)
        .providesSingleton()
    bind(InstallationApi::class.java).toProvider(NotificationsApiProvider::class.java)
        .providesSingleton()
    bind(EventsApi::class.java).toProvider(StatsApiProvider::class.java)
        .providesSingleton()

    bind(SafeStatsApi::class.java).singleton()

    bind(AgentsSearchApi::class.java).toProvider(AgentSearchApiProvider::class.java)
        .providesSingleton()
    bind(ChatApi::class.java).toProvider(CommunicationsApiProvider::class.java).providesSingleton()
}

/**
 * Retrofit asks converter and call adapter factories in the order added and uses the first that
 * handles a type, so ContentfulConvertorFactory gets first pick of bodies before the factory built
 * from gson. Call adapters are likewise tried as CallAdapterFactories, then coroutines, then
 * Either. Retrofit's builder rejects a baseUrl whose path does not end in a slash.
 */
fun createRetrofit(okHttpClient: OkHttpClient, baseUrl: String, gson: Gson): Retrofit = Retrofit.Builder()
    .client(okHttpClient)
    .baseUrl(baseUrl)
    .addConverterFactory(ContentfulConvertorFactory())
    .addConverterFactory(ConverterFactories.create(gson))
    .addCallAdapterFactory(CallAdapterFactories.create())
    .addCallAdapterFactory(CoroutineCallAdapterFactory())
    .addCallAdapterFactory(EitherCallAdapterFactory())
    .build()

/** The factories above called like an object: `ApiModule.createRetrofit(...)`. */
object ApiModule {
    // The package-qualified name is required: an unqualified createRetrofit here would resolve to
    // this member and call itself forever.
    fun createRetrofit(okHttpClient: OkHttpClient, baseUrl: String, gson: Gson): Retrofit =
        app.di.createRetrofit(okHttpClient, baseUrl, gson)
}
