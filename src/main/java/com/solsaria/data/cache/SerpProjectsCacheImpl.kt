/*
 * Keeps up to 50 project DTOs by Long key, dropping the least recently used, with no expiry.
 */
package com.solsaria.data.cache

import com.solsaria.data.api.auth_network.ProjectDto
import com.solsaria.data.cache.core.LRUCacheImpl
import javax.inject.Inject

class SerpProjectsCacheImpl @Inject constructor() : LRUCacheImpl<Long, ProjectDto>(), SerpProjectsCache
