/*
 * Specialises KeyedCache to String keys and LanguagesResponseDto values, adding no members.
 */
package com.solsaria.data.cache

import com.solsaria.data.api.auth_network.LanguagesResponseDto
import com.solsaria.data.cache.core.KeyedCache

interface ContentsCache : KeyedCache<String, LanguagesResponseDto>
