/*
 * Registers and removes the device's push token with the backend installation service, wrapping
 * the token in an InstallationDto. Each method switches to the IO dispatcher, subscribes the Rx
 * source on the provider's io scheduler and awaits its result, turning the Rx call into a suspend
 * call. Failures surface as exceptions thrown from the suspend function, and the caller must catch
 * them.
 */
package com.solsaria.notifications.data

import api.services.InstallationApi

import schedulers.SchedulerProvider

import app.config.AppConfig

import com.solsaria.data.api.auth_network.InstallationDataDto
import com.solsaria.data.api.auth_network.InstallationDto
import com.solsaria.data.api.auth_network.InstallationResponseDto
import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.common.DtoMapper

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class NotificationsRepo @Inject constructor(
    private val notificationsApi: InstallationApi,
    private val dtoMapper: DtoMapper,
    private val localeSettingsHolder: LocaleSettingsHolder,
    private val regionalSettingsHolder: RegionalSettingsHolder,
    private val schedulers: SchedulerProvider,
    private val config: AppConfig
) {
    /**
     * Suspends until the backend acknowledges the removal; an Rx error is rethrown here, and
     * NotificationsInteractor.deleteToken catches it.
     */
    suspend fun deleteInstallation(pushToken: String) {
        withContext(Dispatchers.IO) {
            notificationsApi.deleteInstallation(InstallationDto(
                data = InstallationDataDto(
                    token = pushToken,
                ))
                )
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .await()
        }
    }

    /**
     * Returns the backend's response for the new installation; NotificationsInteractor ignores it
     * and only logs failures.
     */
    suspend fun createInstallation(pushToken: String): InstallationResponseDto {
        return withContext(Dispatchers.IO) {
            notificationsApi.registerInstallation(
                InstallationDto(
                    data = InstallationDataDto(
                        token = pushToken,
                    )
                )
            )
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .await()
        }
    }
}
