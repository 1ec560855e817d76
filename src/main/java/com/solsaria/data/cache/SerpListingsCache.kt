/*
 * Specialises KeyedCache to Long keys and ListingDto values, adding no members.
 */
package com.solsaria.data.cache

import com.solsaria.data.api.auth_network.ListingDto
import com.solsaria.data.cache.core.KeyedCache

interface SerpListingsCache : KeyedCache<Long, ListingDto>
