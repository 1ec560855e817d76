/*
 * Specialises KeyedCache to String keys and FilterableReposResponseDto values, adding no further
 * members.
 */
package com.solsaria.data.cache

import com.solsaria.data.api.auth_network.FilterableReposResponseDto
import com.solsaria.data.cache.core.KeyedCache

interface FilterableAmenitiesCache : KeyedCache<String, FilterableReposResponseDto>
