/*
 * Reads the device's Settings.Secure ANDROID_ID through the context from ContextHolder, returning
 * null instead of throwing when the lookup fails.
 */
package com.solsaria.system

import android.annotation.SuppressLint
import android.provider.Settings

class DeviceInfoInteractor(
    private val contextHolder: ContextHolder
) {

    @SuppressLint("HardwareIds")
    fun getAndroidId(): String? {
        // Called outside runCatching, so an IllegalStateException from ContextHolder still
        // propagates.
        val context = contextHolder.getContext()
        return runCatching {
            Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        }.getOrNull()
    }
}
