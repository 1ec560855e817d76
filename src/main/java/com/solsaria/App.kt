package com.solsaria

import android.content.Intent
import app.di.createCacheModule
import app.di.createCoreModule
import app.di.createNetModule
import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.features.localization.core.LocalizationApplication
import com.solsaria.model.interactor.env.EnvInteractor
import toothpick.Toothpick
import toothpick.config.Module

/**
 * The application: opens APP_SCOPE with the app-wide modules, then lets EnvInteractor open
 * ENV_SCOPE for the chosen environment.
 */
class App : LocalizationApplication() {

    override fun onCreate() {
        super.onCreate()
        val appScope = Toothpick.openScope(APP_SCOPE)
        appScope.installModules(
            createCoreModule(this),
            createNetModule(),
            createCacheModule(),
            object : Module() {
                init {
                    bind(LocaleSettingsHolder::class.java).toInstance(localeSettingsHolder)
                }
            },
        )
        appScope.getInstance(EnvInteractor::class.java).setUpEnvironment()
    }

    /** Starts the launcher activity again in a fresh task. */
    override fun restartApp() {
        val intent = packageManager.getLaunchIntentForPackage(packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    companion object {
        const val APP_SCOPE = "APP_SCOPE"
    }
}
