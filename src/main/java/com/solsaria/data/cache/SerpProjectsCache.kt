/*
 * Specialises KeyedCache to Long keys and ProjectDto values, adding no members.
 */
package com.solsaria.data.cache

import com.solsaria.data.api.auth_network.ProjectDto
import com.solsaria.data.cache.core.KeyedCache

interface SerpProjectsCache : KeyedCache<Long, ProjectDto>
