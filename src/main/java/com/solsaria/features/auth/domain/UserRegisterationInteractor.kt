/*
 * Receives a profile account repository, a user API, regional settings and schedulers through
 * constructor injection, and declares no members of its own.
 */
package com.solsaria.features.auth.domain

import schedulers.SchedulerProvider
import api.services.UserApi
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.interactor.auth.ProfileAccountRepo
import javax.inject.Inject

class UserRegisterationInteractor @Inject constructor(
    private val profileAccountRepo: ProfileAccountRepo,
    private val usersApi: UserApi,
    private val regionalSettingsHolder: RegionalSettingsHolder,
    private val schedulers: SchedulerProvider
) {
}
