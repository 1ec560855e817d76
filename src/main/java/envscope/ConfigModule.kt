package envscope

import app.config.AppConfig
import toothpick.config.Module

/** Binds the config of the chosen environment in the ENV_SCOPE. */
object ConfigModule {
    fun createModule(config: AppConfig): Module = object : Module() {
        init {
            bind(AppConfig::class.java).toInstance(config)
        }
    }
}
