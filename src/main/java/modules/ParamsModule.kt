package modules

import com.solsaria.features.auth.ui.AuthParams
import toothpick.config.Module

/**
 * Binds the auth flow's start parameters into its scope.
 */
object ParamsModule {
    fun createParamsModule(params: AuthParams): Module = Module().apply {
        bind(AuthParams::class.java).toInstance(params)
    }
}
