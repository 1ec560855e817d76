/*
 * Specialises KeyedCache to Long keys and ProjectResponseDto values, adding no members.
 */
package com.solsaria.data.cache

import com.solsaria.data.api.auth_network.ProjectResponseDto
import com.solsaria.data.cache.core.KeyedCache

interface DetailsProjectsCache : KeyedCache<Long, ProjectResponseDto>
