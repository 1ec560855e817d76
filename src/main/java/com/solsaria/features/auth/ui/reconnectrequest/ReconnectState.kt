/*
 * Models a reconnect flow as a closed set of states; only the error and social states carry data:
 * a message or a network type string.
 */
package com.solsaria.features.auth.ui.reconnectrequest

sealed class ReconnectState {
    object Idle : ReconnectState()
    object Connecting : ReconnectState()
    data class Error(val message: String) : ReconnectState()
    object Connected : ReconnectState()
    object Disconnected : ReconnectState()
    data class Social(val networkType: String) : ReconnectState()
}
