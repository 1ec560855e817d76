/*
 * Specialises KeyedCache to Long keys and ListingResponseDto values, adding no members.
 */
package com.solsaria.data.cache

import com.solsaria.data.api.auth_network.ListingResponseDto
import com.solsaria.data.cache.core.KeyedCache

interface DetailsListingsCache : KeyedCache<Long, ListingResponseDto>
