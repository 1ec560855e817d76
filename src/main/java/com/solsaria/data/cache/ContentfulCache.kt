/*
 * Specialises KeyedCache to String keys and ContentfulEntryResponseDto values, adding no members.
 */
package com.solsaria.data.cache

import com.solsaria.features.contentful.data.ContentfulEntryResponseDto
import com.solsaria.data.cache.core.KeyedCache

interface ContentfulCache : KeyedCache<String, ContentfulEntryResponseDto>
