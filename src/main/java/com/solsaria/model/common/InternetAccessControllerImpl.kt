/*
 * Reports internet connectivity as a stream of booleans by listening to connectivity broadcasts.
 * connect registers a fresh receiver, removing any earlier one first, and disconnect unregisters
 * it. The receiver reads the network info from each broadcast and emits only when the connected
 * flag differs from the last value seen. That last value is kept in connected, which is shared by
 * all receivers and survives disconnect, so after reconnecting an unchanged state is not emitted
 * again.
 */
package com.solsaria.model.common

import logging.Logger
import relay.EventSubject
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.error.messages.ConnectivityMonitor
import io.reactivex.Observable
import javax.inject.Inject

class InternetAccessControllerImpl @Inject constructor(private val context: Context) : ConnectivityMonitor {

    private var receiver: Receiver? = null
    /**
     * Stays null until the first broadcast that carries network info, so that broadcast always
     * emits.
     */
    private var connected: Boolean? = null

    private val relay = EventSubject.create<Boolean>()

    override val state: Observable<Boolean> = relay

    private fun emitConnected() {
        relay.accept(true)
    }

    private fun emitDisconnected() {
        relay.accept(false)
    }

    private fun onChangeState(isConnected: Boolean) {
        Logger.of(this).debug("Internet onChangeState isConnected=$isConnected")

        connected = isConnected

        if (isConnected) {
            emitConnected()
        } else {
            emitDisconnected()
        }
    }

    override fun connect() {
        val logger = Logger.of(this)
        logger.info("InternetAccessController startListen()")

        // Unregisters the earlier receiver first so that two receivers are never registered at
        // once.
        if (receiver != null) {
            disconnect()
        }

        receiver = Receiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        context.registerReceiver(receiver, intentFilter)
    }

    override fun disconnect() {
        Logger.of(this).info("InternetAccessController stopListen()")

        context.unregisterReceiver(receiver)
        receiver = null
    }

    inner class Receiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            try {
                // A broadcast without this extra is ignored. Any exception is logged and
                // swallowed, which leaves connected unchanged.
                val networkInfo = intent.getParcelableExtra<NetworkInfo>(ConnectivityManager.EXTRA_NETWORK_INFO)

                networkInfo?.let {
                    val isConnected = it.isConnected

                    // For example, broadcasts reporting true, true, false emit true and then
                    // false.
                    if (connected == null || connected != isConnected) {
                        onChangeState(isConnected)
                    }
                }
            } catch (e: Exception) {
                Logger.of(this).error(e, "Can't get network state")
            }
        }
    }
}
