/*
 * Caches project detail responses by Long key, keeping at most 10 entries, each expiring 2 minutes
 * after it is put.
 */
package com.solsaria.data.cache

import com.solsaria.data.api.auth_network.ProjectResponseDto
import com.solsaria.data.cache.core.ExpiringLruCache
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DetailsProjectsCacheImpl @Inject constructor() :
    ExpiringLruCache<Long,ProjectResponseDto>(
        10,
        TimeUnit.MINUTES.toMillis(2)
    ), DetailsProjectsCache
