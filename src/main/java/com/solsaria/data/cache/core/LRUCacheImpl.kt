/*
 * Provides a bounded key-value cache with least-recently-used eviction and no expiry, passing each
 * operation straight to an androidx LruCache.
 */
package com.solsaria.data.cache.core

import androidx.collection.LruCache

open class LRUCacheImpl<K : Any, V : Any> : KeyedCache<K, V> {
    /**
     * The default sizeOf counts every entry as 1, so at most 50 entries are kept.
     */
    private val cache = LruCache<K, V>(50)

    override fun contains(key: K): Boolean {
        return cache.snapshot().containsKey(key)
    }

    override fun clear() {
        cache.evictAll()
    }

    override fun get(key: K): V? {
        return cache.get(key)
    }

    override fun put(key: K, value: V) {
        cache.put(key, value)
    }

    override fun remove(key: K) {
        cache.remove(key)
    }
}
