/*
 * Builds a new profile account in two network steps and keeps the result in the injected
 * ProfileAuthHolder. A device token is requested first with the client credentials and device id.
 * Its access token then becomes the bearer header for the profile-creation call, which also
 * carries regional settings and the configured portal id. getOrCreateProfile returns the stored
 * account when there is one, and calls createNewProfileAccount only when the holder is empty.
 */
package com.solsaria.authorization.user_network.profile

import api.ProfileApi
import api.TokenApi
import api.toProfileAccount
import app.config.AppConfig
import app.errorlog.logInfo
import com.solsaria.authorization.ClientCredentialsHolder
import com.solsaria.data.api.common_network.ProfileCreateDto
import com.solsaria.data.api.common_network.ProfileCreateRequestDto
import com.solsaria.data.api.common_network.ProfilesResponseDto
import com.solsaria.data.api.common_network.RegionalSettingsDto
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.interactor.auth.AuthError
import com.solsaria.model.interactor.auth.ProfileAccount
import com.solsaria.model.interactor.auth.ProfileAccountRepo
import com.solsaria.model.interactor.auth.ProfileAuthHolder
import com.solsaria.system.DeviceInfoInteractor
import com.solsaria.utilities.Once
import javax.inject.Inject
import kotlinx.coroutines.rx2.await
import schedulers.SchedulerProvider

internal class ProfileAccountRepoImpl @Inject constructor(
    private val profileData: ProfileAuthHolder,
    private val usresApi: ProfileApi,
    private val client:ClientCredentialsHolder,
    private val deviceInfoInteractor: DeviceInfoInteractor,
    private val schedulers: SchedulerProvider,
    private val regionalSettingsHolder: RegionalSettingsHolder,
    private val configHolder: AppConfig,
    private val idApi: TokenApi,
) : ProfileAccountRepo {
    private val createOnce = Once()

    override suspend fun createNewProfileAccount() {
        logInfo("create new ProfileAccount")
        // The holder is written only after the whole chain inside createOnce.runOnce has produced
        // a value, so a failure in either request leaves any earlier stored account in place.
        profileData.profileAccount = createOnce.runOnce {
            // When the Android id is null, the literal "unknown" is used, and this same value is
            // sent to both the token request and the profile request.
            val device = deviceInfoInteractor.getAndroidId() ?: "unknown"
            val regional = regionalSettingsHolder.settings
            idApi.requestDeviceToken(client.clientId, client.clientSecret ,deviceId = device)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .await().let {
                    "Bearer ${it.accessToken}"
                }.let { auth ->
                    RegionalSettingsDto(
                        countryISO = regional.countryISO,
                        culture = regional.language,
                        language = regional.language,
                        currencyId = regional.currencyCode
                    ).run {
                        usresApi.createProfile(
                            auth,
                            deviceId = device,
                            ProfileCreateRequestDto(
                                ProfileCreateDto(
                                    regionalSettings = this,
                                    createdByPortalId = configHolder.portalId
                                )
                            )
                        ).subscribeOn(schedulers.io())
                            .map { resp -> resp.extractProfile()!! }
                    }.await()
                }
        }
    }

    /**
     * When the holder is still empty after creation, the holder is read a second time and
     * AuthError is thrown.
     */
    override suspend  fun getOrCreateProfile(): ProfileAccount {
        profileData.profileAccount
            ?.let { return it }
            ?: createNewProfileAccount()
        return profileData.profileAccount ?: throw AuthError("getOrCreateProfile")
    }
    /**
     * Maps the DTO's profile with toProfileAccount, or yields null when that field is null.
     */
    private fun ProfilesResponseDto.extractProfile() = profile?.toProfileAccount()
}
