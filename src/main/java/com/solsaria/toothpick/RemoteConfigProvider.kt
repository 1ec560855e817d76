package com.solsaria.toothpick

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import firebase.FirebaseEntryPoint
import remoteconfigktx.RemoteConfigFactory
import javax.inject.Inject
import javax.inject.Provider

class RemoteConfigProvider @Inject constructor() : Provider<FirebaseRemoteConfig> {
    private fun configureSettings(settings: FirebaseRemoteConfigSettings.Builder) {
        settings.d(1800L)
    }

    /**
     * Settings and defaults are applied asynchronously, and get returns without waiting for either
     * task to finish.
     */
    override fun get(): FirebaseRemoteConfig {
        val remoteConfig: FirebaseRemoteConfig = RemoteConfigFactory.remoteConfig(FirebaseEntryPoint.INSTANCE)
            .apply {
                setConfigSettingsAsync(
                    RemoteConfigFactory.remoteConfigSettings {
                        configureSettings(it)
                    }
                )
                // In-app defaults: keys must match the remote parameter names, and these values
                // apply until fetched values are activated.
                setDefaultsAsync(
                    mapOf(
                        "isChatEnabled" to true,
                        "androidIsChatUnreadCounterEnabled" to true,
                        "androidIsAVIFLoadingEnabledTemplated" to false
                    )
                )
                j()
            }
        return remoteConfig
    }
}
