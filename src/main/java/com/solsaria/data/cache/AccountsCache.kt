/*
 * Specialises KeyedCache to Long keys and AccountDto values, adding no members.
 */
package com.solsaria.data.cache

import com.solsaria.data.api.auth_network.AccountDto
import com.solsaria.data.cache.core.KeyedCache

interface AccountsCache : KeyedCache<Long, AccountDto>
