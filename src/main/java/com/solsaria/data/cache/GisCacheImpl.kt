/*
 * Caches place info DTOs by String key, holding at most 100 entries, each expiring 30 minutes
 * after it is put.
 */
package com.solsaria.data.cache

import com.solsaria.data.api.auth_network.PlaceInfoDto
import com.solsaria.data.cache.core.ExpiringLruCache
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class GisCacheImpl @Inject constructor() : ExpiringLruCache<String, PlaceInfoDto>(
    100,
    TimeUnit.MINUTES.toMillis(30)
), GisCache
