/*
 * Builds a Toothpick module that supplies one shared OkHttpClient under the UserNetOkHttp name, so
 * an injection point gets it only if it carries that qualifier.
 */
package app.di

import com.solsaria.toothpick.UserNetOkHttp
import com.solsaria.toothpick.UserNetOkHttpProvider
import modules.module
import okhttp3.OkHttpClient
import toothpick.config.Module

fun createOkHttpModule(): Module = module {
    bind(OkHttpClient::class.java)
        .withName(UserNetOkHttp::class.java)
        .toProvider(UserNetOkHttpProvider::class.java)
        .providesSingleton()
}
