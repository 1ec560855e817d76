/*
 * Specialises KeyedCache to String keys and String-to-String map values, adding no members.
 */
package com.solsaria.data.cache

import com.solsaria.data.cache.core.KeyedCache

interface RepoCache : KeyedCache<String, Map<String, String>>
