/*
 * Keeps up to 50 search infos by Long key, dropping the least recently used, with no expiry.
 */
package com.solsaria.data.cache

import com.solsaria.data.cache.core.LRUCacheImpl
import com.solsaria.model.entity.SearchInfo
import javax.inject.Inject

class SavedSearchedCacheImpl @Inject constructor() : LRUCacheImpl<Long, SearchInfo>(), SavedSearchesCache
