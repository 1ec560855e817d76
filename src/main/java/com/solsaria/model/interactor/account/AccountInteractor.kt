/*
 * Exposes account loading as a thin pass-through to the accounts repository.
 */
package com.solsaria.model.interactor.account

import com.solsaria.model.entity.Account
import com.solsaria.model.repository.accounts.AccountsRepo
import io.reactivex.Single
import javax.inject.Inject

class AccountInteractor @Inject constructor(private val accountsRepo: AccountsRepo) {

    /**
     * The id and the cache flag reach the repository unchanged, with no extra logic added here.
     */
    fun loadAccount(id: Long, useCach: Boolean): Single<Account> {
        return accountsRepo.getAccount(id, useCach)
    }
}
