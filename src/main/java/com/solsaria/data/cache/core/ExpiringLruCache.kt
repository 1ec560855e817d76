/*
 * Adds per-key expiry to an androidx LruCache: put stores the value and records a deadline in
 * expiryTimes, and get drops and hides an entry once its deadline passes. The inner cache's
 * entryRemoved hook deletes the deadline whenever an entry leaves by eviction, removal,
 * replacement or clear, so the two maps stay aligned.
 */
package com.solsaria.data.cache.core

import android.os.SystemClock
import androidx.collection.LruCache

open class ExpiringLruCache<K : Any, V : Any>(
    maxSize: Int,
    private val expireMillis: Long
) : KeyedCache<K, V> {
    private fun now(): Long = SystemClock.elapsedRealtime()
    private val cache: LruCache<K, V> = MyLruCache(maxSize)
    private val expiryTimes = HashMap<K, Long>(maxSize)

    override fun contains(key: K): Boolean {
        return cache.snapshot().containsKey(key)
    }

    @Synchronized
    override fun clear() {
        cache.evictAll()
    }

    // A key without a recorded expiry time counts as already expired.
    fun getExpiryTime(key: K): Long = expiryTimes[key] ?: 0

    fun removeExpiry(key: K) {
        expiryTimes.remove(key)
    }

    @Synchronized
    override fun get(key: K): V? {
        val value = cache.get(key)
        // Expiry is reached when now equals the deadline: a put at 1000 with expireMillis
        // 1,800,000 sets 1,801,000, so a get at 1,801,000 returns null.
        if (value != null && now() >= getExpiryTime(key)) {
            remove(key)
            return null
        }
        return value
    }

    @Synchronized
    override fun put(key: K, value: V) {
        cache.put(key, value)
        // The deadline is recorded after cache.put because replacing a key fires entryRemoved,
        // which would otherwise delete the new deadline.
        expiryTimes[key] = now() + expireMillis
    }

    @Synchronized
    override fun remove(key: K) {
        cache.remove(key)
    }

    private inner class MyLruCache(maxSize: Int) : LruCache<K, V>(maxSize) {
        /**
         * Each entry weighs 1, so maxSize is an entry count.
         */
        override fun sizeOf(key: K, value: V): Int = 1

        override fun entryRemoved(evicted: Boolean, key: K, oldValue: V, newValue: V?) {
            removeExpiry(key)
        }
    }
}
