/*
 * Checks ContentsCacheImpl's per-entry lifetime and its least-recently-used limit. Time is moved
 * with Robolectric's ShadowSystemClock instead of by waiting, so each step lands at an exact
 * offset from the last put.
 */
package com.solsaria.data.cache

import com.solsaria.data.api.auth_network.LanguagesItemDto
import com.solsaria.data.api.auth_network.LanguagesResponseDto
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class ExpiringCacheTest {
    private val cache = ContentsCacheImpl() // 5 entries, 24 hours each
    private fun langs(code: String) = LanguagesResponseDto(listOf(LanguagesItemDto(code, code)))

    @Test
    fun entryExpiresAfterItsLifetimeAndAPutRenewsIt() {
        // At 23 h the entry is still within its 24 h.
        cache.put("a", langs("en"))
        ShadowSystemClock.advanceBy(Duration.ofHours(23))
        assertEquals(langs("en"), cache.get("a"))
        // Replacing the entry restarts its lifetime.
        cache.put("a", langs("fr"))
        // 23 h after the second put, the fr entry is still held.
        ShadowSystemClock.advanceBy(Duration.ofHours(23))
        assertEquals(langs("fr"), cache.get("a"))
        // Now 24 h after the renewing put, so the entry has expired, and contains() agrees with
        // get().
        ShadowSystemClock.advanceBy(Duration.ofHours(1))
        assertNull(cache.get("a"))
        assertFalse(cache.contains("a"))
    }

    @Test
    fun leastRecentlyUsedEntryIsEvictedBeyondMaxSize() {
        (1..5).forEach { cache.put("k$it", langs("l$it")) }
        // Reading k1 makes it the most recently used, so adding k6 evicts k2, the oldest untouched
        // key.
        cache.get("k1")
        cache.put("k6", langs("l6"))
        assertNull(cache.get("k2"))
        assertEquals(langs("l1"), cache.get("k1"))
        // An evicted key put again is a fresh entry, with a full lifetime.
        cache.put("k2", langs("l2"))
        // 12 h after the re-put is well within a new lifetime.
        ShadowSystemClock.advanceBy(Duration.ofHours(12))
        assertEquals(langs("l2"), cache.get("k2"))
    }
}
