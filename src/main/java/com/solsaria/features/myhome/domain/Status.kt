/*
 * Models a load state: idle, loading, or failed with the thrown cause.
 */
package com.solsaria.features.myhome.domain

sealed class Status {
    object Idle : Status()
    object Loading : Status()
    data class Error(val throwable: Throwable) : Status()
}
