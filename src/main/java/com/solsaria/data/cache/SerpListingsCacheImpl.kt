/*
 * Keeps up to 50 listing DTOs by Long key, dropping the least recently used, with no expiry.
 */
package com.solsaria.data.cache

import com.solsaria.data.api.auth_network.ListingDto
import com.solsaria.data.cache.core.LRUCacheImpl
import javax.inject.Inject

class SerpListingsCacheImpl @Inject constructor() : LRUCacheImpl<Long, ListingDto>(), SerpListingsCache
