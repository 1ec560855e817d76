/*
 * Pairs a loaded value with its load status and a flag marking the first load.
 */
package com.solsaria.features.myhome.domain

data class LoadableData<T>(
    val value: T,
    val status: Status,
    val isFirstLoading: Boolean,
)
