/*
 * Specialises KeyedCache to Long keys and PropertyDto values, adding no members.
 */
package com.solsaria.data.cache

import com.solsaria.data.api.auth_network.PropertyDto
import com.solsaria.data.cache.core.KeyedCache

interface PropertyValuationCache : KeyedCache<Long, PropertyDto>
