/*
 * Declares suspending Google and Facebook sign-in, processing of a given login method, and logout,
 * all working in LoginMethod values.
 */
package com.solsaria.model.interactor.auth

interface SocialLoginInteractor {
    suspend fun loginWithGoogle() : LoginMethod
    suspend fun loginWithFacebook() : LoginMethod
    suspend fun processSocialLogin(method: LoginMethod): LoginMethod
    suspend fun logout(method: LoginMethod)
}
