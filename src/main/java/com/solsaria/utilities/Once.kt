/*
 * Runs a suspending block under a Mutex so calls execute one at a time, storing the block's value
 * or caught Exception in shared fields; runOnce simply forwards to runOnceInternal.
 */
package com.solsaria.utilities

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class Once {
    private val mutex = Mutex()
    private var result: Any? = null
    private var error: Throwable? = null

    suspend fun <T : Any> runOnce(block: suspend () -> T): T = runOnceInternal(block)

    suspend fun <T : Any> runOnceInternal(block: suspend () -> T): T {
        // Any earlier outcome is cleared before each call
        error = null
        result = null
        // A value or error stored by the call that held the lock is returned or rethrown here,
        // instead of running block.
        mutex.withLock {
            error?.let { throw it }
            @Suppress("UNCHECKED_CAST")
            result?.let { return it as T }

            return try {
                val res = block()
                result = res
                res
            } catch (e: Exception) {
                error = e
                throw e
            }
        }
    }
}
