/*
 * Describes one change to a user profile as a closed set of variants, each carrying one new value,
 * while Empty carries none.
 */
package com.solsaria.model.interactor.users

sealed class PatchUserRequest {

    object Empty : PatchUserRequest()

    class SpokenLanguages(val spokenLanguages: List<String>) : PatchUserRequest()

    class FullName(val fullName: String) : PatchUserRequest()

    class Email(val email: String) : PatchUserRequest()

    class Phone(val phone: String) : PatchUserRequest()

    class Mobile(val mobile: String) : PatchUserRequest()
}
