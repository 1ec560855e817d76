/*
 * Holds optional contact details for a profile; every field defaults to null.
 */
package com.solsaria.model.interactor.auth

data class ProfileDetails(
    val email: String? = null,
    val fullName: String? = null,
    val phone: String? = null
)
