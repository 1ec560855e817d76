/*
 * Keeps string-to-string maps by String key with no size limit or expiry.
 */
package com.solsaria.data.cache

import com.solsaria.data.cache.core.MapCache
import javax.inject.Inject

class RepoCacheImpl @Inject constructor() : MapCache<String, Map<String, String>>(), RepoCache
