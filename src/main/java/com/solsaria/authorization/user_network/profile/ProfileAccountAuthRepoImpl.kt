/*
 * Sends profile and consent updates for the account stored in ProfileAuthHolder through UserApi.
 * Each patch request becomes a ProfilesResponseDto body holding only the changed detail, while
 * updateProfileDetails sends the full set of details. Both update methods read the stored
 * account's id and run the Rx call on the io scheduler inside once.runOnce, awaiting it there.
 * They then assign the result to the holder and return that field. sendConsent instead starts a
 * subscription it does not wait on and returns its Disposable.
 */
package com.solsaria.authorization.user_network.profile

import api.services.UserApi
import api.toProfileAccount
import schedulers.SchedulerProvider
import app.errorlog.logInfo
import com.solsaria.data.api.auth_network.ProfileDetailsDto
import com.solsaria.data.api.auth_network.UserConsentDto
import com.solsaria.data.api.auth_network.UserConsentDtoWrapped
import com.solsaria.data.api.common_network.ProfileDto
import com.solsaria.data.api.common_network.ProfilesResponseDto
import com.solsaria.model.interactor.auth.ProfileAccount
import com.solsaria.model.interactor.auth.ProfileAccountRepoAuth
import com.solsaria.model.interactor.auth.ProfileAuthHolder
import com.solsaria.model.interactor.auth.ProfileDetails
import com.solsaria.model.interactor.users.PatchUserRequest
import com.solsaria.utilities.Once
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.rx2.await

class ProfileAccountAuthRepoImpl @Inject constructor(
    private val profileHolder: ProfileAuthHolder,
    private val userApi: UserApi,
    private val schedulers: SchedulerProvider
) : ProfileAccountRepoAuth {

    private val once = Once()

    /**
     * Maps one patch kind to a body with a single detail set. For example, PatchUserRequest.Email
     * gives ProfileDetailsDto(email = request.email), and the other fields keep the DTO's
     * defaults.
     */
    private fun buildProfilesRequest(request: PatchUserRequest): ProfilesResponseDto {
        val details = when (request) {
            is PatchUserRequest.FullName -> ProfileDetailsDto(
                fullName = request.fullName
            )

            is PatchUserRequest.Email -> ProfileDetailsDto(
                email = request.email
            )

            is PatchUserRequest.Phone -> ProfileDetailsDto(
                phone = request.phone
            )

            // Other request kinds send an empty body
            else -> return ProfilesResponseDto()
        }

        return ProfilesResponseDto(profile = ProfileDto(details = details))
    }

    private fun noOp() {}
    private fun ignoreError(e: Throwable) {}

    override fun sendConsent(sourcePage: String, email: String?): Disposable {
        // The id is read from the holder when the call is made, not captured earlier.
        val userId = profileHolder.profileAccount?.id.toString()
        // The email comes from the argument first, then the stored account's email, and finally an
        // empty string.
        val localEmail = email ?: profileHolder.profileAccount?.details?.email ?: ""
        val page = "Exampleapp Android/$sourcePage"
        val consentDto = UserConsentDto(
            email = localEmail,
            sourceUrl = page
        )
        // Both handlers do nothing, so the outcome is not reported back. The caller only holds the
        // Disposable, which it can use to cancel.
        return userApi.updateConsent(userId, UserConsentDtoWrapped(consentDto))
            .subscribeOn(schedulers.io())
            .subscribe(
                { noOp() },
                { ignoreError(it) }
            )
    }

    override suspend fun updateProfile(request: PatchUserRequest, source: String): ProfileAccount? {
        logInfo(this, "update ProfileAccount with $request")
        // The holder is assigned the value that runOnce returns, and the method returns that same
        // field.
        profileHolder.profileAccount = once.runOnce {
            val id = profileHolder.profileAccount?.id.toString()
            userApi.updateProfile(id, buildProfilesRequest(request), "Exampleapp Android v2.33.00/$source")
                .subscribeOn(schedulers.io())
                .map { it.profile?.toProfileAccount()!! }
                .await()
        }
        return profileHolder.profileAccount
    }

    override suspend fun updateProfileDetails(details: ProfileDetails, source: String): ProfileAccount? {
        logInfo(this, "update ProfileAccount with $details")
        profileHolder.profileAccount = once.runOnce {
            val id = profileHolder.profileAccount?.id.toString()
            // Unlike buildProfilesRequest, this body carries email, fullName and phone together.
            val profileRequest = ProfilesResponseDto(
                profile = ProfileDto(
                    details = ProfileDetailsDto(
                        email = details.email,
                        fullName = details.fullName,
                        phone = details.phone,
                    )
                )
            )
            userApi.updateProfile(id, profileRequest, "Exampleapp Android v2.33.00/$source")
                .subscribeOn(schedulers.io())
                .map { it.profile?.toProfileAccount()!! }
                .await()
        }
        return profileHolder.profileAccount
    }
}
