/*
 * Sends a password recovery request for an email with the device language, mapping the response to
 * true only when its status code is 200.
 */
package com.solsaria.features.auth.domain

import api.services.PasswordRecoveryApi
import schedulers.SchedulerProvider
import com.solsaria.data.api.auth_network.PasswordRecoveryRequestDto
import io.reactivex.Single
import java.util.Locale
import javax.inject.Inject

class PasswordRecoveryInteractor @Inject constructor(
    private val api: PasswordRecoveryApi,
    private val schedulers: SchedulerProvider
) {

    fun requestRecovery(email: String): Single<Boolean> {

        // Language code of the default locale at call time, for example "en".
        val language = Locale.getDefault().language

        // Work subscribes on the io scheduler and results arrive on main; a response with any
        // other status, even 201, becomes false.
        return api.sendPasswordRecovery(
            PasswordRecoveryRequestDto(
                email,
                language
            )
        ).subscribeOn(schedulers.io()).observeOn(schedulers.main())
            .map { it.statusCode == 200 }
    }
}
