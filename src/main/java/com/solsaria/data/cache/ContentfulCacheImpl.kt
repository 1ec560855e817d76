/*
 * Caches entry responses by String key, keeping at most 5 entries, each expiring 30 minutes after
 * it is stored.
 */
package com.solsaria.data.cache

import com.solsaria.data.cache.core.ExpiringLruCache
import com.solsaria.features.contentful.data.ContentfulEntryResponseDto
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ContentfulCacheImpl @Inject constructor() :
    ExpiringLruCache<String, ContentfulEntryResponseDto>(
        5,
        TimeUnit.MINUTES.toMillis(30)
    ), ContentfulCache
