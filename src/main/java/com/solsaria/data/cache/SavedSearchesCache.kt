/*
 * Specialises KeyedCache to Long keys and SearchInfo values, adding no members.
 */
package com.solsaria.data.cache

import com.solsaria.model.entity.SearchInfo
import com.solsaria.data.cache.core.KeyedCache

interface SavedSearchesCache : KeyedCache<Long, SearchInfo>
