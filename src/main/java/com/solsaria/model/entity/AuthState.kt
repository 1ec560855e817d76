/*
 * Maps raw auth-state strings to enum values and derives flags, each checking membership in a
 * fixed set of states; unrecognized strings become GUEST_UNKNOWN.
 */
package com.solsaria.model.entity

enum class AuthState(val rawValue: String) {
    AUTHENTICATED("Authenticated"),
    USER_AUTHENTICATED("UserAuthenticated"),
    GUEST_IDENTIFIED("GuestIdentified"),
    USER_IDENTIFIED_BY_URL_TOKEN("UserIdentifiedByUrlToken"),
    USER_IDENTIFIED_WITH_FIRST_PROFILE("UserIdentifiedWithFirstProfile"),
    USER_IDENTIFIED_BY_EMAIL("UserIdentifiedByEmail"),
    GUEST_UNKNOWN("GuestUnknown");

    val isAuthenticatedUser: Boolean
        get() = this == AUTHENTICATED || this == USER_AUTHENTICATED || this == USER_IDENTIFIED_WITH_FIRST_PROFILE

    /**
     * USER_IDENTIFIED_BY_EMAIL and GUEST_UNKNOWN are the only states not counted as identified.
     */
    val isIdentified: Boolean
        get() = this == AUTHENTICATED || this == USER_AUTHENTICATED || this == GUEST_IDENTIFIED || this == USER_IDENTIFIED_BY_URL_TOKEN || this == USER_IDENTIFIED_WITH_FIRST_PROFILE

    /**
     * Strictest flag: only the two authenticated states; isAuthenticatedUser also admits
     * USER_IDENTIFIED_WITH_FIRST_PROFILE.
     */
    val isAuthenticated: Boolean
        get() = this == USER_AUTHENTICATED || this == AUTHENTICATED

    /**
     * Differs from isAuthenticatedUser only by also accepting USER_IDENTIFIED_BY_URL_TOKEN.
     */
    val isVerifiedUser: Boolean
        get() = this == AUTHENTICATED || this == USER_AUTHENTICATED || this == USER_IDENTIFIED_WITH_FIRST_PROFILE || this == USER_IDENTIFIED_BY_URL_TOKEN

    val isIdentifiedByEmail: Boolean
        get() = this == USER_IDENTIFIED_BY_EMAIL

    val isIdentifiedByEmailOrToken: Boolean
        get() = this == USER_IDENTIFIED_BY_EMAIL || this == USER_IDENTIFIED_BY_URL_TOKEN

    companion object {
        fun fromRawValue(value: String?): AuthState {
            // Case-insensitive match, so "guestidentified" yields GUEST_IDENTIFIED; null or
            // unmatched input returns GUEST_UNKNOWN.
            return entries.find { it.rawValue.equals(value, ignoreCase = true) } ?: GUEST_UNKNOWN
        }
    }
}
