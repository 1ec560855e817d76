/*
 * Holds one profile account with its numeric ids, optional contact details and an authentication
 * state string.
 */
package com.solsaria.model.interactor.auth

data class ProfileAccount(
    val id: Int,
    val code: Int,
    val userId: Int? = null,
    val createdByAccountId: Int?,
    val details: ProfileDetails? = null,
    val authenticationState: String? = null
)
