/*
 * Specialises KeyedCache to String keys and AgentsSearchResponseDto values, adding no members.
 */
package com.solsaria.data.cache

import com.solsaria.data.api.auth_network.AgentsSearchResponseDto
import com.solsaria.data.cache.core.KeyedCache

interface AgentsSearchCache : KeyedCache<String, AgentsSearchResponseDto>
