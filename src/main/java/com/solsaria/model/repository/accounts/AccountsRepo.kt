/*
 * Loads an Account by id from AccountsCache when the caller allows it and an entry exists;
 * otherwise it fetches from AccountApi, caches the DTO and maps it.
 */
package com.solsaria.model.repository.accounts

import schedulers.SchedulerProvider
import api.services.AccountApi
import com.solsaria.data.cache.AccountsCache
import app.account.mapping.toAccount
import com.solsaria.data.api.auth_network.AccountResponseDto
import com.solsaria.model.entity.Account
import io.reactivex.Single
import javax.inject.Inject

class AccountsRepo @Inject constructor(
    private val accountsApi: AccountApi,
    private val accountsCache: AccountsCache,
    private val schedulers: SchedulerProvider
) {
    /**
     * Runs after observeOn in the fetch chain, so the cache write happens on the UI scheduler; the
     * raw DTO is cached, not the mapped Account.
     */
    private fun cacheAndMapAccount(id: Long, response: AccountResponseDto): Account {
        accountsCache.put(id, response.account)
        return response.account.toAccount()
    }

    /**
     * With useCach false the cache is not read, but the fetch still refreshes it; a cache hit
     * emits at once on the subscriber's thread, with no scheduler switch.
     */
    fun getAccount(id: Long, useCach: Boolean): Single<Account> {
        val dto = if (useCach) accountsCache.get(id) else null
        return if (dto != null) Single.just(dto.toAccount())
        else accountsApi.getAccount(id)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.uiThread())
            .map { cacheAndMapAccount(id, it) }
    }
}
