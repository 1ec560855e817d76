package envconfig

import app.config.AppConfig
import com.solsaria.model.interactor.env.Env

/** The config of [env]; both point at the backend of the app.config setting. */
fun configFor(env: Env): AppConfig = when (env) {
    Env.test -> AppConfig(env.name, "app-test-id", "app-test-id-b2b", "test-secret", 1L, 1L, true)
    Env.prod -> AppConfig(env.name, "app-id", "app-id-b2b", "app-secret", 1L, 1L, false)
}
