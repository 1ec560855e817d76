/*
 * Configures and returns the Firebase Remote Config instance of the default app. It sets a minimum
 * fetch interval, registers in-app defaults for three flags and then starts a fetch-and-activate.
 */
package com.solsaria.toothpick

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import javax.inject.Inject
import javax.inject.Provider

class RemoteConfigProvider @Inject constructor() : Provider<FirebaseRemoteConfig> {
    /**
     * With an interval of 1800 seconds, fetched values are reused for at least 30 minutes before
     * the backend is asked again.
     */
    private fun configureSettings(settings: FirebaseRemoteConfigSettings.Builder) {
        settings.setMinimumFetchIntervalInSeconds(1800L)
    }

    override fun get(): FirebaseRemoteConfig {
        val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
            .apply {
                setConfigSettingsAsync(
                    remoteConfigSettings {
                        configureSettings(this)
                    }
                )
                // These defaults answer reads until fetched values are activated, and they also
                // cover any key that the backend leaves undefined.
                setDefaultsAsync(
                    mapOf(
                        "isChatEnabled" to true,
                        "androidIsChatUnreadCounterEnabled" to true,
                        "androidIsAVIFLoadingEnabledTemplated" to false
                    )
                )
                // The returned task is not awaited, so get() returns at once and early reads may
                // still see the defaults.
                fetchAndActivate()
            }
        return remoteConfig
    }
}
