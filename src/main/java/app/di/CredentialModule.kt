/*
 * Builds a Toothpick module that supplies one CredentialManager and one GetSignInWithGoogleOption,
 * each made by its own provider class on first request and then reused.
 */
package app.di

import androidx.credentials.CredentialManager
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.solsaria.toothpick.GoogleCredentialProvider
import com.solsaria.toothpick.GoogleIdOptionProvider
import modules.module
import toothpick.config.Module

fun createCredentialModule(): Module = module {

    bind(CredentialManager::class.java)
        .toProvider(GoogleCredentialProvider::class.java)
        .providesSingleton()

    bind(GetSignInWithGoogleOption::class.java)
        .toProvider(GoogleIdOptionProvider::class.java)
        .providesSingleton()
}
