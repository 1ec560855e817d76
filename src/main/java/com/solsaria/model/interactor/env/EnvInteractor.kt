/*
 * Picks the active environment from a persisted name and builds the dependency graph for it.
 * setUpEnvironment first stores prod when no name has been chosen, resolves the config for that
 * environment and copies its client credentials into preferences. It then installs the feature
 * modules into a child scope of the application scope, and only after that resolves and starts the
 * token monitor. Bindings in ENV_SCOPE therefore exist only once this call has run.
 */
package com.solsaria.model.interactor.env

import android.content.Context
import app.di.createApiModule
import app.di.createAuthModule
import app.di.createCacheModule
import app.di.createCredentialModule
import app.di.createOkHttpModule
import app.di.createRepositoryModule
import app.di.category.createCategoryModule
import com.google.gson.Gson
import com.solsaria.authorization.AuthModeManager
import com.solsaria.authorization.ClientCredentialsHolderPreference
import com.solsaria.model.interactor.auth.TokenMonitorService
import com.valsarex.system.sharedprefs.PrefDelegate
import app.di.createCoreModule
import datamodule.DataModule
import envconfig.configFor
import envscope.ConfigModule
import javax.inject.Inject
import app.errorlog.logDebug
import app.errorlog.logError
import di.modules.MyHomeModule
import app.notifications.di.createNotificationsModule
import app.search.di.createSavedSearchModule
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import toothpick.Toothpick
import toothpick.config.Module
import app.valuation.di.ValuationModule

class EnvInteractor @Inject constructor(
  private val context: Context,
  private val gson: Gson,
  private val authModeManager: AuthModeManager
) {
  /**
   * Persisted through PrefDelegate; setUpEnvironment treats the value "default" as meaning no
   * environment has been chosen yet.
   */
  var envName: String by PrefDelegate(context, "default", "EnvPrefs")

  fun setUpEnvironment() {
    // Writes prod back to preferences on first run, so later launches read a real environment name
    // instead of "default".
    if (envName == "default") {
      envName = Env.prod.name
      logDebug("setup default env as $envName")
    }

    // A stored name that is not an enum constant yields null, and the config falls back to prod
    // without envName being changed.
    val env = Env.fromNameOrNull(envName)
    val config = configFor(env ?: Env.prod)
    // The chosen config's client ids and secret are copied into the preference-backed holder
    // before the scope and its modules are built.
    val credentialHolder = ClientCredentialsHolderPreference(context, gson)

    credentialHolder.clientId = config.clientId
    credentialHolder.clientSecret = config.clientSecret
    credentialHolder.clientIdB2B = config.clientIdB2B

    // Opens ENV_SCOPE as a child of APP_SCOPE, so bindings not found here are looked up in the
    // application scope.
    val envScope = Toothpick.openScopes("APP_SCOPE", "ENV_SCOPE")
    envScope.installModules(
      ConfigModule.createModule(config),
      // One event bus under both scopes: the push service posts from APP_SCOPE (the first binding wins).
      object : Module() { init { bind(EventDispatcher::class.java).toInstance(Toothpick.openScope("APP_SCOPE").getInstance(EventDispatcher::class.java)) } },
      createCoreModule(context),
      createCategoryModule(),
      createCacheModule(),
      createOkHttpModule(),
      createCredentialModule(),
      createAuthModule(),
      createRepositoryModule(),
      createApiModule(),
      MyHomeModule.create(),
      createSavedSearchModule(),
      ValuationModule.createModule(),
      DataModule.createModule(),
      createNotificationsModule()
    )
    
    // Initialize TokenMonitorService after dependencies are set up
    try {
      // The service is looked up from the scope that installModules just filled; any exception
      // from the lookup or from initialize is logged and not rethrown, so setUpEnvironment still
      // returns normally.
      val tokenMonitorService = envScope.getInstance(TokenMonitorService::class.java)
      tokenMonitorService.initialize()
    } catch (e: Exception) {
      logError("TokenMonitorService initialization failed: ${e.message}")
    }
  }
}
