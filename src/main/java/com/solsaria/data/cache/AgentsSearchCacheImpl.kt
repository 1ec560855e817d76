/*
 * Caches agent search responses by String key, keeping at most 10 entries, each expiring 15
 * minutes after it is stored.
 */
package com.solsaria.data.cache

import com.solsaria.data.api.auth_network.AgentsSearchResponseDto
import com.solsaria.data.cache.core.ExpiringLruCache
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AgentsSearchCacheImpl @Inject constructor() :
    ExpiringLruCache<String, AgentsSearchResponseDto>(
        10,
        TimeUnit.MINUTES.toMillis(15)
    ), AgentsSearchCache
