/*
 * Specialises KeyedCache to String keys and PlaceInfoDto values, adding no members.
 */
package com.solsaria.data.cache

import com.solsaria.data.api.auth_network.PlaceInfoDto
import com.solsaria.data.cache.core.KeyedCache

interface GisCache : KeyedCache<String, PlaceInfoDto>
