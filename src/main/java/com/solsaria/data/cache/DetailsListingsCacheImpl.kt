/*
 * Caches listing detail responses by Long key, keeping at most 10 entries, each expiring 10
 * minutes after it is put.
 */
package com.solsaria.data.cache

import com.solsaria.data.api.auth_network.ListingResponseDto
import com.solsaria.data.cache.core.ExpiringLruCache
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DetailsListingsCacheImpl @Inject constructor() :
    ExpiringLruCache<Long, ListingResponseDto>(
        10,
        TimeUnit.MINUTES.toMillis(10)
    ), DetailsListingsCache
