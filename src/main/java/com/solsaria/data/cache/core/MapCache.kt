/*
 * Provides a key-value cache backed by a plain mutable map, with no size limit, eviction or
 * expiry; entries stay until they are removed or cleared.
 */
package com.solsaria.data.cache.core

open class MapCache<K : Any, V : Any> : KeyedCache<K, V> {
    private val map = mutableMapOf<K, V>()

    override fun contains(key: K): Boolean {
        return map.containsKey(key)
    }

    override fun clear() {
        map.clear()
    }

    override fun get(key: K): V? {
        return map[key]
    }

    override fun put(key: K, value: V) {
        map[key] = value
    }

    override fun remove(key: K) {
        map.remove(key)
    }
}
