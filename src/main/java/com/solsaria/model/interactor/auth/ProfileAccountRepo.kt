/*
 * Declares suspending calls to create a new profile account or get one back.
 */
package com.solsaria.model.interactor.auth

interface ProfileAccountRepo {

    suspend fun createNewProfileAccount()
    suspend fun getOrCreateProfile(): ProfileAccount

}
