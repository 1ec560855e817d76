/*
 * Builds the app's dependency graph and image loading at startup. onCreate opens APP_SCOPE and
 * installs the core, network and cache modules, plus one that binds the locale holder, the
 * regional settings and bottom navigation; only then does it ask EnvInteractor to set up the
 * environment. The images OkHttp client is looked up from APP_SCOPE by its qualifier, and both
 * Coil's loader and BigImageViewer use it. Regional settings are built once, from the current
 * locale and the stored currency. restartApp relaunches the launcher activity in a fresh task.
 */
package com.solsaria

import android.content.Intent
import coil3.ImageLoader
import coil3.PlatformContext
import coil3.SingletonImageLoader
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import app.di.createCacheModule
import app.di.createCoreModule
import app.di.createNetModule
import com.github.piasy.biv.BigImageViewer
import com.solsaria.features.bottomnav.domain.BottomNavInteractor
import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.features.localization.core.LocalizationApplication
import com.solsaria.features.regionalsettings.CurrencyStorePrefs
import com.solsaria.features.regionalsettings.RegionalSettings
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import app.locale.context.getCurrencyForLocale
import com.solsaria.model.interactor.env.EnvInteractor
import com.solsaria.toothpick.CommonNetOkHttpImages
import com.solsaria.utilities.coil.CoilImageLoader
import com.solsaria.utilities.coil.FilesApiUrlFetcher
import okhttp3.OkHttpClient
import toothpick.Toothpick
import toothpick.config.Module

/**
 * The application: opens APP_SCOPE with the app-wide modules, then lets EnvInteractor open
 * ENV_SCOPE for the chosen environment.
 */
class App : LocalizationApplication(), SingletonImageLoader.Factory {

    override fun onCreate() {
        super.onCreate()
        // openScope returns the scope already open under this name, so imagesClient() later
        // reaches this same scope.
        val appScope = Toothpick.openScope(APP_SCOPE)
        appScope.installModules(
            createCoreModule(this),
            createNetModule(),
            createCacheModule(),
            object : Module() {
                init {
                    bind(LocaleSettingsHolder::class.java).toInstance(localeSettingsHolder)
                    // regionalSettings() runs once here, at startup, and toInstance binds that
                    // single holder object.
                    bind(RegionalSettingsHolder::class.java).toInstance(RegionalSettingsHolder(regionalSettings()))
                    // One BottomNavInteractor is shared for as long as APP_SCOPE lives.
                    bind(BottomNavInteractor::class.java).singleton()
                }
            },
        )
        // This must come after installModules, because EnvInteractor and its dependencies are
        // resolved from the bindings installed above.
        appScope.getInstance(EnvInteractor::class.java).setUpEnvironment()
        // This runs after the modules are installed, because imagesClient() resolves the client
        // from APP_SCOPE.
        BigImageViewer.initialize(CoilImageLoader.getInstance(this, imagesClient()))
    }

    /** The locale's settings with the stored currency, or the locale's own while none is stored. */
    private fun regionalSettings(): RegionalSettings {
        val locale = localeSettingsHolder.currentLocale
        val stored = CurrencyStorePrefs(this).currencyCode
        return RegionalSettings(
            locale,
            if (stored == CurrencyStorePrefs.UNDEFINED) getCurrencyForLocale(locale).currencyCode else stored,
        )
    }

    /** Coil's loader: images over the images' OkHttp client, files API URLs sized by their templates. */
    override fun newImageLoader(context: PlatformContext): ImageLoader {
        // Both fetchers reuse this one client. Coil calls this factory lazily, so APP_SCOPE must
        // already hold the images client by then.
        val client = imagesClient()
        return ImageLoader.Builder(context)
            .components {
                add(OkHttpNetworkFetcherFactory(callFactory = { client }))
                add(FilesApiUrlFetcher.FilesApiUrlFetcherFactory(client))
            }
            .build()
    }

    /**
     * The qualifier's fully qualified class name is used as the binding name, which picks the
     * images client among the OkHttpClient bindings.
     */
    private fun imagesClient(): OkHttpClient =
        Toothpick.openScope(APP_SCOPE).getInstance(OkHttpClient::class.java, CommonNetOkHttpImages::class.qualifiedName)

    /** Starts the launcher activity again in a fresh task. */
    override fun restartApp() {
        // When the package has no launch intent, this returns and nothing is restarted.
        val intent = packageManager.getLaunchIntentForPackage(packageName) ?: return
        // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
        // removes the old task's activities first.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    companion object {
        /**
         * This scope name is shared by onCreate and imagesClient(), so both open the same scope.
         */
        const val APP_SCOPE = "APP_SCOPE"
    }
}
