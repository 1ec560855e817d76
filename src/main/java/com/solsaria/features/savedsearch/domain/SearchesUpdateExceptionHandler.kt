/*
 * Logs each uncaught coroutine failure against the given interactor, then hands the throwable to
 * the supplied callback.
 */
package com.solsaria.features.savedsearch.domain

import app.errorlog.Logger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key passed in becomes this element's context key, so a coroutine uses it as its handler only
 * if that key is CoroutineExceptionHandler.Key.
 */
class SearchesUpdateExceptionHandler(context: CoroutineExceptionHandler.Key, private val interactor: SearchesUpdateInteractor,  val onException: (throwable: Throwable)->Unit)  : AbstractCoroutineContextElement(context),  CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.logError(interactor, "CoroutineExceptionHandler got $exception")
            // The error is logged before the callback runs.
            onException(exception)
        }
    }
