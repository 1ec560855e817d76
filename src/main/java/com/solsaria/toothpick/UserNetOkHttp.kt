package com.solsaria.toothpick

import javax.inject.Qualifier

/**
 * Qualifier kept at runtime, used by most API providers here to request an OkHttpClient bound
 * under this name.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class UserNetOkHttp
