/*
 * Maps numeric codes from register to callbacks so a result can later reach its registrant through
 * deliverResult.
 */
package com.solsaria.model.navigation

import javax.inject.Inject

class ResultBus @Inject constructor() {

    private val listeners = HashMap<Long, (value: Any) -> Unit>()

    fun register(callback: (value: Any) -> Unit): Long {
        var resultCode = System.currentTimeMillis()
        // Codes start at the current time in milliseconds and step past taken ones: two
        // registrations at 1000 get 1000 and 1001.
        while (listeners.containsKey(resultCode)) resultCode++
        addListener(resultCode, callback)
        return resultCode
    }

    fun unregister(resultCode: Long?) {
        listeners.remove(resultCode)
    }

    fun deliverResult(resultCode: Long?, result: Any): Boolean {
        val listener = listeners[resultCode]
        if (listener != null) {
            // Removed before invoking, so each callback runs at most once; an unknown or null code
            // returns false.
            listeners.remove(resultCode)
            listener.invoke(result)
            return true
        }

        return false
    }

    internal fun addListener(resultCode: Long, listener: (Any) -> Unit) {
        listeners[resultCode] = listener
    }
}
