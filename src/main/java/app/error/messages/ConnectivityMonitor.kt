package app.error.messages

import io.reactivex.Observable

/**
 * Abstraction for monitoring network connectivity.
 */
interface ConnectivityMonitor {

    /**
     * Emits the connectivity state.
     */
    val state: Observable<Boolean>

    /**
     * Starts listening for network connectivity changes.
     */
    fun connect()

    /**
     * Stops listening for network connectivity changes.
     */
    fun disconnect()
}
