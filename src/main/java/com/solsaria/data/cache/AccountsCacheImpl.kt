/*
 * Caches account DTOs by Long key, holding at most 50 entries, each expiring 30 minutes after it
 * is put.
 */
package com.solsaria.data.cache

import com.solsaria.data.api.auth_network.AccountDto
import com.solsaria.data.cache.core.ExpiringLruCache
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AccountsCacheImpl @Inject constructor() :
    ExpiringLruCache<Long, AccountDto>(
        50,
        TimeUnit.MINUTES.toMillis(30)
    ), AccountsCache
