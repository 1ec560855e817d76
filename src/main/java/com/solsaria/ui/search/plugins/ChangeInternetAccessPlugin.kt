/*
 * Relays every connectivity state emitted by the monitor to a callback as a plain Boolean, with
 * the subscription owned by the caller's disposable container.
 */
package com.solsaria.ui.search.plugins

import app.error.messages.ConnectivityMonitor

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class ChangeInternetAccessPlugin @Inject constructor(
    private val controller: ConnectivityMonitor
) {
    fun observeConnection(
        composDisposable: CompositeDisposable,
        onConnectionChanged: (Boolean) -> Unit,
    ) {
        composDisposable.add(controller.state.subscribe { b -> notifyConnection(onConnectionChanged, b) })
    }

    private fun notifyConnection(function: (Boolean) -> Unit, b: Boolean) {
        function(b)
    }
}
