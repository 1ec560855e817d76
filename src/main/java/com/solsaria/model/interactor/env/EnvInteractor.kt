package com.solsaria.model.interactor.env

import android.content.Context
import app.di.ApiModule
import app.di.AuthModule
import app.di.CacheModule
import app.di.CredentialModule
import app.di.OkHttpModule
import app.di.RepositoryModule
import app.di.category.CategoryModule
import com.google.gson.Gson
import com.solsaria.authorization.AuthModeManager
import com.solsaria.authorization.ClientCredentialsHolderPreference
import com.solsaria.model.interactor.auth.TokenMonitorService
import com.valsarex.system.sharedprefs.PrefDelegate
import coremodule.CoreModule
import datamodule.DataModule
import envconfig.configFor
import envscope.ConfigModule
import javax.inject.Inject
import logging.logDebug
import logging.logError
import di.modules.MyHomeModule
import app.notifications.di.NotificationsModule
import app.search.di.SavedSearchModule
import toothpick.Toothpick
import app.valuation.di.ValuationModule

class EnvInteractor @Inject constructor(
  private val context: Context,
  private val gson: Gson,
  private val authModeManager: AuthModeManager
) {
  /**
   * Stored in the EnvPrefs preferences; the value "default" means no environment has been chosen
   * yet.
   */
  var envName: String by PrefDelegate(context, "default", "EnvPrefs")

  fun setUpEnvironment() {
    if (envName == "default") {
      envName = Env.prod.name
      logDebug("setup default env as $envName")
    }

    // A stored name matching no Env entry falls back to the prod config, but envName keeps the
    // unmatched value.
    val env = Env.fromNameOrNull(envName)
    val config = configFor(env ?: Env.prod)
    val credentialHolder = ClientCredentialsHolderPreference(context, gson)

    // These are written on every call, before the scope modules are installed, from the config
    // chosen above.
    credentialHolder.setClientId(config.clientId)
    credentialHolder.setClientSecret(config.clientSecret)
    credentialHolder.setClientIdB2B(config.clientIdB2B)

    val envScope = Toothpick.openScopes("APP_SCOPE", "ENV_SCOPE")
    envScope.installModules(
      ConfigModule.createModule(config),
      CoreModule.createModule(),
      CategoryModule.createCategoryModule(),
      CacheModule.createCacheModule(),
      OkHttpModule.createModule(),
      CredentialModule.createModule(),
      AuthModule.createAuthModule(),
      RepositoryModule.createRepositoryModule(),
      ApiModule.createApiModule(),
      MyHomeModule.create(),
      SavedSearchModule.createSavedSearchModule(),
      ValuationModule.createModule(),
      DataModule.createModule(),
      NotificationsModule.createNotificationsModule()
    )
    
    // Initialize TokenMonitorService after dependencies are set up
    try {
      // Failure is only logged, so environment setup still finishes when the service cannot be
      // resolved or initialized.
      val tokenMonitorService = envScope.getInstance(TokenMonitorService::class.java)
      tokenMonitorService.initialize()
    } catch (e: Exception) {
      logError("TokenMonitorService initialization failed: ${e.message}")
    }
  }
}
