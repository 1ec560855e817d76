/*
 * Declares profile updates from a user patch or from new details, each tagged with a screen name
 * and returning a nullable account, plus a consent send returned as an RxJava Disposable.
 */
package com.solsaria.model.interactor.auth

import com.solsaria.model.interactor.users.PatchUserRequest
import io.reactivex.disposables.Disposable

interface ProfileAccountRepoAuth {

    suspend fun updateProfile(patchUserRequest: PatchUserRequest, screen: String) : ProfileAccount?
    suspend fun updateProfileDetails(details: ProfileDetails, screen: String) : ProfileAccount?
    fun sendConsent(sourcePage: String, email: String? = null): Disposable
}
