/*
 * Caches language responses by String key, keeping at most 5 entries, each expiring 24 hours after
 * it is put.
 */
package com.solsaria.data.cache

import com.solsaria.data.api.auth_network.LanguagesResponseDto
import com.solsaria.data.cache.core.ExpiringLruCache
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ContentsCacheImpl @Inject constructor() :
    ExpiringLruCache<String, LanguagesResponseDto>(
        5,
        TimeUnit.HOURS.toMillis(24)
    ), ContentsCache
