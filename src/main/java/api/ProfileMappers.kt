/*
 * Converts the network profile DTO into the domain account model.
 */
package api

import com.solsaria.data.api.common_network.ProfileDto
import com.solsaria.model.interactor.auth.ProfileAccount
import com.solsaria.model.interactor.auth.ProfileDetails

/**
 * Throws if id or code is null, and missing details produce ProfileDetails whose fields are all
 * null.
 */
fun ProfileDto.toProfileAccount(): ProfileAccount = ProfileAccount(
    id = id!!,
    code = code!!,
    userId = userId,
    createdByAccountId = createdByAccountId,

    details = ProfileDetails(
        email = details?.email,
        fullName = details?.fullName,
        phone = details?.phone
    ),

    authenticationState = authenticationState
)
