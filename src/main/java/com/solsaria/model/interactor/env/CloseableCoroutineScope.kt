/*
 * Gives a coroutine scope a close method that cancels the context's job and the coroutines
 * launched under it.
 */
package com.solsaria.model.interactor.env

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CloseableCoroutineScope(override val coroutineContext: CoroutineContext) : Closeable, CoroutineScope {
  override fun close() {
    coroutineContext.cancel()
  }
}
