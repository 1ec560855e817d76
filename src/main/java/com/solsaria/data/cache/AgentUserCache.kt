/*
 * Specialises KeyedCache to Long keys and UserDto values, adding no members.
 */
package com.solsaria.data.cache

import com.solsaria.data.api.auth_network.UserDto
import com.solsaria.data.cache.core.KeyedCache

interface AgentUserCache : KeyedCache<Long, UserDto>
