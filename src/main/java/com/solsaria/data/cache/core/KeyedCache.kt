/*
 * Defines the shared contract for the key-value caches: lookup, insert, remove, membership and
 * clearing.
 */
package com.solsaria.data.cache.core

interface KeyedCache<K, V> {
    fun contains(key: K): Boolean
    fun clear()
    fun get(key: K): V?
    fun put(key: K, value: V)
    fun remove(key: K)
}
