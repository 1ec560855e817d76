/*
 * Provides two OkHttpClient instances, one under the CommonNetOkHttpImages qualifier and one under
 * CommonNetOkHttp, and each provider's result is kept as one client per scope. No unqualified
 * OkHttpClient is bound here, so an injection point must name the client it wants.
 */
package app.di

import modules.ModuleFactory
import com.solsaria.toothpick.CommonNetOkHttp
import com.solsaria.toothpick.CommonNetOkHttpImages
import com.solsaria.toothpick.CommonNetOkHttpImagesProvider
import com.solsaria.toothpick.CommonNetOkHttpProvider
import okhttp3.OkHttpClient
import toothpick.config.Module

fun createNetModule(): Module = ModuleFactory.create {
    configureNetClients(this) }

private fun configureNetClients(module: Module) = with(module) {
    bind(OkHttpClient::class.java).withName(CommonNetOkHttpImages::class.java)
        .toProvider(CommonNetOkHttpImagesProvider::class.java).providesSingleton()

    bind(OkHttpClient::class.java).withName(CommonNetOkHttp::class.java)
        .toProvider(CommonNetOkHttpProvider::class.java).providesSingleton()
}
