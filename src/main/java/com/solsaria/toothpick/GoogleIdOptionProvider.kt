/*
 * Builds the Sign in with Google option from config.clientId with no further builder settings, and
 * logs that client id at info level on every get call.
 */
package com.solsaria.toothpick

import app.config.AppConfig
import app.errorlog.Logger
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import javax.inject.Inject
import javax.inject.Provider

class GoogleIdOptionProvider @Inject constructor(private val config: AppConfig) :
    Provider<GetSignInWithGoogleOption> {

    override fun get(): GetSignInWithGoogleOption {
        val clientId = config.clientId
        Logger.logInfo(caller = this, message = "Sign in with Google with clietntId $clientId")
        return GetSignInWithGoogleOption.Builder(clientId)
            .build()
    }

}
