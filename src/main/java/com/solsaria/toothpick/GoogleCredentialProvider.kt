/*
 * Creates a CredentialManager from the injected Context each time get is called, holding no
 * instance itself.
 */
package com.solsaria.toothpick

import android.content.Context
import androidx.credentials.CredentialManager
import javax.inject.Inject
import javax.inject.Provider

class GoogleCredentialProvider @Inject constructor(private val context: Context) :
    Provider<CredentialManager> {
    override fun get(): CredentialManager {
        return CredentialManager.create(context)
    }
}
