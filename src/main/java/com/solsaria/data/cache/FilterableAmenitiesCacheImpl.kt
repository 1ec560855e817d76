/*
 * Caches filterable repository responses by String key, keeping at most 10 entries, each expiring
 * 6 hours after it is put.
 */
package com.solsaria.data.cache

import com.solsaria.data.api.auth_network.FilterableReposResponseDto
import com.solsaria.data.cache.core.ExpiringLruCache
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class FilterableAmenitiesCacheImpl @Inject constructor() :
    ExpiringLruCache<String, FilterableReposResponseDto>(
        10,
        TimeUnit.HOURS.toMillis(6)
    ), FilterableAmenitiesCache
